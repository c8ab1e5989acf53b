/*
 * Routes server replies, delivered through LiveData observers, to the screen that asked for them.
 * One Function1 class serves many screens; kind chooses the case that casts target and value and
 * updates that screen. The cases parse org.json replies, fill lists and adapters, show dialogs or
 * toasts, store preferences, or chain the next submission. Static helpers hold the longer cases
 * and the shared steps text, keepResult and showResults. invoke catches JSONException around the
 * whole switch, so a missing key ends the current case part way through.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationActionActivity;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Employee_VTwo_SearchAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OBRequest_SearchAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.EmployeeDialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHours_SystemAutoGen;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.NDRequest_SystemAutoGen;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.SystemAutoGenDialogListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ChangePasswordKActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsKActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.Overtime_PastDate_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKContactActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKPhoto;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RegistrationCodeActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO.OAuth2SigninActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridActivity;

import app.approval.HtmlUtils;
import app.boxes.AppUtils;
import app.leave.LabelParts;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;
import requests.StringQuad;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The function that a screen's observer hands each value its LiveData emits to; kind picks the
 * screen (target) and what is done with the value.
 */
public final class ResponseHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Only cases 3, 5, 6, 11, 12, 18, 19, 20, 21, 23, 26 and 27 act; every other value returns
     * Unit without touching target.
     */
    public final int kind;
    /**
     * The screen that each case casts to; it must match kind, or the cast throws
     * ClassCastException, which the JSONException catch does not stop.
     */
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The type of value follows kind: a JSONArray for 11, a String for 23 and a JSONObject for the
     * others; case 12 does not read it.
     */
    @Override
    public Object invoke(Object value) {
        try {
            switch (kind) {
                case 3: {
                    // One entry of the system-generated extended hours went out; the next follows
                    // until the selection is sent.
                    ExtendedHours_SystemAutoGen activity = (ExtendedHours_SystemAutoGen) target;
                    // The reply is recorded before the count is checked, so the last entry's
                    // refusal reason is already in actionItems when the dialog is built. With
                    // three selected entries, a reply while processIndex is 2 sends again, and one
                    // at 3 shows the results.
                    keepResult(activity.actionItems, (JSONObject) value);
                    if (activity.processIndex < activity.selectedIndices.size()) {
                        activity.save_Or_Submit();
                    } else {
                        // The handler with kind 3 becomes the dialog's Ok action.
                        showResults(activity, activity.actionItems, new EmployeeDialogClickHandler(activity, 3));
                    }
                    break;
                }
                case 5: {
                    NDRequest_SystemAutoGen activity = (NDRequest_SystemAutoGen) target;
                    keepResult(activity.itemList, (JSONObject) value);
                    // Follows the same sequence as case 3, using currentIndex and submitNext, with
                    // itemList collecting the reasons.
                    if (activity.currentIndex < activity.getSelectedIndices().size()) {
                        activity.submitNext();
                    } else {
                        showResults(activity, activity.itemList, new SystemAutoGenDialogListener(activity, 1));
                    }
                    break;
                }
                case 6: {
                    // The employees under the approver (RequestDetails, after a 200).
                    OBRequest_Employee_SearchActivity activity = (OBRequest_Employee_SearchActivity) target;
                    // Both lists are cleared first, so a repeated reply replaces the employees
                    // instead of appending to them; each row's StringQuad goes into both lists as
                    // the same object.
                    activity.getAl().clear();
                    activity.getOriginal_al().clear();
                    // optJSONArray gives null for a missing or non-array "Table", which skips the
                    // loop and leaves both lists empty.
                    JSONArray table = ((JSONObject) value).optJSONArray("Table");
                    for (int i = 0; table != null && i < table.length(); i++) {
                        JSONObject row = table.getJSONObject(i);
                        StringQuad employee = new StringQuad(text(row, "Employee Code"), text(row, "Employee Name"), text(row, "Designation"), text(row, "Department"));
                        activity.getAl().add(employee);
                        activity.getOriginal_al().add(employee);
                    }
                    // With no employees, no new adapter is set, so the list view keeps the adapter
                    // it had before.
                    if (activity.getAl().size() > 0) {
                        activity.setAdapter(new OBRequest_SearchAdapter(activity, R.layout.ndrequest_search_row, activity.getAl(), activity.getSelected_codes()));
                        activity.getEmployee_list().setAdapter(activity.getAdapter());
                    }
                    break;
                }
                case 12:
                    // The reply only confirms the change that the screen recorded before sending
                    // it.
                    settingsReply((SettingsKActivity) target);
                    break;
                case 18: {
                    // The whole reply of the employee search.
                    Overtime_PastDate_Employee_SearchActivity activity = (Overtime_PastDate_Employee_SearchActivity) target;
                    // A reply without AuthenticationResponse, or without ResponseCode, ends the
                    // case at the JSONException and leaves the lists as they were.
                    JSONObject auth = ((JSONObject) value).getJSONObject("AuthenticationResponse");
                    if (!auth.getString("ResponseCode").equals("200")) {
                        // When the check against "Login" returns true, the user is logged out
                        // through SlidingDrawer.
                        if (ScreenSteps.showMessageAndCheckRedirect(activity, auth.getString("ResponseMessage"), 1, auth.getString("RedirectScreen"), "Login")) {
                            new SlidingDrawer().userLogout(activity);
                        }
                        break;
                    }
                    activity.getAl().clear();
                    activity.getOriginal_al().clear();
                    // "RequestDetails" is required here, but its "Table" may be missing, which
                    // leaves the lists empty.
                    JSONArray table = ((JSONObject) value).getJSONObject("RequestDetails").optJSONArray("Table");
                    for (int i = 0; table != null && i < table.length(); i++) {
                        JSONObject row = table.getJSONObject(i);
                        LabelParts employee = new LabelParts(text(row, "Employee Code"), text(row, "Employee Name"), text(row, "Designation"), text(row, "Department"));
                        activity.getAl().add(employee);
                        activity.getOriginal_al().add(employee);
                    }
                    if (activity.getAl().size() > 0) {
                        // Fills the list the same way as case 6, but with LabelParts rows,
                        // Employee_VTwo_SearchAdapter and the planned_ot_search_row layout.
                        activity.setAdapter(new Employee_VTwo_SearchAdapter(activity, R.layout.planned_ot_search_row, activity.getAl(), activity.getSelected_codes()));
                        activity.getEmployee_list().setAdapter(activity.getAdapter());
                    }
                    break;
                }
                case 11:
                    changePasswordReply((ChangePasswordKActivity) target, (JSONArray) value);
                    break;
                case 19:
                    contactReply((ProfileKContactActivity) target, (JSONObject) value);
                    break;
                case 20: {
                    // The edit icon is hidden only when profileImageStatus is exactly "Y".
                    JSONObject response = (JSONObject) value;
                    // has() keeps a missing key from throwing; any other value leaves the icon as
                    // it is.
                    if (response.has("profileImageStatus") && response.getString("profileImageStatus").equals("Y")) {
                        ((ProfileKPhoto) target).getEdit_icon_imageview().setVisibility(View.GONE);
                    }
                    break;
                }
                case 21:
                    loginReply((RegistrationCodeActivity) target, (JSONObject) value);
                    break;
                case 23: {
                    // The token endpoint's reply (its text): the token is read under the key that
                    // the preferences name (jwtToken) and handed to the sign-in screen.
                    OAuth2SigninActivity activity = (OAuth2SigninActivity) target;
                    // A missing key, or text that is not a JSON object, throws JSONException, and
                    // ssoTokenValue is then not called.
                    activity.ssoTokenValue(new JSONObject((String) value).getString(activity.getKey_to_read()));
                    break;
                }
                case 26: {
                    // The component's help text: the header is the dialog's title and each detail's
                    // tooltip one line of its text ("<br>" before each).
                    TaxDeclarationHouseGridActivity activity = (TaxDeclarationHouseGridActivity) target;
                    JSONObject details = ((JSONObject) value).getJSONObject("requestDetails");
                    // The heading is set before "details" is read, so a reply without that array
                    // leaves the new heading with the old text.
                    activity.setPopupheading(details.getString("header"));
                    String popupText = "";
                    JSONArray rows = details.getJSONArray("details");
                    // With tooltips "A" and "B" the text becomes "<br>A<br>B", starting with a
                    // break; an empty array gives "".
                    for (int i = 0; i < rows.length(); i++) {
                        popupText = popupText + "<br>" + text(rows.getJSONObject(i), "s_TOOLTIP");
                    }
                    activity.setPopuptext(popupText);
                    break;
                }
                case 27: {
                    // A notification's action: the server's message, and OK to close the screen.
                    NotificationActionActivity activity = (NotificationActionActivity) target;
                    // This reply uses lower-case keys, authenticationResponse and responseMessage,
                    // unlike case 18; the OK button appears only after the message is set.
                    activity.getResponseMessage().setText(((JSONObject) value).getJSONObject("authenticationResponse").getString("responseMessage"));
                    activity.getOkbtn().setVisibility(View.VISIBLE);
                    break;
                }
                default:
                    break;
            }
        } catch (JSONException e) {
            // The exception is only logged; work already done in that case, such as rows added to
            // a list, stays.
            e.printStackTrace();
        }
        // Function1 must return a value, and every path that returns gives Unit.
        return Unit.INSTANCE;
    }

    /**
     * The reply to a change of password: on "login" the persistent login is dropped and the user
     * signs in again; any other redirectScreen only shows the message.
     */
    private static void changePasswordReply(ChangePasswordKActivity activity, JSONArray output) throws JSONException {
        for (int i = 0; i < output.length(); i++) {
            JSONObject row = output.getJSONObject(i);
            row.getString("responseCode");
            String responseMessage = row.getString("responseMessage");
            String redirectScreen = row.getString("redirectScreen");
            // One toast is shown per row, before that row's redirect check, so several rows give
            // several toasts.
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            // The match is exact and case-sensitive, so "Login" only shows the message.
            if (redirectScreen.equals("login")) {
                // Changes two encrypted preference files: "persistentLogin" is removed from
                // "mypre", and the key held in persistint_login_key is set to the text "false" in
                // "PERSISTANT_LOGIN"; apply() writes both in the background.
                SharedPreferences.Editor editor = AppUtils.getEncryptedPrefs(activity.getApplicationContext(), "mypre").edit();
                editor.remove("persistentLogin");
                editor.apply();
                SharedPreferences.Editor editor2 = AppUtils.getEncryptedPrefs(activity.getApplicationContext(), "PERSISTANT_LOGIN").edit();
                editor2.putString(activity.persistint_login_key, "false");
                editor2.apply();
                // MainActivity opens on top; this screen is not finished here, and with several
                // "login" rows MainActivity is started once per row.
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    /**
     * The profile details (only successful replies reach here); each row fills the fields, so
     * the last row's values stay, and the text "null" shows as empty.
     */
    private static void contactReply(ProfileKContactActivity activity, JSONObject response) throws JSONException {
        // A missing "requestDetails" array throws before any field is set.
        JSONArray requestDetails = response.getJSONArray("requestDetails");
        for (int i = 0; i < requestDetails.length(); i++) {
            JSONObject row = requestDetails.getJSONObject(i);
            // The fields are set in this order, so a row missing "location" keeps the new code and
            // name, sets nothing after them and ends the loop at the exception.
            activity.getEmployee_code().setText(text(row, "employeeCode"));
            activity.getEditText_employeename().setText(text(row, "employeeName"));
            activity.getEditText_employeelocation().setText(text(row, "location"));
            activity.getEditText_employeedesignation().setText(text(row, "position"));
            activity.getDob().setText(text(row, "dateofBirth"));
            activity.getDoj().setText(text(row, "dateofJoining"));
            activity.getEmailid().setText(text(row, "emailId"));
            activity.getPancard().setText(text(row, "pan"));
            activity.getMobile().setText(text(row, "mobile"));
            activity.getBloodgroup().setText(text(row, "bloodGroup"));
            activity.getStatus().setText(text(row, "status"));
            activity.getAadharcard().setText(text(row, "aadhaar"));
            activity.getAboutme().setText(text(row, "aboutMe"));
        }
    }

    /** Keeps a reply's ValidationInfo result when it is not empty (the reason an entry was refused). */
    private static void keepResult(ArrayList<Object> results, JSONObject response) throws JSONException {
        // Only the first ValidationInfo entry is read; an empty array or an empty result adds
        // nothing, and a missing RequestDetails or ValidationInfo throws before the caller's index
        // check.
        JSONArray validationInfo = response.getJSONObject("RequestDetails").getJSONArray("ValidationInfo");
        if (validationInfo.length() > 0 && !validationInfo.getJSONObject(0).getString("result").equals("")) {
            // The result is HTML; what is kept is the string form of the Spanned that HtmlUtils
            // builds from it.
            results.add(HtmlUtils.toSpannedFromHtml(validationInfo.getJSONObject(0).getString("result")).toString());
        }
    }

    /** After the last selected entry: the kept results, or success, with the screen's own Ok. */
    private static void showResults(Activity activity, ArrayList<Object> results, DialogInterface.OnClickListener ok) {
        // For results "A" and "B" the message is "A\nB", one reason per line.
        String message = results.isEmpty() ? "Submit was Successful" : TextUtils.join("\n", results);
        // The dialog is not cancelable, so only Ok closes it and runs the screen's handler.
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).setPositiveButton("Ok", ok).show();
    }

    /**
     * The reply to a change of one setting (only successful replies reach here); the screen kept
     * the setting's code and its new state, "A" or "I", when it sent the change.
     */
    private static void settingsReply(SettingsKActivity activity) {
        String code = activity.getTempAppSettingsCode();
        String status = activity.getTempStatus();
        // Codes are compared exactly; an unknown code does nothing.
        if (code.equals("FINGER_PRINT")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false);
            // Status "A" shows the pop_up_41_content layout, "I" a fixed title and message, and
            // any other status a dialog with only OK.
            if (status.equals("A")) {
                builder.setView(activity.getLayoutInflater().inflate(R.layout.pop_up_41_content, null));
            } else if (status.equals("I")) {
                builder.setTitle("Fingerprint deactivate").setMessage("Fingerprint has been deactivated for this device.");
            }
            builder.setPositiveButton("OK", null);
            // show() throws BadTokenException when the screen's window is no longer valid, for
            // example after the screen has closed; the dialog is then skipped.
            try {
                builder.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        } else if (code.equals("DARKTHEME")) {
            // Dark mode off goes back to the login's own theme; the screen opens again in the new one.
            AppUtils.saveTheme(activity, status.equals("A") ? "DARKTHEME" : SettingsKActivity.Companion.getSharedPref().getString("theme", ""));
            // Status "A" saves "DARKTHEME", any other status the "theme" value from the shared
            // preferences, or "" if it is absent. Only design versions "V1" and "V" then reopen
            // the screen; others just keep the saved theme.
            if (activity.getApp_design_version().equals("V1") || activity.getApp_design_version().equals("V")) {
                activity.startActivity(new Intent(activity, SettingsKActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        } else if (code.equals("SEC_PIN")) {
            // Any status other than "A" is written as "I", so this step only ever stores those two
            // values.
            activity.getEditor().putString("pin_enabled", status.equals("A") ? "A" : "I");
            activity.getEditor().apply();
        }
    }

    /**
     * Reads a required key: a missing key throws JSONException, and the literal text "null"
     * becomes "".
     */
    private static String text(JSONObject row, String key) throws JSONException {
        String value = row.getString(key);
        return value.equals("null") ? "" : value;
    }

    /**
     * The reply to the user id of the registration screen: on "200" the id is remembered and the
     * sign-in screen opens; otherwise the message is shown.
     */
    private static void loginReply(RegistrationCodeActivity activity, JSONObject response) throws JSONException {
        // Both values are trimmed first, so " 200 " still counts as success.
        String responseCode = response.getString("responseCode").trim();
        String responseMessage = response.getString("responseMessage").trim();
        if (responseCode.equals("200")) {
            // A failure to remember the id is only logged; the sign-in screen opens anyway.
            try {
                activity.rememberUserID(activity.getUser_name());
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.launch_LoginScreen();
        } else {
            // Any code other than "200" only shows the trimmed message, and the screen stays open.
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
        }
    }
}
