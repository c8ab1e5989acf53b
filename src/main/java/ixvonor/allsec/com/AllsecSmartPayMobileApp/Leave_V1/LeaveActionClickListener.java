/*
 * Handles every tappable control on the leave request screen, choosing what to do by the action id
 * fixed at construction. Ids 0 and 2 post JSON to the leave API; 1 opens an attachment-source
 * picker; 3 and 4 validate the form before a save or submit confirmation; 5 resets the inputs; 6
 * downloads the attachment; 7 shows the request status; 8 clears the location search; any other id
 * navigates away. Many inputs and values it reads are static fields of Leave_V1RequestActivity, so
 * they must be set up before a click arrives. Confirmed saves and submits go to
 * LeaveSaveClickListener and LeaveSubmitClickListener, which receive this listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import common.AppConstants;
import app.leave.LeaveDashboardConfigBuilder;
import app.network2.ApiClient;
import app.insurance.response.DialogChoiceListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class LeaveActionClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; ids 0 to 8 have their own behaviour, and 9 or any
     * other value falls to the navigation branch.
     */
    public final int actionId;
    /**
     * Screen whose views and fields are read and changed on each click, so it must outlive any
     * dialog this listener opens.
     */
    public final Leave_V1RequestActivity activity;

    public LeaveActionClickListener(Leave_V1RequestActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                // Both network branches post to the same endpoint and differ only by moduleId and
                // payload.
                String url = AppConstants.baseUrl + AppConstants.leaveApiPath;
                JSONObject obj = new JSONObject();
                this.activity.getResources().getString(R.string.empty_json);
                try {
                    // moduleId "25" is the only field that separates this request from the save
                    // and submit payload below, which uses "18".
                    obj.accumulate("moduleId", "25");
                    obj.accumulate("employeeId", Leave_V1RequestActivity.employeeId);
                    obj.accumulate("companyId", Leave_V1RequestActivity.companyId);
                    obj.accumulate("mobileUserId", Leave_V1RequestActivity.mobileUserId);
                    obj.accumulate("SessionKey", Leave_V1RequestActivity.sessionKey);
                    obj.accumulate("role", Leave_V1RequestActivity.role);
                    obj.accumulate("leaveId", Leave_V1RequestActivity.leaveId);
                    obj.accumulate("leavePolicyId", this.activity.leavePolicyId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException while building is only printed, so the request is still sent
                // with whatever fields were added before the failure.
                new ApiClient(this.activity).postPlain(url, obj, new LeaveRequestResponseHandler(this.activity, 5));
                return;
            }
            case 1:
                // Turns the comma-separated allowed types into upper-cased, trimmed entries, so
                // ".jpg, .pdf" becomes [".JPG", ".PDF"]. Arrays.asList gives a fixed-size list,
                // which still allows the set calls below.
                var extensionList = Arrays.asList(this.activity.allowedFileTypes.split("\\,"));
                for (int i = 0; i < extensionList.size(); i++) {
                    extensionList.set(i, extensionList.get(i).trim().toUpperCase());
                }
                var choices = new ArrayList<String>();
                // With [".JPG", ".PDF"] the menu becomes Take Photo, Choose from Library, Cancel;
                // with only ".PNG" it is Take Photo, Cancel; an empty type string yields just
                // Cancel.
                if (extensionList.contains(".JPG") || extensionList.contains(".JPEG") || extensionList.contains(".GIF") || extensionList.contains(".PNG")) {
                    choices.add("Take Photo");
                }
                // Document types, not image types, unlock the library option.
                if (extensionList.contains(".PDF") || extensionList.contains(".DOC") || extensionList.contains(".DOCX")
                        || extensionList.contains(".XLS") || extensionList.contains(".XLSX")) {
                    choices.add("Choose from Library");
                }
                choices.add("Cancel");
                var choiceArray = (String[]) choices.toArray(new String[choices.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Choose From Library");
                // The listener receives the same array the dialog displays, so the tapped position
                // and the label line up.
                builder.setItems(choiceArray, new DialogChoiceListener(4, this.activity, choiceArray));
                builder.show();
                // The icon switches to the "added" drawable as soon as the picker opens, before
                // any choice is made or a file arrives.
                this.activity.attachmentIcon.setImageDrawable(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.ic_attachment_added, null));
                return;
            case 2:
                // Checks run in order and only the first failure shows a toast; a date counts as
                // unset while its input still shows the datePatternUpper text.
                if (this.activity.leaveTypeInput.getText().toString().equals("")) {
                    Toast.makeText(this.activity, "Please select " + this.activity.leaveTypeTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                } else if (this.activity.subLeaveLayout.getVisibility() == View.VISIBLE && this.activity.subLeaveInput.getText().toString().equals("")) {
                    Toast.makeText(this.activity, "Please select " + this.activity.subLeaveLabel.getText().toString(), Toast.LENGTH_SHORT).show();
                } else if (this.activity.fromDateLayout.getVisibility() == View.VISIBLE && Leave_V1RequestActivity.fromDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                    Toast.makeText(this.activity, "Please choose " + this.activity.dateSplitTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                } else if (this.activity.toDateLayout.getVisibility() == View.VISIBLE && Leave_V1RequestActivity.toDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                    Toast.makeText(this.activity, "Please choose " + this.activity.toDateTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                } else {
                    // For comp-off leave the chosen date lives in compOffDate rather than in the
                    // incident date input, so each is checked against its own notion of empty.
                    if (this.activity.incidentDateLayout.getVisibility() == View.VISIBLE) {
                        if (this.activity.isCompOffDate) {
                            if (this.activity.compOffDate.equals("")) {
                                Toast.makeText(this.activity, "Please choose " + this.activity.incidentDateTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (Leave_V1RequestActivity.incidentDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                            Toast.makeText(this.activity, "Please choose " + this.activity.incidentDateTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (this.activity.addDateLayout.getVisibility() == View.VISIBLE
                            && Leave_V1RequestActivity.addDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                        Toast.makeText(this.activity, "Please choose " + this.activity.addDateTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reached only when every visible required field has passed the checks above.
                    String url = AppConstants.baseUrl + AppConstants.leaveApiPath;
                    JSONObject obj = new JSONObject();
                    this.activity.getResources().getString(R.string.empty_json);
                    try {
                        String selectedDate;
                        // The placeholder text is sent as an empty string rather than as literal
                        // text, and the additional date is handled the same way below.
                        if (this.activity.isCompOffDate) {
                            selectedDate = this.activity.compOffDate;
                        } else {
                            selectedDate = Leave_V1RequestActivity.incidentDateInput.getText().toString().trim();
                            if (selectedDate.equals(Leave_V1RequestActivity.datePatternUpper)) {
                                selectedDate = "";
                            }
                        }
                        String additionalDate = "";
                        String date = Leave_V1RequestActivity.addDateInput.getText().toString().trim();
                        if (!date.equals(Leave_V1RequestActivity.datePatternUpper)) {
                            additionalDate = date;
                        }
                        JSONArray leaveDetails = new JSONArray();
                        // Day-wise details are only sent when at least one day is not a full day.
                        boolean hasPartialDays = false;
                        for (int i2 = 0; i2 < Leave_V1RequestActivity.dayEntries.size(); i2++) {
                            if (!((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(i2)).description.equals("FD")) {
                                hasPartialDays = true;
                                break;
                            }
                        }
                        if (hasPartialDays) {
                            // Each day becomes {S_DATE, C_DAY}, with the date converted from
                            // datePattern to serverDatePattern; an empty date is sent as "".
                            for (int i3 = 0; i3 < Leave_V1RequestActivity.dayEntries.size(); i3++) {
                                try {
                                    JSONObject obj2 = new JSONObject();
                                    SimpleDateFormat fromUser = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US);
                                    String reformattedStr = ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(i3)).attributeName;
                                    if (!reformattedStr.equals("")) {
                                        Date date2 = fromUser.parse(reformattedStr);
                                        reformattedStr = new SimpleDateFormat(Leave_V1RequestActivity.serverDatePattern, Locale.US).format(date2);
                                    }
                                    obj2.accumulate("S_DATE", reformattedStr);
                                    obj2.accumulate("C_DAY", ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(i3)).description);
                                    leaveDetails.put(obj2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The switch state travels as the string "1" or "0", not as a boolean.
                        String dateSplitFlag = Leave_V1RequestActivity.dateSplitSwitch.isChecked() ? "1" : "0";
                        obj.accumulate("moduleId", "18");
                        obj.accumulate("employeeId", Leave_V1RequestActivity.employeeId);
                        obj.accumulate("companyId", Leave_V1RequestActivity.companyId);
                        obj.accumulate("role", Leave_V1RequestActivity.role);
                        obj.accumulate("SessionKey", Leave_V1RequestActivity.sessionKey);
                        obj.accumulate("requestId", this.activity.requestId);
                        obj.accumulate("fileName", this.activity.fileName);
                        // From and to dates go as the text shown on screen, unlike the day-wise
                        // dates, which are reformatted for the server.
                        obj.accumulate("fromDate", Leave_V1RequestActivity.fromDateInput.getText().toString());
                        obj.accumulate("toDate", Leave_V1RequestActivity.toDateInput.getText().toString());
                        obj.accumulate("fromDay", Leave_V1RequestActivity.fromDayType);
                        obj.accumulate("toDay", Leave_V1RequestActivity.toDayType);
                        obj.accumulate("leavePolicyId", this.activity.leavePolicyId);
                        obj.accumulate("leaveId", Leave_V1RequestActivity.leaveId);
                        // subLeaveId is compared with the four-character string "null", and when
                        // it matches the key is left out of the payload entirely.
                        if (!this.activity.subLeaveId.equals("null")) {
                            obj.accumulate("subLeaveId", this.activity.subLeaveId);
                        }
                        obj.accumulate("date", selectedDate);
                        obj.accumulate("addDate", additionalDate);
                        obj.accumulate("dateSplitFlag", dateSplitFlag);
                        obj.accumulate("TYLEAVE_DETAILS", leaveDetails);
                        // Posting happens inside the try, so a JSONException while building skips
                        // the request instead of sending a partial body.
                        new ApiClient(this.activity).postPlain(url, obj, new LeaveRequestResponseHandler(this.activity, 2));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 3:
                // When isFormValid fails, the first failing check among the fields shows a toast
                // and returns; if none of them fails, control falls through to the reason, email,
                // phone and declaration checks.
                if (!Leave_V1RequestActivity.isFormValid(this.activity)) {
                    if (this.activity.leaveTypeInput.getText().toString().equals("")) {
                        Toast.makeText(this.activity, "Please select " + this.activity.leaveTypeTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (this.activity.subLeaveLayout.getVisibility() == View.VISIBLE && this.activity.subLeaveInput.getText().toString().equals("")) {
                        Toast.makeText(this.activity, "Please select " + this.activity.subLeaveLabel.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (this.activity.fromDateLayout.getVisibility() == View.VISIBLE && Leave_V1RequestActivity.fromDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                        // These two messages use fixed wording instead of the on-screen labels
                        // used in the submit branch.
                        Toast.makeText(this.activity, "Please choose From date", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (this.activity.toDateLayout.getVisibility() == View.VISIBLE && Leave_V1RequestActivity.toDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                        Toast.makeText(this.activity, "Please choose To date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (this.activity.incidentDateLayout.getVisibility() == View.VISIBLE) {
                        if (this.activity.isCompOffDate) {
                            if (this.activity.compOffDate.equals("")) {
                                Toast.makeText(this.activity, "Please choose " + this.activity.incidentDateTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (Leave_V1RequestActivity.incidentDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                            Toast.makeText(this.activity, "Please choose " + this.activity.incidentDateTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (this.activity.addDateLayout.getVisibility() == View.VISIBLE
                            && Leave_V1RequestActivity.addDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                        Toast.makeText(this.activity, "Please choose " + this.activity.addDateTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // Ok and Cancel both go to LeaveSaveClickListener, with index 0 for Ok and 1
                    // for Cancel.
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
                    builder2.setCancelable(true);
                    builder2.setMessage("Are you sure want to Save ?");
                    builder2.setInverseBackgroundForced(true);
                    builder2.setPositiveButton("Ok", new LeaveSaveClickListener(this, 0));
                    builder2.setNegativeButton("Cancel", new LeaveSaveClickListener(this, 1));
                    builder2.create().show();
                }
                // The remaining field checks also run after the confirmation dialog is shown.
                if (this.activity.reasonLayout.getVisibility() == View.VISIBLE && this.activity.reasonInput.getText().toString().equals("")) {
                    Toast.makeText(this.activity, "Please enter Reason", Toast.LENGTH_SHORT).show();
                } else if (!this.activity.emailInput.getText().toString().equals("") && !Pattern.compile(this.activity.emailPattern).matcher(this.activity.emailInput.getText().toString()).matches()) {
                    Toast.makeText(this.activity, "Please enter valid " + this.activity.getString(R.string.email_id), Toast.LENGTH_SHORT).show();
                } else if (!this.activity.phoneInput.getText().toString().equals("") && ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper.trimmedLength(this.activity.phoneInput) < 10) {
                    Toast.makeText(this.activity, "Please enter valid " + this.activity.getString(R.string.phone_number), Toast.LENGTH_SHORT).show();
                } else if (this.activity.declarationLayout.getVisibility() == View.VISIBLE && !this.activity.declarationCheckBox.isChecked()) {
                    Toast.makeText(this.activity, "Select Declaration", Toast.LENGTH_SHORT).show();
                }
                return;
            case 4:
                // Unlike the save branch, every check lives in one chain that produces a single
                // message and shows at most one toast.
                if (!Leave_V1RequestActivity.isFormValid(this.activity)) {
                    String msg;
                    if (this.activity.leaveTypeInput.getText().toString().equals("")) {
                        msg = "Please select " + this.activity.leaveTypeTextView.getText().toString();
                    } else if (this.activity.subLeaveLayout.getVisibility() == View.VISIBLE && this.activity.subLeaveInput.getText().toString().equals("")) {
                        msg = "Please select " + this.activity.subLeaveLabel.getText().toString();
                    } else if (this.activity.fromDateLayout.getVisibility() == View.VISIBLE && Leave_V1RequestActivity.fromDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                        msg = "Please choose From date";
                    } else if (this.activity.toDateLayout.getVisibility() == View.VISIBLE && Leave_V1RequestActivity.toDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                        msg = "Please choose To date";
                    } else if (this.activity.incidentDateLayout.getVisibility() == View.VISIBLE
                            && (this.activity.isCompOffDate
                                    ? this.activity.compOffDate.equals("")
                                    : Leave_V1RequestActivity.incidentDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper))) {
                        msg = "Please choose " + this.activity.incidentDateTextView.getText().toString();
                    } else if (this.activity.addDateLayout.getVisibility() == View.VISIBLE
                            && Leave_V1RequestActivity.addDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                        msg = "Please choose " + this.activity.addDateTextView.getText().toString();
                    } else if (this.activity.reasonLayout.getVisibility() == View.VISIBLE && this.activity.reasonInput.getText().toString().equals("")) {
                        msg = "Please enter Reason";
                    } else if (!this.activity.emailInput.getText().toString().equals("") && !Pattern.compile(this.activity.emailPattern).matcher(this.activity.emailInput.getText().toString()).matches()) {
                        msg = "Please enter valid " + this.activity.getString(R.string.email_id);
                    } else if (!this.activity.phoneInput.getText().toString().equals("") && ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper.trimmedLength(this.activity.phoneInput) < 10) {
                        msg = "Please enter valid " + this.activity.getString(R.string.phone_number);
                    } else if (this.activity.declarationLayout.getVisibility() == View.VISIBLE && !this.activity.declarationCheckBox.isChecked()) {
                        msg = "Select Declaration";
                    } else {
                        // If isFormValid fails but none of these checks does, the click ends with
                        // no message and no dialog.
                        return;
                    }
                    Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The submit confirmation appears only when isFormValid passes.
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this.activity);
                builder3.setCancelable(true);
                builder3.setMessage("Are you sure want to Submit ?");
                builder3.setInverseBackgroundForced(true);
                // Ok and Cancel are told apart by index 0 and 1 inside LeaveSubmitClickListener.
                builder3.setPositiveButton("Ok", new LeaveSubmitClickListener(this, 0));
                builder3.setNegativeButton("Cancel", new LeaveSubmitClickListener(this, 1));
                builder3.create().show();
                return;
            case 5:
                // Leave type and sub-leave are cleared only when requestId is "0"; any other
                // request keeps them.
                if (this.activity.requestId.equals("0")) {
                    this.activity.leaveTypeInput.setText("");
                    this.activity.subLeaveInput.setText("");
                }
                // Dates are reset to the placeholder text rather than emptied, because the
                // validation branches treat that text as unset.
                Leave_V1RequestActivity.fromDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
                Leave_V1RequestActivity.toDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
                this.activity.reasonInput.setText("");
                this.activity.address1Input.setText("");
                this.activity.address2Input.setText("");
                this.activity.emailInput.setText("");
                this.activity.phoneInput.setText("");
                Leave_V1RequestActivity.incidentDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
                Leave_V1RequestActivity.addDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
                Leave_V1RequestActivity.dateSplitSwitch.setChecked(false);
                return;
            case 6:
                String requestId = this.activity.requestId;
                // Without storage permission the download is not retried here; only the permission
                // request, tagged "SaveFile", is made.
                if (!this.activity.checkPermission("SaveFile")) {
                    this.activity.requestStoragePermissions("SaveFile");
                } else {
                    this.activity.downloadAttachment();
                }
                return;
            case 7:
                SimpleDateFormat simpleDateFormat = Leave_V1RequestActivity.dateFormat;
                View view2 = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.dialog_note_webview, null, false);
                view2.setPadding(0, 0, 0, 0);
                AlertDialog.Builder builder4 = new AlertDialog.Builder(this.activity);
                ((TextView) view2.findViewById(R.id.noteText)).setText(this.activity.requestStatus);
                WebView webView = (WebView) view2.findViewById(R.id.webView);
                // A null base URL means relative links in the status HTML have no base to resolve
                // against.
                webView.loadDataWithBaseURL(null, this.activity.requestStatus, "text/html", "UTF-8", null);
                builder4.setView(view2);
                builder4.setPositiveButton("Ok", new DismissDialogListener(2));
                builder4.show();
                return;
            case 8:
                // Clears the location search text, hides the suggestion list and empties its
                // backing list.
                this.activity.et_location.setText("");
                this.activity.LocationLV.setVisibility(View.GONE);
                this.activity.Suggessionlist1.clear();
                return;
            case 9:
                // Opens the SlidingDrawer_New_K screen with a slide-in-from-right transition.
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SlidingDrawer_New_K.class));
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                // Any action id not handled above takes the same navigation as 9.
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SlidingDrawer_New_K.class));
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
        }
    }
}
