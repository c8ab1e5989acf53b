/*
 * Handles the callbacks of many different network requests through one ResponseListener2 object,
 * with kind choosing the branch in both onError and onResponse. onError only shows the error text
 * or stays silent. onResponse usually reads a status block and acts when its code is "200";
 * otherwise it shows the server message or logs the user out when the redirect target is Login. On
 * success a branch either posts data to a LiveData held by the view model in target, or writes
 * into an Activity's fields and views, static screen state, SQLite or preferences and starts the
 * next screen. Each kind expects host and target to have specific runtime types, and a mismatch
 * shows up only as a ClassCastException when the response arrives.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.DialogButtonListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.GeofensingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveRequestTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.OverTimeApproverViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTimeViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.EmployeeSearchViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.ActivityClickListener3;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PayViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementDependentActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Splashscreen;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridActivityViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.DropDownViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioViewModel4;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioViewModel5;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Approver.TravelApproverViewDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.JsonFieldHelper;

import com.google.android.material.datepicker.ScreenSteps;

import common.AppConstants;
import app.belraren.callbacks.AttendanceViewModel;
import crypto.CryptoHelper;
import dashboard.DashboardViewModel;
import app.db.languages.LanguageDbHelper;
import app.survey.DismissDialogListener;
import app.employee.FieldsModel;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import selectedValues.ResponseListener2;
import security.CryptoHelperImpl;
import app.model.leave.ApproverEmployeeSearchModel;
import app.model.leave.CompOffApproverData;
import app.model.leave.CompOffApproverSearchData;
import state.CompOffEmployeeData;
import viewmodels.NotificationActionViewModel;
import travel.CityItem;
import model.EmployeeItem;
import app.boxes.AppUtils;
import app.viewmodel2.ApiRequestViewModel;
import app.viewmodel2.NotificationTokenViewModel;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared network callback; {@code kind} selects which screen's response handling runs,
 * {@code host} is usually the screen or context and {@code target} the extra value it needs.
 */
public final class LeaveCompOffResponseHandler implements ResponseListener2 {

    /**
     * Chooses the branch in onError and onResponse. Values 0 to 26 have their own cases in
     * onResponse, and any other value reaches the default branch of both methods.
     */
    public final int kind;
    /**
     * Branch-specific value: a view model that receives parsed data, a mode string such as "save"
     * or "Next", an Intent, or a title or city text. Each branch casts it to the one type it
     * expects.
     */
    public final Object target;
    /**
     * Usually the Activity or Context used for toasts, dialogs and navigation. For kind 2 it holds
     * a view model and for kind 4 a rectification id string, so every use casts it to the type its
     * branch needs.
     */
    public final Object host;

    /**
     * kind must match a branch in both onError and onResponse. Unlisted kinds fall to the
     * defaults, where host must be a Context and target a NotificationActionViewModel.
     */
    public LeaveCompOffResponseHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.host = obj2;
    }

    /**
     * The argument order differs from the other constructor: the calling screen is stored as host,
     * and the int kind comes last.
     */
    public LeaveCompOffResponseHandler(Object host, Object obj, int i) {
        this.kind = i;
        this.host = host;
        this.target = obj;
    }

    /**
     * Reports a failed request by showing only the error text as a long toast, or nothing for some
     * kinds. The branch decides how the Context is obtained, so host must fit the cast in that
     * branch or the error path itself throws ClassCastException.
     */
    @Override
    public final void onError(String error, String message) {
        int k = this.kind;
        Object h = this.host;
        switch (k) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 17:
            case 18:
            case 21:
            case 22:
            case 23:
            case 24:
                // These kinds, like the default, need host to be a Context itself.
                Toast.makeText((Context) h, error, Toast.LENGTH_LONG).show();
                return;
            case 2:
                // Kind 2 stores a view model as host, so the Context comes from its getContext()
                // rather than from a cast.
                Toast.makeText(((LeaveCompOffPendingApproverViewModel) h).getContext(), error, Toast.LENGTH_LONG).show();
                return;
            case 4:
            case 7:
            case 16:
            case 20:
                // No feedback for these kinds; the screen is left exactly as it was before the
                // request.
                return;
            case 19:
                Toast.makeText(((Splashscreen) h).getApplicationContext(), error, Toast.LENGTH_LONG).show();
                return;
            case 6:
                Toast.makeText(((Leave_V1RequestActivity) h), error, Toast.LENGTH_LONG).show();
                return;
            case 14:
                Toast.makeText(((PWAActivity) h).getApplicationContext(), error, Toast.LENGTH_LONG).show();
                return;
            case 25:
                Toast.makeText((TravelApproverViewDetailsActivity) h, error, Toast.LENGTH_LONG).show();
                return;
            case 26:
                Toast.makeText((EmployeeFormActivity) h, error, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText((Context) h, error, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * Routes a parsed server response to the branch for kind. Kinds 0, 1, 2, 6 and 7 go to private
     * helpers and the rest are handled inline. A missing key read with getJSONObject, getJSONArray
     * or getString throws JSONException out of this method and stops the branch part way, so any
     * list or view changes made before the throw remain.
     */
    @Override
    public final void onResponse(JSONObject json) throws JSONException {
        int k = this.kind;
        Object h = this.host;
        Object obj = this.target;
        switch (k) {
            case 0:
                parseEmployeeList(json);
                return;
            case 1:
                parseDashboardDetails(json);
                return;
            case 2:
                handleActionResult(json);
                return;
            case 3: {
                // Kind 3, the employee's pending comp-off list: target is a
                // LeaveCompOffPendingEmloyeeViewModel and host the Context used on failure. Only
                // the exact string "200" counts as success; every other code goes to the
                // message-and-redirect path.
                JSONObject jsonObject = json.getJSONObject("AuthenticationResponse");
                String str = jsonObject.getString("ResponseCode");
                String string = jsonObject.getString("ResponseMessage");
                String string2 = jsonObject.getString("RedirectScreen");
                if (Objects.equals(str, "200")) {
                    JSONObject jSONObject7 = json.getJSONObject("RequestDetails");
                    if (jSONObject7.has("Table")) {
                        ArrayList<JsonResponse> arrayList10 = ((LeaveCompOffPendingEmloyeeViewModel) obj).getDashboard_list();
                        // Paging: page 1 starts the row list over, and later pages keep earlier
                        // rows. For example, page 1 with 10 rows followed by page 2 with 10 rows
                        // leaves 20 rows, while a new page 1 resets the list to its own rows.
                        if (((LeaveCompOffPendingEmloyeeViewModel) obj).getPageNo() == 1) {
                            arrayList10.clear();
                        }
                        ArrayList<LabelPair> arrayList11 = ((LeaveCompOffPendingEmloyeeViewModel) obj).getTblDisplayOrderArrayList();
                        // The display-order list is cleared on every page, unlike the row list, so
                        // it holds only the latest response's order; if the response has no
                        // TBLDisplayOrder it stays empty.
                        arrayList11.clear();
                        JSONArray jSONArray5 = jSONObject7.getJSONArray("Table");
                        int length4 = jSONArray5.length();
                        // Both lists are refilled: the first page replaces the previous rows, a
                        // later page adds its rows to them.
                        for (int i4 = 0; i4 < length4; i4++) {
                            JSONObject jSONObject8 = jSONArray5.getJSONObject(i4);
                            ArrayList<JsonResponse> arrayList12 = ((LeaveCompOffPendingEmloyeeViewModel) obj).getDashboard_list();
                            arrayList12.add(new JsonResponse(jSONObject8));
                        }
                        // An empty page marks the end of paging. This branch only ever sets the
                        // flag to true and never clears it.
                        if (jSONArray5.length() == 0) {
                            ((LeaveCompOffPendingEmloyeeViewModel) obj).reached_last_position = true;
                        }
                    }
                    if (jSONObject7.has("TBLDisplayOrder")) {
                        JSONArray displayOrderArray = jSONObject7.getJSONArray("TBLDisplayOrder");
                        int displayOrderLength = displayOrderArray.length();
                        int i5 = 0;
                        // addPairAndSum receives the list, both strings, the current index and 1,
                        // and its return value becomes the next index. The loop ends only once
                        // that value reaches the array length.
                        while (i5 < displayOrderLength) {
                            JSONObject displayOrderRow = displayOrderArray.getJSONObject(i5);
                            String tableName = displayOrderRow.getString("TableName");
                            String displaySequence = displayOrderRow.getString("DisplaySequence");
                            i5 = ExtendedHoursUtils.addPairAndSum(((LeaveCompOffPendingEmloyeeViewModel) obj).getTblDisplayOrderArrayList(), tableName, displaySequence, i5, 1);
                        }
                    }
                    LeaveCompOffPendingEmloyeeViewModel employeeViewModel = (LeaveCompOffPendingEmloyeeViewModel) obj;
                    ArrayList<LabelPair> tblDisplayOrderArrayList = employeeViewModel.getTblDisplayOrderArrayList();
                    ArrayList<JsonResponse> dashboard_list = employeeViewModel.getDashboard_list();
                    // The holder is built from the view model's lists and flag and sent with
                    // postValue, which delivers it to observers on the main thread and keeps only
                    // the latest value if several posts arrive before delivery.
                    CompOffEmployeeData compOffEmployeeData = new CompOffEmployeeData(tblDisplayOrderArrayList, dashboard_list, employeeViewModel.reached_last_position);
                    employeeViewModel.leaveCompOffDetailsCount.postValue(compOffEmployeeData);
                } else {
                    // host must be a Context here. When showMessageAndCheckRedirect returns true
                    // for this message and RedirectScreen, the user is logged out through
                    // SlidingDrawer.
                    Context context3 = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context3, string, 1, string2, "Login")) {
                        new SlidingDrawer().userLogout(context3);
                    }
                }
                return;
            }
            case 4: {
                // Kind 4 loads a comp-off request for editing: target is the employee view model,
                // and host is the rectification id string that is passed on to the next screen.
                JSONObject jsonObject = json.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject.getString("ResponseCode");
                String responseMessage = jsonObject.getString("ResponseMessage");
                String redirectScreen = jsonObject.getString("RedirectScreen");
                if (Objects.equals(responseCode, "200")) {
                    JSONObject requestDetailsObject = json.getJSONObject("RequestDetails");
                    // CompoffConfiguration must be present, as must CompoffDetaildOnEdit and
                    // Reason below; a missing one throws JSONException before any field is set.
                    requestDetailsObject.getJSONObject("CompoffConfiguration");
                    JSONObject compoffDetail = requestDetailsObject.getJSONObject("CompoffDetaildOnEdit");
                    JSONObject handleReasonSelection = requestDetailsObject.getJSONObject("Reason");
                    if (compoffDetail.has("Table")) {
                        JSONArray compoffObjects = compoffDetail.getJSONArray("Table");
                        int length5 = compoffObjects.length();
                        // With several Table rows, each row overwrites the same three fields, so
                        // the values of the last row are the ones passed on.
                        for (int i5 = 0; i5 < length5; i5++) {
                            JSONObject JSONObject13 = compoffObjects.getJSONObject(i5);
                            LeaveCompOffPendingEmloyeeViewModel leaveCompOffPendingEmloyeeViewModel = (LeaveCompOffPendingEmloyeeViewModel) obj;
                            String string3 = JSONObject13.getString("D_DATE");
                            leaveCompOffPendingEmloyeeViewModel.setD_DATE(string3);
                            String string4 = JSONObject13.getString("I_REASON_ID");
                            leaveCompOffPendingEmloyeeViewModel.setI_REASON_ID(string4);
                            String string5 = JSONObject13.getString("VC_REMARKS");
                            leaveCompOffPendingEmloyeeViewModel.setVC_REMARKS(string5);
                            // getString returns the text "null" for a JSON null, so these lines
                            // turn that text into an empty string after the raw value is stored.
                            leaveCompOffPendingEmloyeeViewModel.setD_DATE(Objects.equals(leaveCompOffPendingEmloyeeViewModel.getD_DATE(), "null") ? "" : leaveCompOffPendingEmloyeeViewModel.getD_DATE());
                            leaveCompOffPendingEmloyeeViewModel.setI_REASON_ID(Objects.equals(leaveCompOffPendingEmloyeeViewModel.getI_REASON_ID(), "null") ? "" : leaveCompOffPendingEmloyeeViewModel.getI_REASON_ID());
                            leaveCompOffPendingEmloyeeViewModel.setVC_REMARKS(Objects.equals(leaveCompOffPendingEmloyeeViewModel.getVC_REMARKS(), "null") ? "" : leaveCompOffPendingEmloyeeViewModel.getVC_REMARKS());
                        }
                    }
                    if (handleReasonSelection.has("Table")) {
                        JSONArray reasonObjects = handleReasonSelection.getJSONArray("Table");
                        int length6 = reasonObjects.length();
                        int i6 = 0;
                        // Each reason row is cleaned of "null" text the same way as the request
                        // fields before it is placed in an Intent.
                        while (i6 < length6) {
                            JSONObject JSONObject14 = reasonObjects.getJSONObject(i6);
                            String string6 = JSONObject14.getString("VALUEFIELD");
                            String string7 = JSONObject14.getString("TEXTFIELD");
                            String string8 = JSONObject14.getString("TEXTFIELD_ML");
                            String string9 = JSONObject14.getString("I_DEFAULT");
                            if (Objects.equals(string6, "null")) {
                                string6 = "";
                            }
                            if (Objects.equals(string7, "null")) {
                                string7 = "";
                            }
                            if (Objects.equals(string8, "null")) {
                                string8 = "";
                            }
                            if (Objects.equals(string9, "null")) {
                                string9 = "";
                            }
                            LeaveCompOffPendingEmloyeeViewModel leaveCompOffPendingEmloyeeViewModel2 = (LeaveCompOffPendingEmloyeeViewModel) obj;
                            // The Intent for Leave_Comp_Off_RequestActivity carries the row's four
                            // reason fields plus the request's date, reason id, remarks and the
                            // rectification id from host. It is started from the view model's
                            // mcontext.
                            Intent intent2 = new Intent(leaveCompOffPendingEmloyeeViewModel2.mcontext, Leave_Comp_Off_RequestActivity.class);
                            intent2.putExtra("VALUEFIELD", string6);
                            intent2.putExtra("TEXTFIELD", string7);
                            intent2.putExtra("TEXTFIELD_ML", string8);
                            intent2.putExtra("I_DEFAULT", string9);
                            intent2.putExtra("D_DATE", leaveCompOffPendingEmloyeeViewModel2.getD_DATE());
                            intent2.putExtra("I_REASON_ID", leaveCompOffPendingEmloyeeViewModel2.getI_REASON_ID());
                            intent2.putExtra("VC_REMARKS", leaveCompOffPendingEmloyeeViewModel2.getVC_REMARKS());
                            intent2.putExtra("finalRectificationId", (String) h);
                            Context context4 = leaveCompOffPendingEmloyeeViewModel2.mcontext;
                            context4.startActivity(intent2);
                            i6++;
                        }
                    }
                } else {
                    // Failure uses the view model's context instead of host, because host holds a
                    // string for this kind. Logout happens only when RedirectScreen is exactly
                    // "Login".
                    LeaveCompOffPendingEmloyeeViewModel leaveCompOffPendingEmloyeeViewModel = (LeaveCompOffPendingEmloyeeViewModel) obj;
                    Toast.makeText(leaveCompOffPendingEmloyeeViewModel.mcontext, responseMessage, Toast.LENGTH_LONG).show();
                    if (Objects.equals(redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(leaveCompOffPendingEmloyeeViewModel.mcontext);
                    }
                }
                return;
            }
            case 5: {
                // Kind 5, dashboard counts: on "200" the DashboardCount object is posted unchanged
                // to the comp-off view model's counts LiveData; a missing RequestDetails or
                // DashboardCount throws.
                JSONObject jsonObject = json.getJSONObject("AuthenticationResponse");
                String str = jsonObject.getString("ResponseCode");
                String string = jsonObject.getString("ResponseMessage");
                String string2 = jsonObject.getString("RedirectScreen");
                if (Objects.equals(str, "200")) {
                    JSONObject jSONObject = json.getJSONObject("RequestDetails").getJSONObject("DashboardCount");
                    ((CompOffViewModel) obj).getCompOffCounts().postValue(jSONObject);
                } else {
                    Context context = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context, string, 1, string2, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                return;
            }
            case 6:
                loadLeaveRequestDetails(json);
                return;
            case 7:
                handleLoginResponse(json);
                return;
            case 8: {
                // For kinds 8 to 13 and 22 to 24, the target's field is read with getValue() and
                // the result is cast to MutableLiveData before posting. Kinds 8, 11, 13, 22, 23
                // and 24 post the whole response, while kinds 9, 10 and 12 post only its
                // RequestDetails object, so observers must expect that shape.
                JSONObject authenticationResponse = json.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) ((DashboardViewModel) obj).ui.getValue()).postValue(json);
                } else {
                    Context context = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                return;
            }
            case 9: {
                // Kind 9 posts only RequestDetails to the attendance view model's approvals
                // LiveData.
                JSONObject attendanceVpiJson = json.getJSONObject("AuthenticationResponse");
                String attResponseCode = attendanceVpiJson.getString("ResponseCode");
                String attResponseMessage = attendanceVpiJson.getString("ResponseMessage");
                String attRedirectScreen = attendanceVpiJson.getString("RedirectScreen");
                if (Objects.equals(attResponseCode, "200")) {
                    JSONObject attRequestDetails = json.getJSONObject("RequestDetails");
                    ((MutableLiveData) ((AttendanceViewModel) obj).approvalsLiveData.getValue()).postValue(attRequestDetails);
                } else {
                    Context context = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context, attResponseMessage, 1, attRedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                return;
            }
            case 10: {
                // Kind 10 posts only RequestDetails to the overtime approver view model.
                JSONObject authenticationResponse = json.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject overTimePendingDates = json.getJSONObject("RequestDetails");
                    ((MutableLiveData) ((OverTimeApproverViewModel) obj).factoryLazy.getValue()).postValue(overTimePendingDates);
                } else {
                    Context context = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                return;
            }
            case 11: {
                // Kind 11 posts the whole response, status block included, to the overtime view
                // model.
                JSONObject respnse = json.getJSONObject("AuthenticationResponse");
                String responseCode = respnse.getString("ResponseCode");
                String responseMessage = respnse.getString("ResponseMessage");
                String redirectScreen = respnse.getString("RedirectScreen");
                if (Objects.equals(responseCode, "200")) {
                    ((MutableLiveData) ((OverTimeViewModel) obj).sessionLazy.getValue()).postValue(json);
                } else {
                    Context context7 = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context7, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context7);
                    }
                }
                return;
            }
            case 12: {
                // Kind 12 posts only RequestDetails to the employee search view model.
                JSONObject responseObj = json.getJSONObject("AuthenticationResponse");
                String responseCode = responseObj.getString("ResponseCode");
                String responseMessage = responseObj.getString("ResponseMessage");
                String redirectScreen = responseObj.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = json.getJSONObject("RequestDetails");
                    ((MutableLiveData) ((EmployeeSearchViewModel) obj).lazyAttendanceData.getValue()).postValue(requestDetails);
                } else {
                    Context context = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                return;
            }
            case 13: {
                // Kind 13 posts the whole response to the target's lazyData holder.
                JSONObject overtimeDetailsObject = json.getJSONObject("AuthenticationResponse");
                String responseCode = overtimeDetailsObject.getString("ResponseCode");
                String responseMessage = overtimeDetailsObject.getString("ResponseMessage");
                String redirectScreen = overtimeDetailsObject.getString("RedirectScreen");
                if (Objects.equals(responseCode, "200")) {
                    ((MutableLiveData) ((ActivityClickListener3) obj).lazyData.getValue()).postValue(json);
                } else {
                    Context context10 = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context10, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context10);
                    }
                }
                return;
            }
            case 14: {
                // This service uses lower-case keys (authenticationResponse, responseCode), so a
                // response in the capitalised shape throws JSONException here.
                JSONObject jsonObject2 = json.getJSONObject("authenticationResponse");
                String responseCode = jsonObject2.getString("responseCode");
                String responseMessage = jsonObject2.getString("responseMessage");
                String redirectScreen = jsonObject2.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    // A success without messageList does nothing at all: no navigation and no
                    // message.
                    if (json.has("messageList")) {
                        JSONObject jSONObject3 = json.getJSONObject("messageList");
                        // locationMismatchMessage must be present or JSONException is thrown, but
                        // its value is not passed on. mockLocationMessage is optional and defaults
                        // to an empty string.
                        jSONObject3.getString("locationMismatchMessage");
                        String mockLocationMessage = jSONObject3.has("mockLocationMessage")
                                ? jSONObject3.getString("mockLocationMessage") : "";
                        PWAActivity pWAActivity = (PWAActivity) h;
                        // target is the link description string. It goes to GeofensingActivity
                        // together with the mock-location text, and the slide animation applies to
                        // this transition.
                        Intent intent3 = new Intent(pWAActivity, GeofensingActivity.class);
                        intent3.putExtra("link_description", (String) obj);
                        intent3.putExtra("mockLocationMessage", mockLocationMessage);
                        pWAActivity.startActivity(intent3);
                        pWAActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                } else {
                    PWAActivity pWAActivity = (PWAActivity) h;
                    Toast.makeText(pWAActivity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(pWAActivity);
                    }
                }
                return;
            }
            case 15: {
                // Kind 15, pay data: both success and failure go through the PayViewModel in
                // target. host is not read here, although onError still casts it to Context.
                JSONObject jsonObject3 = json.getJSONObject("authenticationResponse");
                String responseCode = jsonObject3.getString("responseCode");
                String responseMessage = jsonObject3.getString("responseMessage");
                String redirectScreen = jsonObject3.getString("redirectScreen");
                boolean success = Objects.equals(responseCode, "200");
                PayViewModel payViewModel = (PayViewModel) obj;
                if (success) {
                    ((MutableLiveData) payViewModel.lazyData.getValue()).postValue(json);
                } else {
                    Toast.makeText(payViewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                    if (Objects.equals(redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(payViewModel.getContext());
                    }
                }
                return;
            }
            case 16: {
                // Kind 16 saves a reimbursement dependent. target is the mode string, and each
                // requestDetails row carries its own message and redirect, each trimmed before
                // use.
                JSONObject jsonObject4 = json.getJSONObject("authenticationResponse");
                String responseCode = jsonObject4.getString("responseCode");
                String responseMessage = jsonObject4.getString("responseMessage");
                String redirectScreen = jsonObject4.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray jSONArray = json.getJSONArray("requestDetails");
                    for (int i7 = 0; i7 < jSONArray.length(); i7++) {
                        JSONObject jsonObject5 = jSONArray.getJSONObject(i7);
                        String responseMessage2 = jsonObject5.getString("responseMessage").trim();
                        String redirectScreen2 = jsonObject5.getString("redirectScreen").trim();
                        // Modes other than "save" and "saveadd" do nothing for the row.
                        String str = (String) obj;
                        if (str.equals("save")) {
                            ReimbursementDependentActvity actvity = (ReimbursementDependentActvity) h;
                            Toast.makeText(actvity, responseMessage2, Toast.LENGTH_LONG).show();
                            // For "save", only a redirectScreen of "Dashboard" navigates. Design
                            // "V1" opens Menu_Container_Activity and "V" opens SlidingDrawer, both
                            // at page number 7; any other design value skips to the next row
                            // through continue.
                            if (redirectScreen2.equals("Dashboard")) {
                                Intent dashboard;
                                if (actvity.appDesignVersion.equals("V1")) {
                                    dashboard = new Intent(actvity.getApplicationContext(), Menu_Container_Activity.class);
                                } else if (actvity.appDesignVersion.equals("V")) {
                                    dashboard = new Intent(actvity.getApplicationContext(), SlidingDrawer.class);
                                } else {
                                    continue;
                                }
                                dashboard.putExtra("pageno", 7);
                                actvity.startActivity(dashboard);
                                actvity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            }
                        } else if (str.equals("saveadd")) {
                            ReimbursementDependentActvity reimbursementDependentActvity = (ReimbursementDependentActvity) h;
                            // relationid goes back to "0" and the three inputs are emptied, so
                            // the screen is ready for another entry.
                            reimbursementDependentActvity.relationid = "0";
                            reimbursementDependentActvity.member_name.setText("");
                            reimbursementDependentActvity.member_relation.setText("");
                            reimbursementDependentActvity.member_age.setText("");
                            Toast.makeText(reimbursementDependentActvity, responseMessage2, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    ReimbursementDependentActvity actvity = (ReimbursementDependentActvity) h;
                    Toast.makeText(actvity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(actvity);
                    }
                }
                return;
            }
            case 17:
                ((MutableLiveData) ((NotificationTokenViewModel) obj).notifier.getValue()).postValue(json);
                return;
            case 18:
                ((MutableLiveData) ((ApiRequestViewModel) obj).primaryState.getValue()).postValue(json);
                return;
            case 19: {
                // Kind 19 loads language strings for the splash screen. There is no status block:
                // requestDetails is read directly, and host must be the Splashscreen.
                JSONArray jSONArray5 = json.getJSONArray("requestDetails");
                ArrayList<FieldsModel> arrayList13 = new ArrayList<>();
                for (int i8 = 0; i8 < jSONArray5.length(); i8++) {
                    JSONObject objectArray = jSONArray5.getJSONObject(i8);
                    String companyId = objectArray.getString("companyId").trim();
                    String languageKey = objectArray.getString("languageKey").trim();
                    String languageCode = objectArray.getString("languageCode").trim();
                    String languageValue = objectArray.getString("languageValue").trim();
                    String modifiedOn = objectArray.getString("modifiedOn").trim();
                    String str2;
                    try {
                        // modifiedOn arrives as day, short English month name and year, and is
                        // stored as year-month-day with a zero time part, so it always ends in
                        // 00:00:00.000. Locale.US keeps month names English whatever the device
                        // locale. An unparsable value leaves status null instead of failing the
                        // whole list.
                        Date date = new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(modifiedOn);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                        if (date != null) {
                            str2 = sdf.format(date);
                        } else {
                            str2 = null;
                        }
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                        str2 = null;
                    }
                    // Mapping used throughout the merge: code is companyId, name is languageKey,
                    // description is languageCode, type is languageValue, and status is the
                    // converted modifiedOn.
                    FieldsModel fieldsModel = new FieldsModel();
                    fieldsModel.code = companyId;
                    fieldsModel.name = languageKey;
                    fieldsModel.description = languageCode;
                    fieldsModel.type = languageValue;
                    fieldsModel.status = str2;
                    arrayList13.add(fieldsModel);
                }
                Splashscreen splashscreen = (Splashscreen) h;
                // An empty target string loads the whole list with replaceLanguages and the flag
                // true. Any other value runs the merge against stored rows below, and only that
                // path goes on to the preference checks.
                if (((String) obj).equals("")) {
                    splashscreen.appHelper.replaceLanguages(arrayList13, true);
                } else {
                    ArrayList<FieldsModel> languageList;
                    SQLiteDatabase db = splashscreen.appHelper.getReadableDatabase();
                    // Reads every stored row. The cursor and database are closed in finally, even
                    // if reading throws, and before the writes below open their own writable
                    // database.
                    Cursor cursor = db.query("languages_data", new String[]{"id", "languageKey", "companyId", "languageCode", "languageValue", "modifiedOn"}, null, new String[0], null, null, null, null);
                    try {
                        if (!cursor.moveToFirst()) {
                            languageList = new ArrayList<>();
                        } else {
                            languageList = LanguageDbHelper.readLanguages(cursor);
                        }
                    } finally {
                        cursor.close();
                        db.close();
                    }
                    ArrayList<FieldsModel> insertList = new ArrayList<>();
                    ArrayList<FieldsModel> newSampleList = new ArrayList<>();
                    // Example for one incoming entry with key K, company C and language L. A
                    // stored row with the same three and the same value drops saveLangauge to 0,
                    // so nothing is written. The same three with a different value adds the entry
                    // to newSampleList and ends the scan. No stored match leaves saveLangauge at
                    // 1, so the entry is inserted.
                    for (int i9 = 0; i9 < arrayList13.size(); i9++) {
                        FieldsModel fieldsModel2 = arrayList13.get(i9);
                        String languageKey2 = fieldsModel2.name;
                        int saveLangauge = 1;
                        int i10 = 0;
                        // Entries whose stored value changed are updated; entries not stored yet are inserted.
                        while (true) {
                            if (i10 < languageList.size()) {
                                String key1 = languageList.get(i10).name;
                                String cid = languageList.get(i10).code;
                                String lang = languageList.get(i10).description;
                                String value1 = languageList.get(i10).type;
                                if (key1.equals(languageKey2) && lang.equals(fieldsModel2.description) && cid.equals(fieldsModel2.code)) {
                                    if (!value1.equals(fieldsModel2.type)) {
                                        newSampleList.add(fieldsModel2);
                                        break;
                                    }
                                    saveLangauge = 0;
                                }
                                i10++;
                                continue;
                            }
                            if (saveLangauge != 0) {
                                insertList.add(fieldsModel2);
                            }
                            break;
                        }
                    }
                    // New entries go through replaceLanguages with false, unlike the full load,
                    // which passes true.
                    if (insertList.size() > 0) {
                        splashscreen.appHelper.replaceLanguages(insertList, false);
                    }
                    if (newSampleList.size() > 0) {
                        // Changed values are updated in place, matched on key, company and
                        // language. The whereArgs order must follow the placeholders: name, code,
                        // description.
                        SQLiteDatabase db2 = splashscreen.appHelper.getWritableDatabase();
                        for (int i11 = 0; i11 < newSampleList.size(); i11++) {
                            String[] whereArgs = {newSampleList.get(i11).name, newSampleList.get(i11).code,
                                    newSampleList.get(i11).description};
                            String lvalue = newSampleList.get(i11).type;
                            String modifiedOn2 = newSampleList.get(i11).status;
                            ContentValues cv = new ContentValues();
                            cv.put("languageValue", lvalue);
                            cv.put("modifiedOn", modifiedOn2);
                            db2.update("languages_data", cv, "languageKey = ? and companyId = ? and languageCode = ? ", whereArgs);
                        }
                        db2.close();
                    }
                    // splash_visited is read through the encrypted preferences helper, while the
                    // wipe below uses getSharedPreferences with plain names; the checkingval read
                    // has no effect on the outcome.
                    SharedPreferences prefs = AppUtils.getEncryptedPrefs(splashscreen, "splash_pre");
                    SharedPreferences sharedDetailsPreferences = AppUtils.getEncryptedPrefs(splashscreen, "mypre");
                    boolean splashVisited = prefs.getBoolean("splash_visited", false);
                    sharedDetailsPreferences.getString("checkingval", "false");
                    // A visited splash clears the session through the splash screen. Otherwise
                    // five named preference files are each cleared with apply.
                    if (splashVisited) {
                        splashscreen.clearSessionAndOpenMain();
                    } else {
                        SharedPreferences.Editor editor1 = splashscreen.getSharedPreferences("AndroidHivePref", 0).edit();
                        editor1.clear();
                        editor1.apply();
                        SharedPreferences.Editor edit4 = splashscreen.getSharedPreferences("mypre", 0).edit();
                        edit4.clear();
                        edit4.apply();
                        SharedPreferences.Editor edit5 = splashscreen.getSharedPreferences("PERSISTANT_LOGIN", 0).edit();
                        edit5.clear();
                        edit5.apply();
                        SharedPreferences.Editor edit6 = splashscreen.getSharedPreferences("splash_pre", 0).edit();
                        edit6.clear();
                        edit6.apply();
                        SharedPreferences.Editor edit7 = splashscreen.getSharedPreferences("timepref", 0).edit();
                        edit7.clear();
                        edit7.apply();
                    }
                }
                return;
            }
            case 20: {
                // Kind 20, a survey page save: target is the button action string and host the
                // SurveyActivity. An empty Status array does nothing.
                JSONObject jSONObject6 = json.getJSONObject("AuthenticationResponse");
                String str3 = jSONObject6.getString("ResponseCode");
                String str4 = jSONObject6.getString("ResponseMessage");
                String str5 = jSONObject6.getString("RedirectScreen");
                if (str3.equals("200")) {
                    JSONArray jSONArray2 = json.getJSONObject("RequestDetails").getJSONArray("Status");
                    if (jSONArray2.length() > 0) {
                        String result = jSONArray2.getJSONObject(0).getString("result");
                        // An empty result means the save was accepted and the action proceeds. A
                        // non-empty result is shown as a dialog message instead.
                        if (result.equals("")) {
                            String str6 = (String) obj;
                            if (str6.equals("Next")) {
                                SurveyActivity surveyActivity = (SurveyActivity) h;
                                // The page moves only when totalPages, parsed as an int, is above
                                // 1; a non-numeric value throws NumberFormatException. Example:
                                // totalPages "3" with Next increments currentPage and reloads,
                                // while "1" leaves the page unchanged.
                                if (Integer.parseInt(surveyActivity.totalPages) > 1) {
                                    surveyActivity.currentPage++;
                                    surveyActivity.loadSurvey();
                                }
                            } else if (str6.equals("Previous")) {
                                SurveyActivity surveyActivity2 = (SurveyActivity) h;
                                if (Integer.parseInt(surveyActivity2.totalPages) > 1) {
                                    surveyActivity2.currentPage--;
                                    surveyActivity2.loadSurvey();
                                }
                            } else if (str6.equals("Submit")) {
                                // Submit shows a short toast and then opens SlidingDrawer_New_K at
                                // page number 22.
                                Context context = (SurveyActivity) h;
                                Toast.makeText(context, "submitted succesfully", Toast.LENGTH_SHORT).show();
                                Intent intent4 = new Intent(context, SlidingDrawer_New_K.class);
                                intent4.putExtra("pageno", 22);
                                context.startActivity(intent4);
                            }
                        } else {
                            SurveyActivity surveyActivity3 = (SurveyActivity) h;
                            // The dialog cannot be cancelled, so the user must press one of the
                            // two buttons. Each button is handled by a DismissDialogListener with
                            // a different code.
                            AlertDialog.Builder builder = new AlertDialog.Builder(surveyActivity3);
                            builder.setCancelable(false);
                            builder.setMessage(result);
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new DismissDialogListener(0));
                            builder.setNegativeButton("cancel", new DismissDialogListener(1));
                            builder.create().show();
                        }
                    }
                } else {
                    SurveyActivity surveyActivity = (SurveyActivity) h;
                    Toast.makeText(surveyActivity, str4, Toast.LENGTH_LONG).show();
                    if (str5.equals("Login")) {
                        new SlidingDrawer().userLogout(surveyActivity);
                    }
                }
                return;
            }
            case 21: {
                // Kind 21 posts the whole response for the tax house-grid popup. This service also
                // uses lower-case status keys.
                JSONObject jsonObject6 = json.getJSONObject("authenticationResponse");
                String str7 = jsonObject6.getString("responseCode");
                String str8 = jsonObject6.getString("responseMessage");
                String str9 = jsonObject6.getString("redirectScreen");
                if (Objects.equals(str7, "200")) {
                    ((TaxDeclarationHouseGridActivityViewModel) obj).get_popUpData().postValue(json);
                } else {
                    Context context11 = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context11, str8, 1, str9, "Login")) {
                        new SlidingDrawer().userLogout(context11);
                    }
                }
                return;
            }
            case 22: {
                // Kind 22 posts the whole response to the EvsaVioViewModel4 holder.
                JSONObject jSONObject8 = json.getJSONObject("AuthenticationResponse");
                String str10 = jSONObject8.getString("ResponseCode");
                String str11 = jSONObject8.getString("ResponseMessage");
                String str12 = jSONObject8.getString("RedirectScreen");
                if (Objects.equals(str10, "200")) {
                    ((MutableLiveData) ((EvsaVioViewModel4) obj).lazyData.getValue()).postValue(json);
                } else {
                    Context context = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context, str11, 1, str12, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                return;
            }
            case 23: {
                // Kind 23 posts the whole response to the items holder of EvsaVioViewModel5.
                JSONObject jsonObject7 = json.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject7.getString("ResponseCode");
                String responseMessage = jsonObject7.getString("ResponseMessage");
                String redirectScreen = jsonObject7.getString("RedirectScreen");
                if (Objects.equals(responseCode, "200")) {
                    ((MutableLiveData) ((EvsaVioViewModel5) obj).items.getValue()).postValue(json);
                } else {
                    Context context = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                return;
            }
            case 24: {
                // Kind 24 posts the whole response to the drop-down view model.
                JSONObject jsonObject8 = json.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject8.getString("ResponseCode");
                String responseMessage = jsonObject8.getString("ResponseMessage");
                String redirectScreen = jsonObject8.getString("RedirectScreen");
                if (Objects.equals(responseCode, "200")) {
                    ((MutableLiveData) ((DropDownViewModel) obj).lazyData.getValue()).postValue(json);
                } else {
                    Context context = (Context) h;
                    if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                return;
            }
            case 25: {
                // Kind 25, a travel approval action: only the trimmed responseCode is checked, and
                // a response other than "200" is ignored with no message.
                JSONObject jSONObject8 = json.getJSONObject("authenticationResponse");
                String trim = jSONObject8.getString("responseCode").trim();
                jSONObject8.getString("responseMessage");
                jSONObject8.getString("redirectScreen");
                if (trim.equals("200")) {
                    JSONArray jsonArray = json.getJSONArray("requestDetails");
                    // One dialog is shown per requestDetails row, titled with the target string.
                    // The OK handler receives this handler and that row's redirectScreen, so what
                    // happens after OK is decided there.
                    for (int groupCount = 0; groupCount < jsonArray.length(); groupCount++) {
                        JSONObject jSONObject9 = jsonArray.getJSONObject(groupCount);
                        jSONObject9.getString("responseCode");
                        String responseMessage5 = jSONObject9.getString("responseMessage");
                        String redirectScreen3 = jSONObject9.getString("redirectScreen");
                        AlertDialog.Builder builder99 = new AlertDialog.Builder((TravelApproverViewDetailsActivity) h);
                        builder99.setCancelable(true);
                        builder99.setMessage(responseMessage5);
                        builder99.setTitle((String) obj);
                        builder99.setInverseBackgroundForced(true);
                        builder99.setPositiveButton("Ok", new DialogClickHandler(8, this, redirectScreen3));
                        builder99.create().show();
                    }
                }
                return;
            }
            case 26: {
                // Kind 26 fills the travel employee form: host is the EmployeeFormActivity and
                // target the city name to preselect as the from place.
                JSONObject jSONObject10 = json.getJSONObject("authenticationResponse");
                String responseCode = jSONObject10.getString("responseCode");
                String responseMessage = jSONObject10.getString("responseMessage");
                String redirectScreen = jSONObject10.getString("redirectScreen");
                EmployeeFormActivity employeeForm = (EmployeeFormActivity) h;
                if (responseCode.equals("200")) {
                    // Both lists are cleared first and filled together, so expenseList and
                    // cityNames stay index-aligned.
                    employeeForm.expenseList.clear();
                    employeeForm.cityNames.clear();
                    JSONObject jsonObject10 = json.getJSONObject("requestDetails");
                    JSONArray cityArray = jsonObject10.getJSONArray("cityList");
                    for (int cityPos = 0; cityPos < cityArray.length(); cityPos++) {
                        JSONObject cityObj = cityArray.getJSONObject(cityPos);
                        String text = cityObj.getString("text").trim();
                        String value = cityObj.getString("value").trim();
                        employeeForm.expenseList.add(new CityItem(text, value));
                        employeeForm.cityNames.add(text);
                    }
                    // Looks the target city up by exact text. With cities A, B, C and target B,
                    // index 1 is selected, fromPlaceId takes B's value and the other-city layout
                    // is hidden. With target D nothing matches, so the form shows "Others" with id
                    // "11" and the other-city layout, and puts D into the city input, made
                    // read-only.
                    int b3 = 0;
                    while (true) {
                        if (b3 >= employeeForm.expenseList.size()) {
                            employeeForm.groupSelectionIndex = 0;
                            employeeForm.fromPlaceInput.setText("Others");
                            employeeForm.fromPlaceId = "11";
                            employeeForm.fromOtherCityLayout.setVisibility(View.VISIBLE);
                            employeeForm.fromCityInput.setText((String) obj);
                            employeeForm.fromCityInput.setFocusable(false);
                            employeeForm.fromCityInput.setInputType(InputType.TYPE_NULL);
                            break;
                        } else if (((String) obj).equals(((CityItem) employeeForm.expenseList.get(b3)).text)) {
                            employeeForm.groupSelectionIndex = b3;
                            employeeForm.fromPlaceId = ((CityItem) employeeForm.expenseList.get(b3)).value;
                            employeeForm.fromOtherCityLayout.setVisibility(View.GONE);
                            employeeForm.fromPlaceInput.setText((String) obj);
                            break;
                        } else {
                            b3++;
                        }
                    }
                    // The destination is always reset to the unselected state, whatever the
                    // from-place outcome.
                    employeeForm.sectorIndex = 0;
                    employeeForm.toPlaceId = "0";
                    employeeForm.toPlaceInput.setText("-SELECT-");
                    JSONArray groupArray = jsonObject10.getJSONArray("group");
                    // selectedGroups and titleView are static, so they are shared by every
                    // EmployeeFormActivity instance. The list is rebuilt from scratch on each
                    // response.
                    EmployeeFormActivity.selectedGroups.clear();
                    for (int pos = 0; pos < groupArray.length(); pos++) {
                        JSONObject groupObj = groupArray.getJSONObject(pos);
                        String employeeId = groupObj.getString("n_EMPLOYEE_ID");
                        String employeeCode = groupObj.getString("s_EMPLOYEE_CODE");
                        String employeeName = groupObj.getString("s_FIRST_NAME");
                        EmployeeFormActivity.selectedGroups.add(new EmployeeItem(employeeId, employeeCode, employeeName));
                    }
                    // A non-empty group checks the group box and shows the employee codes in list
                    // form: codes E1 and E2 appear as [E1, E2]. An empty group unchecks the box.
                    if (EmployeeFormActivity.selectedGroups.size() > 0) {
                        employeeForm.selectGroupCheckBox.setChecked(true);
                        ArrayList<String> names = new ArrayList<>();
                        int selectEmpPos = 0;
                        while (selectEmpPos < EmployeeFormActivity.selectedGroups.size()) {
                            names.add(((EmployeeItem) EmployeeFormActivity.selectedGroups.get(selectEmpPos)).employeeCode);
                            selectEmpPos++;
                        }
                        EmployeeFormActivity.titleView.setText(names.toString());
                        return;
                    }
                    employeeForm.selectGroupCheckBox.setChecked(false);
                    return;
                }
                // On failure the form's lists are left as they were; a toast is shown, and the
                // user is logged out when redirectScreen is "Login".
                Toast.makeText(employeeForm, responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(employeeForm);
                }
                return;
            }
            // Any other kind posts the whole response to the NotificationActionViewModel in target
            // without checking a status, so any status check is left to observers.
            default:
                ((NotificationActionViewModel) obj).responseData.postValue(json);
                return;
        }
    }

    /**
     * Kind 0, approver employee search. On "200" both lists of the LeaveCompOffFormViewModel in
     * target are emptied. Each Table row then adds an equal but separate model to items and to
     * selectedItems, so the two lists never share an entry object.
     */
    private void parseEmployeeList(JSONObject response) throws JSONException {
        JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = jsonObject.getString("ResponseCode");
        String responseMessage = jsonObject.getString("ResponseMessage");
        String redirectScreen = jsonObject.getString("RedirectScreen");
        if (Objects.equals(responseCode, "200")) {
            ArrayList<ApproverEmployeeSearchModel> arrayList = ((LeaveCompOffFormViewModel) this.target).items;
            arrayList.clear();
            ArrayList<ApproverEmployeeSearchModel> arrayList2 = ((LeaveCompOffFormViewModel) this.target).selectedItems;
            arrayList2.clear();
            JSONObject jSONObject = response.getJSONObject("RequestDetails");
            if (jSONObject.has("Table")) {
                JSONArray jSONArray = jSONObject.getJSONArray("Table");
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    // An absent column gives an empty string, and the JSON null text "null"
                    // becomes one as well.
                    String str2 = jSONObject2.has("Employee Code") ? jSONObject2.getString("Employee Code") : "";
                    String str3 = jSONObject2.has("Employee Name") ? jSONObject2.getString("Employee Name") : "";
                    String str4 = jSONObject2.has("Job position") ? jSONObject2.getString("Job position") : "";
                    String str5 = jSONObject2.has("Department") ? jSONObject2.getString("Department") : "";
                    String str6 = jSONObject2.has("Country") ? jSONObject2.getString("Country") : "";
                    if (Objects.equals(str2, "null")) {
                        str2 = "";
                    }
                    if (Objects.equals(str3, "null")) {
                        str3 = "";
                    }
                    if (Objects.equals(str4, "null")) {
                        str4 = "";
                    }
                    if (Objects.equals(str5, "null")) {
                        str5 = "";
                    }
                    if (Objects.equals(str6, "null")) {
                        str6 = "";
                    }
                    ArrayList<ApproverEmployeeSearchModel> arrayList3 = ((LeaveCompOffFormViewModel) this.target).items;
                    arrayList3.add(new ApproverEmployeeSearchModel(str2, str3, str4, str5, str6));
                    ArrayList<ApproverEmployeeSearchModel> arrayList4 = ((LeaveCompOffFormViewModel) this.target).selectedItems;
                    arrayList4.add(new ApproverEmployeeSearchModel(str2, str3, str4, str5, str6));
                }
                // The data is posted only when Table exists. A "200" response without Table leaves
                // both lists empty and posts nothing.
                ArrayList<ApproverEmployeeSearchModel> arrayList5 = ((LeaveCompOffFormViewModel) this.target).items;
                ArrayList<ApproverEmployeeSearchModel> arrayList6 = ((LeaveCompOffFormViewModel) this.target).selectedItems;
                CompOffApproverSearchData compOffApproverSearchData = new CompOffApproverSearchData(arrayList5, arrayList6);
                ((MutableLiveData) ((LeaveCompOffFormViewModel) this.target).repository.getValue()).postValue(compOffApproverSearchData);
            }
            return;
        }
        // On failure host must be a Context for the message-and-redirect check.
        Context context = (Context) this.host;
        if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(context);
        }
    }

    /**
     * Kind 1, the approver's pending list. Unlike kind 3, both lists are cleared on every
     * response, so each response replaces the previous rows. reached_last_position is set only
     * when Table is present and empty.
     */
    private void parseDashboardDetails(JSONObject response) throws JSONException {
        JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = jsonObject.getString("ResponseCode");
        String responseMessage = jsonObject.getString("ResponseMessage");
        String redirectScreen = jsonObject.getString("RedirectScreen");
        if (Objects.equals(responseCode, "200")) {
            JSONObject jSONObject3 = response.getJSONObject("RequestDetails");
            ArrayList<JsonResponse> dashboard_list = ((LeaveCompOffPendingApproverViewModel) this.target).getDashboard_list();
            dashboard_list.clear();
            ArrayList<LabelPair> tblDisplayOrderArrayList = ((LeaveCompOffPendingApproverViewModel) this.target).getTblDisplayOrderArrayList();
            tblDisplayOrderArrayList.clear();
            // DashboardDetail is required. Without it JSONException ends the method after the
            // lists have already been cleared.
            JSONObject JsonObject3 = jSONObject3.getJSONObject("DashboardDetail");
            if (JsonObject3.has("Table")) {
                JSONArray jSONArray = JsonObject3.getJSONArray("Table");
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                    ArrayList<JsonResponse> arrayList3 = ((LeaveCompOffPendingApproverViewModel) this.target).getDashboard_list();
                    arrayList3.add(new JsonResponse(jSONObject4));
                }
                if (jSONArray.length() == 0) {
                    ((LeaveCompOffPendingApproverViewModel) this.target).reached_last_position = true;
                }
            }
            if (JsonObject3.has("TBLDisplayOrder")) {
                JSONArray jSONArray = JsonObject3.getJSONArray("TBLDisplayOrder");
                int length = jSONArray.length();
                int i = 0;
                while (i < length) {
                    JSONObject displayOrderRow = jSONArray.getJSONObject(i);
                    String tableName = displayOrderRow.getString("TableName");
                    String displaySequence = displayOrderRow.getString("DisplaySequence");
                    i = ExtendedHoursUtils.addPairAndSum(((LeaveCompOffPendingApproverViewModel) this.target).getTblDisplayOrderArrayList(), tableName, displaySequence, i, 1);
                }
            }
            ArrayList<LabelPair> tblDisplayOrderArrayList2 = ((LeaveCompOffPendingApproverViewModel) this.target).getTblDisplayOrderArrayList();
            ArrayList<JsonResponse> dashboard_list1 = ((LeaveCompOffPendingApproverViewModel) this.target).getDashboard_list();
            CompOffApproverData leavePendingData = new CompOffApproverData(tblDisplayOrderArrayList2, dashboard_list1, ((LeaveCompOffPendingApproverViewModel) this.target).reached_last_position);
            ((LeaveCompOffPendingApproverViewModel) this.target).leavePendingCount.postValue(leavePendingData);
            return;
        }
        Object obj2 = this.host;
        if (ScreenSteps.showMessageAndCheckRedirect((Context) obj2, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout((Context) obj2);
        }
    }

    /**
     * Kind 2, the result of an approve or reject action: host is the
     * LeaveCompOffPendingApproverViewModel and target the action letter. Only the first
     * ActionResult row is read, and an empty array shows nothing.
     */
    private void handleActionResult(JSONObject response) throws JSONException {
        JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
        String str = jsonObject.getString("ResponseCode");
        String responseMessage = jsonObject.getString("ResponseMessage");
        String redirectScreen = jsonObject.getString("RedirectScreen");
        if (Objects.equals(str, "200")) {
            JSONArray actionResultArray = response.getJSONObject("RequestDetails").getJSONArray("ActionResult");
            if (actionResultArray.length() > 0) {
                JSONObject actionResult = actionResultArray.getJSONObject(0);
                String result = actionResult.getString("Result");
                String message = actionResult.getString("Message");
                if (Objects.equals(result, "1")) {
                    Object obj = this.target;
                    // Example: target "A" gives "Approve was Successful", "R" gives "Reject was
                    // Successful", and any other value gives " was Successful". The menu container
                    // then opens at page 25.
                    String actionText = Objects.equals((String) obj, "A") ? "Approve" : Objects.equals((String) obj, "R") ? "Reject" : "";
                    Toast.makeText(((LeaveCompOffPendingApproverViewModel) this.host).getContext(), actionText.concat(" was Successful"), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(((LeaveCompOffPendingApproverViewModel) this.host).getContext(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 25);
                    Context context = ((LeaveCompOffPendingApproverViewModel) this.host).getContext();
                    context.startActivity(intent);
                    return;
                }
                // For any Result other than "1", the server's Message is shown and the screen
                // stays where it is.
                Toast.makeText(((LeaveCompOffPendingApproverViewModel) this.host).getContext(), message, Toast.LENGTH_LONG).show();
                return;
            }
            return;
        }
        Toast.makeText(((LeaveCompOffPendingApproverViewModel) this.host).getContext(), responseMessage, Toast.LENGTH_LONG).show();
        if (Objects.equals(redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(((LeaveCompOffPendingApproverViewModel) this.host).getContext());
        }
    }

    /**
     * Kind 6 prepares Leave_V1RequestActivity (host) from the date-format response and, in edit
     * mode, from the "leave_bundle" extra of the Intent in target. Much of the state written here
     * is static on Leave_V1RequestActivity, so it outlives this call and is shared with any other
     * instance.
     */
    private void loadLeaveRequestDetails(JSONObject jSONObject) throws JSONException {
        JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
        String string = jSONObject2.getString("ResponseCode");
        String string2 = jSONObject2.getString("ResponseMessage");
        String string3 = jSONObject2.getString("RedirectScreen");
        if (string.equals("200")) {
            JSONObject jSONObject3 = jSONObject.getJSONObject("RequestDetails");
            if (jSONObject3.has("Table")) {
                JSONArray jSONArray = jSONObject3.getJSONArray("Table");
                if (jSONArray.length() > 0) {
                    JSONObject jSONObject4 = jSONArray.getJSONObject(0);
                    // Only the first row counts. displayDatePattern changes only when EditModeData
                    // exists; otherwise the static keeps its earlier value.
                    Leave_V1RequestActivity.datePattern = jSONObject4.getString("DateFormat");
                    Leave_V1RequestActivity.datePatternUpper = Leave_V1RequestActivity.datePattern.toUpperCase();
                    if (jSONObject4.has("EditModeData")) {
                        Leave_V1RequestActivity.displayDatePattern = jSONObject4.getString("EditModeData");
                    }
                }
            }
            // Before any edit data is applied, every date input shows the upper-cased pattern as a
            // format hint; for example "dd-MM-yyyy" shows as "DD-MM-YYYY".
            Leave_V1RequestActivity.fromDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
            Leave_V1RequestActivity.toDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
            Leave_V1RequestActivity.incidentDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
            Leave_V1RequestActivity.addDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
            BaseBundle bundleExtra = ((Intent) this.target).getBundleExtra("leave_bundle");
            // No bundle means a new request: the edit-mode filling is skipped, and only the
            // calendar date and touch listeners below are handled.
            if (bundleExtra != null) {
                Leave_V1RequestActivity leave_V1RequestActivity = (Leave_V1RequestActivity) this.host;
                bundleExtra.getString("I_DIFF_DAYS", "");
                leave_V1RequestActivity.lastFromDate = bundleExtra.getString("D_FROM_DATE", "");
                leave_V1RequestActivity.lastToDate = bundleExtra.getString("D_TO_DATE", "");
                leave_V1RequestActivity.leaveDate = bundleExtra.getString("D_DATE", "");
                leave_V1RequestActivity.addDate = bundleExtra.getString("D_ADD_DATE", "");
                // Bundle dates are in displayDatePattern, so when it differs from datePattern each
                // non-empty date is parsed with the one and formatted with the other. For example
                // "dd/MM/yyyy" to "dd-MM-yyyy" turns slashes into dashes. All four share one try,
                // so a parse failure leaves that date and the ones after it unconverted.
                if (!Leave_V1RequestActivity.datePattern.equals(Leave_V1RequestActivity.displayDatePattern)) {
                    String str = leave_V1RequestActivity.lastFromDate;
                    String str2 = leave_V1RequestActivity.lastToDate;
                    String str3 = leave_V1RequestActivity.leaveDate;
                    String str4 = leave_V1RequestActivity.addDate;
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Leave_V1RequestActivity.displayDatePattern, Locale.US);
                        if (!str.equals("")) {
                            leave_V1RequestActivity.lastFromDate = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US).format(simpleDateFormat.parse(str));
                        }
                        if (!str2.equals("")) {
                            leave_V1RequestActivity.lastToDate = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US).format(simpleDateFormat.parse(str2));
                        }
                        if (!str3.equals("")) {
                            leave_V1RequestActivity.leaveDate = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US).format(simpleDateFormat.parse(str3));
                        }
                        if (!leave_V1RequestActivity.addDate.equals("")) {
                            leave_V1RequestActivity.addDate = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US).format(simpleDateFormat.parse(str4));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Ids default to "0" when the bundle lacks them, and a requestId of "0" is treated
                // below as a new request.
                leave_V1RequestActivity.requestId = bundleExtra.getString("N_ID", "0");
                bundleExtra.getString("DT_UPDATED_ON", "");
                bundleExtra.getString("N_EMPLOYEE_ID", "");
                leave_V1RequestActivity.leavePolicyId = bundleExtra.getString("I_LEAVE_POLICY_ID", "0");
                leave_V1RequestActivity.leaveId = bundleExtra.getString("I_LEAVE_ID", "0");
                leave_V1RequestActivity.subLeaveId = bundleExtra.getString("I_SUB_LEAVE_ID", "0");
                bundleExtra.getString("D_FROM_DATE1", "");
                bundleExtra.getString("D_TO_DATE1", "");
                leave_V1RequestActivity.fromDayValue = bundleExtra.getString("C_FROM_DAY", "");
                leave_V1RequestActivity.toDayValue = bundleExtra.getString("C_TO_DAY", "");
                bundleExtra.getString("N_NO_DAYS", "0");
                bundleExtra.getString("N_NO_HRS", "");
                leave_V1RequestActivity.attachmentFileName = bundleExtra.getString("VC_FILE_PATH", "");
                leave_V1RequestActivity.reason = bundleExtra.getString("VC_REASON", "");
                leave_V1RequestActivity.contactAddress1 = bundleExtra.getString("VC_CONTACT_ADDR1", "");
                leave_V1RequestActivity.contactAddress2 = bundleExtra.getString("VC_CONTACT_ADDR2", "");
                leave_V1RequestActivity.emailId = bundleExtra.getString("VC_EMAIL_ID", "");
                leave_V1RequestActivity.contactNo = bundleExtra.getString("VC_CONTACT_PHONE", "");
                bundleExtra.getString("VC_STATUS", "");
                // selectedLeaveId is static, while the other selected ids are instance fields of
                // this activity.
                leave_V1RequestActivity.currentRequestId = leave_V1RequestActivity.requestId;
                Leave_V1RequestActivity.selectedLeaveId = leave_V1RequestActivity.leaveId;
                leave_V1RequestActivity.selectedSubLeaveId = leave_V1RequestActivity.subLeaveId;
                leave_V1RequestActivity.selectedLeavePolicyId = leave_V1RequestActivity.leavePolicyId;
                leave_V1RequestActivity.attachmentPath = leave_V1RequestActivity.attachmentFileName;
                // An empty file path hides both attachment layouts. Otherwise both are shown, the
                // delete icon uses the font from assets and the file name is displayed.
                if (leave_V1RequestActivity.attachmentFileName.equals("")) {
                    leave_V1RequestActivity.attachmentLayout.setVisibility(View.GONE);
                    leave_V1RequestActivity.attachmentFileLayout.setVisibility(View.GONE);
                } else {
                    leave_V1RequestActivity.attachmentLayout.setVisibility(View.VISIBLE);
                    ((Leave_V1RequestActivity) this.host).attachmentFileLayout.setVisibility(View.VISIBLE);
                    Leave_V1RequestActivity leave_V1RequestActivity6 = (Leave_V1RequestActivity) this.host;
                    Typeface createFromAsset = Typeface.createFromAsset(leave_V1RequestActivity6.getAssets(), "fonts/fontawesome-webfont.ttf");
                    leave_V1RequestActivity6.attachmentDeleteIcon.setTypeface(createFromAsset);
                    ((Leave_V1RequestActivity) this.host).attachmentDeleteIcon.setVisibility(View.VISIBLE);
                    leave_V1RequestActivity6.attachmentTextView.setText(leave_V1RequestActivity.attachmentFileName);
                }
                leave_V1RequestActivity.reasonInput.setText(leave_V1RequestActivity.reason);
                leave_V1RequestActivity.address1Input.setText(leave_V1RequestActivity.contactAddress1);
                leave_V1RequestActivity.address2Input.setText(leave_V1RequestActivity.contactAddress2);
                leave_V1RequestActivity.emailInput.setText(leave_V1RequestActivity.emailId);
                leave_V1RequestActivity.phoneInput.setText(leave_V1RequestActivity.contactNo);
                Leave_V1RequestActivity.fromDateInput.setText(((Leave_V1RequestActivity) this.host).lastFromDate);
                Leave_V1RequestActivity.toDateInput.setText(((Leave_V1RequestActivity) this.host).lastToDate);
                Leave_V1RequestActivity.incidentDateInput.setText(((Leave_V1RequestActivity) this.host).leaveDate);
                Leave_V1RequestActivity.addDateInput.setText(((Leave_V1RequestActivity) this.host).addDate);
                ((Leave_V1RequestActivity) this.host).selectedDate = ((Leave_V1RequestActivity) this.host).leaveDate;
                Leave_V1RequestActivity.addDateInput.setText(((Leave_V1RequestActivity) this.host).addDate);
                // A non-empty C_FROM_DAY or C_TO_DAY overrides the static day type. "FH" shows
                // First Half, "SH" Second Half, and any other value, including one left from
                // earlier, shows Full Day.
                if (!leave_V1RequestActivity.fromDayValue.equals("")) {
                    Leave_V1RequestActivity.fromDayType = leave_V1RequestActivity.fromDayValue;
                }
                if (!leave_V1RequestActivity.toDayValue.equals("")) {
                    Leave_V1RequestActivity.toDayType = leave_V1RequestActivity.toDayValue;
                }
                if (Leave_V1RequestActivity.fromDayType.equals("FH")) {
                    Leave_V1RequestActivity.contactInput.setText("First Half");
                } else if (Leave_V1RequestActivity.fromDayType.equals("SH")) {
                    Leave_V1RequestActivity.contactInput.setText("Second Half");
                } else {
                    Leave_V1RequestActivity.contactInput.setText("Full Day");
                }
                if (Leave_V1RequestActivity.toDayType.equals("FH")) {
                    Leave_V1RequestActivity.alternateContactInput.setText("First Half");
                } else if (Leave_V1RequestActivity.toDayType.equals("SH")) {
                    Leave_V1RequestActivity.alternateContactInput.setText("Second Half");
                } else {
                    Leave_V1RequestActivity.alternateContactInput.setText("Full Day");
                }
                // When the bundle gives neither day value, the date-split switch is turned on.
                if (leave_V1RequestActivity.fromDayValue.length() == 0 && leave_V1RequestActivity.toDayValue.length() == 0) {
                    Leave_V1RequestActivity.dateSplitSwitch.setChecked(true);
                }
                // The day count uses the static selectedFromDate and selectedToDate, not the dates
                // loaded above. Equal dates give 0 ms, so 0 days plus 1 equals 1 and the to-day
                // half field is disabled; consecutive dates give 1 plus 1 equals 2 and enable it.
                // Rounding after dividing by 86400000.0 absorbs a one-hour daylight-saving shift.
                // A parse failure leaves the field as it was.
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US);
                try {
                    Date fromDateValue = simpleDateFormat2.parse(Leave_V1RequestActivity.selectedFromDate);
                    // A single-day range leaves no separate to-day half to choose.
                    if ((int) Math.round((simpleDateFormat2.parse(Leave_V1RequestActivity.selectedToDate).getTime() - fromDateValue.getTime()) / 86400000.0) + 1 == 1) {
                        Leave_V1RequestActivity.alternateContactInput.setEnabled(false);
                    } else {
                        Leave_V1RequestActivity.alternateContactInput.setEnabled(true);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (((Intent) this.target).getStringExtra("calendar_selected_date") != null) {
                ((Leave_V1RequestActivity) this.host).calendarSelectedDate = ((Leave_V1RequestActivity) this.host).getIntent().getStringExtra("calendar_selected_date");
            }
            // A new request ("0") gets touch listeners 1 and 2 on the from and to date layouts. An
            // existing request has them removed, so touching those layouts does nothing.
            if (((Leave_V1RequestActivity) this.host).currentRequestId.equals("0")) {
                ((Leave_V1RequestActivity) this.host).fromDateLayout.setOnTouchListener(new LeaveRequestTouchListener((Leave_V1RequestActivity) this.host, 1));
                ((Leave_V1RequestActivity) this.host).toDateLayout.setOnTouchListener(new LeaveRequestTouchListener((Leave_V1RequestActivity) this.host, 2));
                return;
            }
            ((Leave_V1RequestActivity) this.host).fromDateLayout.setOnTouchListener(null);
            ((Leave_V1RequestActivity) this.host).toDateLayout.setOnTouchListener(null);
            return;
        }
        // On failure the toast and logout use the activity in host directly.
        Toast.makeText((Leave_V1RequestActivity) this.host, string2, Toast.LENGTH_LONG).show();
        if (string3.equals("Login")) {
            new SlidingDrawer().userLogout((Leave_V1RequestActivity) this.host);
        }
    }

    /**
     * Kind 7, company verification for MainActivity (host); target is the login mode, where
     * "Persistent" can skip the interactive steps. The response is flat with no status block, so
     * every key read with getString must exist or JSONException stops login part way. Values are
     * normalised and stored in preferences, and then one login path is chosen.
     */
    private void handleLoginResponse(JSONObject jSONObject) throws JSONException {
        MainActivity mainActivity = (MainActivity) this.host;
        String str = (String) this.target;
        // The captcha is hidden first and shown again only on the final failure branch.
        mainActivity.captchaLayout.setVisibility(View.GONE);
        String string = jSONObject.getString("responseCode");
        String string2 = jSONObject.getString("responseMessage");
        mainActivity.companyId = jSONObject.getString("companyId");
        String string4 = jSONObject.getString("loginMethod");
        String string5 = jSONObject.getString("redirectScreen");
        String string6 = jSONObject.getString("isInternational");
        String trim = jSONObject.getString("authKey").trim();
        ((MainActivity) this.host).enableNotification = jSONObject.getString("enableNotification").trim();
        ((MainActivity) this.host).saveFbToken = jSONObject.getString("savE_FB_TOKEN").trim();
        // authKey is stored later as the client RSA public key; a JSON null becomes an empty
        // string.
        if (trim.equals("null")) {
            trim = "";
        }
        mainActivity.fingerprintAccess = JsonFieldHelper.getTrimmedString(jSONObject, "enablE_FPACC_CHECKING", "fingerPrintAccess");
        mainActivity.sessionKey = jSONObject.getString("sessionKey").trim();
        String trim4 = jSONObject.getString("voiceSearch").trim();
        String trim5 = jSONObject.getString("serviceURL").trim();
        String optionalString = JsonFieldHelper.getTrimmedString(jSONObject, "rememberUserId", "rememberPassword");
        // Absent or null flags get defaults: PIN and OTP become "I"; voice search, remember
        // password, customized validation, IMEI, auto-subscribe and persistent login become "N";
        // the service URL becomes empty.
        String string14 = jSONObject.has("piN_Login") ? jSONObject.getString("piN_Login").trim() : "null";
        String string15 = jSONObject.has("otP_Login") ? jSONObject.getString("otP_Login").trim() : "null";
        if (trim4.equals("null")) {
            trim4 = "N";
        }
        if (trim5.equals("null")) {
            trim5 = "";
        }
        if (optionalString.equals("null")) {
            optionalString = "N";
        }
        if (string14.equals("null")) {
            string14 = "I";
        }
        if (string15.equals("null")) {
            string15 = "I";
        }
        String string16 = jSONObject.has("customizedValidation") ? jSONObject.getString("customizedValidation") : "null";
        String string17 = jSONObject.has("enablE_IMEI_NO") ? jSONObject.getString("enablE_IMEI_NO") : "null";
        if (string16.equals("null")) {
            string16 = "N";
        }
        if (string17.equals("null")) {
            string17 = "N";
        }
        String string18 = jSONObject.has("notificationAutoSubscribe") ? jSONObject.getString("notificationAutoSubscribe") : "null";
        String string19 = jSONObject.has("persistentLogin") ? jSONObject.getString("persistentLogin") : "null";
        if (string18.equals("null")) {
            string18 = "N";
        }
        if (string19.equals("null")) {
            string19 = "N";
        }
        // The OAuth and SSO fields are required keys, and a JSON null in any of them becomes an
        // empty string.
        String string20 = jSONObject.getString("oauth2_authorisation_url");
        String string21 = jSONObject.getString("oauth2_token_url");
        String string22 = jSONObject.getString("oauth2_clientid");
        String trim16 = jSONObject.getString("oauth2_clientsecret").trim();
        String string23 = jSONObject.getString("oauth2_redirection_url");
        String string24 = jSONObject.getString("oauth2_responsetype");
        String string25 = jSONObject.getString("oauth2_scope");
        String string26 = jSONObject.getString("sso_protocol");
        String trim24 = jSONObject.getString("jwtToken");
        if (string20.equals("null")) {
            string20 = "";
        }
        if (string21.equals("null")) {
            string21 = "";
        }
        if (string22.equals("null")) {
            string22 = "";
        }
        if (trim16.equals("null")) {
            trim16 = "";
        }
        if (string23.equals("null")) {
            string23 = "";
        }
        if (string24.equals("null")) {
            string24 = "";
        }
        if (string25.equals("null")) {
            string25 = "";
        }
        if (string26.equals("null")) {
            string26 = "";
        }
        if (trim24.equals("null")) {
            trim24 = "";
        }
        // The token may carry a nonce after a dagger separator.
        String str2 = "";
        // Example: a token "T†N" splits into token "T" and nonce "N". A token that ends in the
        // separator splits into one part, so split[1] throws; the catch keeps the token part
        // already assigned, and the nonce stays empty.
        if (!trim24.equals("") && trim24.contains("\u2020")) {
            String[] split = trim24.split("\u2020");
            try {
                trim24 = split[0];
                str2 = split[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The client secret arrives Base64-encoded and is decoded as UTF-8 text. A decoded text of
        // 10 characters keeps the four at indexes 3 to 6. One shorter than 6 characters makes
        // substring throw, and the catch keeps the original Base64 text.
        if (!trim16.equals("")) {
            CryptoHelper cryptoHelper = new CryptoHelperImpl();
            byte[] decode = Base64.decode(trim16, 0);
            try {
                cryptoHelper.setKey(trim16);
                String str4 = new String(decode, "UTF-8");
                // The decoded secret has three extra characters on each side.
                if (!str4.equals("")) {
                    trim16 = str4.substring(3, str4.length() - 3);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Session timeout defaults to "20" when the key is absent, null or "0". Any other text,
        // such as "30", is stored unchanged under timepref.
        String str5 = "20";
        if (jSONObject.has("sessionTimeout")) {
            String string27 = jSONObject.getString("sessionTimeout");
            if (string27.equals("null")) {
                string27 = "20";
            }
            if (string27.equals("0")) {
                string27 = "20";
            }
            str5 = string27;
        }
        String string28;
        // Present but null or empty gives "N", while absent gives an empty string, so the two
        // cases stay distinct in preferences.
        if (jSONObject.has("enableClientLogo")) {
            string28 = jSONObject.getString("enableClientLogo");
            if (string28.equals("null") || string28.equals("")) {
                string28 = "N";
            }
        } else {
            string28 = "";
        }
        ((MainActivity) this.host).appPrefs = AppUtils.getEncryptedPrefs(mainActivity, "mypre");
        MainActivity mainActivity2 = (MainActivity) this.host;
        (mainActivity2.appPrefsEditor = mainActivity2.appPrefs.edit()).putString("loginMethod", string4);
        ((MainActivity) this.host).appPrefsEditor.putString("enableNotification", ((MainActivity) this.host).enableNotification);
        ((MainActivity) this.host).appPrefsEditor.putString("savE_FB_TOKEN", ((MainActivity) this.host).saveFbToken);
        ((MainActivity) this.host).appPrefsEditor.putString("client_specific_rsa_public_key", trim);
        ((MainActivity) this.host).appPrefsEditor.putString("temp_sessionKey", mainActivity.sessionKey);
        ((MainActivity) this.host).appPrefsEditor.putString("voiceSearch", trim4);
        ((MainActivity) this.host).appPrefsEditor.putString("serviceURL", trim5);
        ((MainActivity) this.host).appPrefsEditor.putString("rememberPassword_flag", optionalString);
        ((MainActivity) this.host).appPrefsEditor.putString("pin_enabled", string14);
        ((MainActivity) this.host).appPrefsEditor.putString("customizedValidation", string16);
        ((MainActivity) this.host).appPrefsEditor.putString("enablE_IMEI_NO", string17);
        ((MainActivity) this.host).appPrefsEditor.putString("notificationAutoSubscribe", string18);
        ((MainActivity) this.host).appPrefsEditor.putString("persistentLogin", string19);
        ((MainActivity) this.host).appPrefsEditor.putString("enableClientLogo", string28);
        ((MainActivity) this.host).appPrefsEditor.putString("clientlogodownload", "N");
        ((MainActivity) this.host).appPrefsEditor.apply();
        // A non-empty service URL replaces the static AppConstants.baseUrl, which keeps that value
        // for the rest of the process.
        if (!trim5.equals("")) {
            AppConstants.baseUrl = trim5;
        }
        SharedPreferences.Editor edit = AppUtils.getEncryptedPrefs(mainActivity, "timepref").edit();
        edit.putString("sessionTimeout", str5);
        edit.apply();
        ((MainActivity) this.host).companyVerified = true;
        // Branch order: a persistent-mode call with persistentLogin "Y" goes straight to
        // submitPinOrOtp. Otherwise a "Success" message picks a path by loginMethod (Login, ADFS,
        // OAUTH or WEB_VIEW), response code "199" shows the message in a dialog, and anything else
        // shows the captcha again.
        if (str.equals("Persistent") && string19.equals("Y")) {
            ((MainActivity) this.host).submitPinOrOtp(((MainActivity) this.host).userId, "", "");
        } else if (string2.equals("Success") && string4.equals("Login")) {
            ((MainActivity) this.host).loginButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.multifactor_next, 0);
            ((MainActivity) this.host).appPrefsEditor = ((MainActivity) this.host).appPrefs.edit();
            ((MainActivity) this.host).appPrefsEditor.putString("companyId", mainActivity.companyId);
            ((MainActivity) this.host).appPrefsEditor.putString("mobileUserId", mainActivity.userId);
            ((MainActivity) this.host).appPrefsEditor.putString("isInternational", string6);
            ((MainActivity) this.host).appPrefsEditor.apply();
            ((MainActivity) this.host).appPrefsEditor.commit();
            // The second-factor choice is the same on every success path: OTP "A" opens the OTP
            // dialog, otherwise fingerprint access "A" opens the auth dialog, and otherwise the
            // method's own next step runs.
            if (string15.equals("A")) {
                ((MainActivity) this.host).showPinDialog("otp");
            } else if (((MainActivity) this.host).fingerprintAccess.equals("A")) {
                ((MainActivity) this.host).showAuthDialog(((MainActivity) this.host).userId, string4, optionalString);
            } else {
                ((MainActivity) this.host).showPasswordStep(optionalString);
            }
        } else if (string2.equals("Success") && string4.equals("ADFS")) {
            ((MainActivity) this.host).loginButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.multifactor_next, 0);
            ((MainActivity) this.host).passwordLayout.setVisibility(View.GONE);
            ((MainActivity) this.host).captchaLayout.setVisibility(View.GONE);
            ((MainActivity) this.host).appPrefsEditor = ((MainActivity) this.host).appPrefs.edit();
            ((MainActivity) this.host).appPrefsEditor.putString("ssourl", string5);
            ((MainActivity) this.host).appPrefsEditor.putString("companyId", mainActivity.companyId);
            ((MainActivity) this.host).appPrefsEditor.putString("mobileUserId", mainActivity.userId);
            ((MainActivity) this.host).appPrefsEditor.putString("isInternational", string6);
            ((MainActivity) this.host).appPrefsEditor.apply();
            ((MainActivity) this.host).appPrefsEditor.commit();
            // ADFS hides the password and captcha and stores redirectScreen as ssourl before
            // opening the SSO sign-in when no second factor applies.
            if (string15.equals("A")) {
                ((MainActivity) this.host).showPinDialog("otp");
            } else if (((MainActivity) this.host).fingerprintAccess.equals("A")) {
                ((MainActivity) this.host).showAuthDialog(((MainActivity) this.host).userId, string4, optionalString);
            } else {
                ((MainActivity) this.host).openSsoSignIn();
            }
        } else if (string2.equals("Success") && string4.equals("OAUTH")) {
            ((MainActivity) this.host).loginButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.multifactor_next, 0);
            ((MainActivity) this.host).passwordLayout.setVisibility(View.GONE);
            ((MainActivity) this.host).captchaLayout.setVisibility(View.GONE);
            ((MainActivity) this.host).appPrefsEditor = ((MainActivity) this.host).appPrefs.edit();
            ((MainActivity) this.host).appPrefsEditor.putString("ssourl", string5);
            ((MainActivity) this.host).appPrefsEditor.putString("companyId", mainActivity.companyId);
            ((MainActivity) this.host).appPrefsEditor.putString("mobileUserId", mainActivity.userId);
            ((MainActivity) this.host).appPrefsEditor.putString("isInternational", string6);
            ((MainActivity) this.host).appPrefsEditor.putString("oauth2_authorisation_url", string20);
            ((MainActivity) this.host).appPrefsEditor.putString("oauth2_token_url", string21);
            ((MainActivity) this.host).appPrefsEditor.putString("oauth2_clientid", string22);
            ((MainActivity) this.host).appPrefsEditor.putString("oauth2_clientsecret", trim16);
            ((MainActivity) this.host).appPrefsEditor.putString("oauth2_redirection_url", string23);
            ((MainActivity) this.host).appPrefsEditor.putString("oauth2_responsetype", string24);
            ((MainActivity) this.host).appPrefsEditor.putString("oauth2_scope", string25);
            ((MainActivity) this.host).appPrefsEditor.putString("sso_protocol", string26);
            ((MainActivity) this.host).appPrefsEditor.putString("jwtToken", trim24);
            ((MainActivity) this.host).appPrefsEditor.putString("nonce", str2);
            ((MainActivity) this.host).appPrefsEditor.apply();
            ((MainActivity) this.host).appPrefsEditor.commit();
            // OAUTH stores every OAuth setting, including the trimmed secret, token and nonce.
            // Without a second factor it builds the authorization URL and hands it to an
            // ACTION_VIEW intent.
            if (string15.equals("A")) {
                ((MainActivity) this.host).showPinDialog("otp");
            } else if (((MainActivity) this.host).fingerprintAccess.equals("A")) {
                ((MainActivity) this.host).showAuthDialog(((MainActivity) this.host).userId, string4, optionalString);
            } else {
                // The URL parts are read back from the same "mypre" preferences written just
                // above.
                SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(mainActivity, "mypre");
                String string29 = encryptedPrefs.getString("oauth2_authorisation_url", "");
                String string30 = encryptedPrefs.getString("oauth2_clientid", "");
                encryptedPrefs.getString("oauth2_clientsecret", "");
                String string32 = encryptedPrefs.getString("oauth2_redirection_url", "");
                String string33 = encryptedPrefs.getString("oauth2_responsetype", "");
                String string34 = encryptedPrefs.getString("oauth2_scope", "");
                encryptedPrefs.getString("jwtToken", "");
                encryptedPrefs.getString("oauth2_token_url", "");
                String string37 = encryptedPrefs.getString("nonce", "");
                encryptedPrefs.getString("companyId", "");
                encryptedPrefs.getString("mobileUserId", "");
                // Random six-character value for the OAuth "state" parameter.
                StringBuilder sb = new StringBuilder(6);
                try {
                    // SHA1PRNG must be available; if it is not, the exception is rethrown as
                    // RuntimeException and login handling stops. Each of the six characters is
                    // drawn from 36 digits and upper-case letters, giving 36^6, about 2.18
                    // billion, possible values.
                    SecureRandom instance = SecureRandom.getInstance("SHA1PRNG");
                    for (int i = 0; i < 6; i++) {
                        sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(instance.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length())));
                    }
                } catch (NoSuchAlgorithmException e3) {
                    throw new RuntimeException(e3);
                }
                String sb2 = sb.toString();
                if (sb2.equals("")) {
                    sb2 = "A763B2";
                }
                // URL shape: the authorization URL, then client_id, redirect_uri, response_type
                // and scope; appendTwo then receives the builder, "&state=" and the state value.
                // Values are appended as stored, with no URL encoding in this method.
                String str6 = ExtendedHoursUtils.appendTwo(new StringBuilder().append(string29).append("?client_id=").append(string30).append("&redirect_uri=").append(string32).append("&response_type=").append(string33).append("&scope=").append(string34), "&state=", sb2);
                // resource, repeating the client id, and nonce are added only when a nonce was
                // stored.
                if (!string37.equals("")) {
                    str6 = str6 + "&resource=" + string30 + "&nonce=" + string37;
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str6));
                ((MainActivity) this.host).startActivity(intent);
            }
        } else if (string2.equals("Success") && string4.equals("WEB_VIEW")) {
            ((MainActivity) this.host).loginButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.multifactor_next, 0);
            ((MainActivity) this.host).appPrefsEditor = ((MainActivity) this.host).appPrefs.edit();
            ((MainActivity) this.host).appPrefsEditor.putString("companyId", mainActivity.companyId);
            ((MainActivity) this.host).appPrefsEditor.putString("mobileUserId", mainActivity.userId);
            ((MainActivity) this.host).appPrefsEditor.putString("isInternational", string6);
            ((MainActivity) this.host).appPrefsEditor.apply();
            ((MainActivity) this.host).appPrefsEditor.commit();
            // WEB_VIEW also writes the RSA key and service URL to the static persistent-login
            // preferences, and then continues like the plain Login path.
            MainActivity mainActivity3 = (MainActivity) this.host;
            (mainActivity3.persistentLoginEditor = MainActivity.persistentLoginPrefs.edit()).putString("client_specific_rsa_public_key", trim);
            ((MainActivity) this.host).persistentLoginEditor.putString("serviceURL", trim5);
            ((MainActivity) this.host).persistentLoginEditor.apply();
            ((MainActivity) this.host).persistentLoginEditor.commit();
            if (string15.equals("A")) {
                ((MainActivity) this.host).showPinDialog("otp");
            } else if (((MainActivity) this.host).fingerprintAccess.equals("A")) {
                ((MainActivity) this.host).showAuthDialog(((MainActivity) this.host).userId, string4, optionalString);
            } else {
                ((MainActivity) this.host).showPasswordStep(optionalString);
            }
        } else if (string.equals("199")) {
            // Code "199" is checked only after every "Success" branch fails. Its message appears
            // in a cancellable dialog whose OK button is handled by DialogButtonListener with code
            // 5.
            AlertDialog.Builder builder = new AlertDialog.Builder((Context) this.host);
            builder.setCancelable(true);
            builder.setMessage(string2);
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("OK", new DialogButtonListener(mainActivity, 5));
            builder.create().show();
        } else {
            ((MainActivity) this.host).captchaLayout.setVisibility(View.VISIBLE);
            // Any other outcome shows the message, regenerates the captcha and clears its input,
            // so the next attempt starts with a new captcha.
            Toast.makeText((Context) this.host, string2, Toast.LENGTH_LONG).show();
            ((MainActivity) this.host).captchaView.regenerate();
            ((MainActivity) this.host).captchaInput.setText("");
        }
    }
}
