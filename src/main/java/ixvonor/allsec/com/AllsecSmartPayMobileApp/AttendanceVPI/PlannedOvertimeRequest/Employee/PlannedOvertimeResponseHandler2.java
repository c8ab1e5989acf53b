/*
 * Processes a server response object handed to invoke, with one branch per type number, and writes
 * the results into the PlannedOvertimeRequest_NewRequest screen. Type 0 applies the date format
 * and the plan list, and for a request id other than "0" it fires a follow-up call whose reply
 * reaches requestDetailsLiveData. Type 1 fills the shift details label. Type 2 finds the rows of
 * the current request and hands them to handle_Saved_Data. Any other type reads the validation
 * result and either confirms and opens the menu page or shows the server text. Exceptions from any
 * branch leave invoke with their original type through rethrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import app.approval.HtmlUtils;
import kotlin.jvm.internal.Lambda;
import app.employee.CodePair;
import app.network2.ApiClient;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import collections.ListHelper;
import common.AppConstants;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlannedOvertimeResponseHandler2 extends Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which server response this handler processes.
    public final int type;
    public final PlannedOvertimeRequest_NewRequest request;

    /**
     * super(1) gives the Kotlin lambda an arity of one, matching Function1.
     */
    public PlannedOvertimeResponseHandler2(PlannedOvertimeRequest_NewRequest request, int type) {
        super(1);
        this.type = type;
        this.request = request;
    }

    /**
     * Every branch reads RequestDetails first. If it is missing, getJSONObject throws
     * JSONException, which reaches the caller through rethrow.
     */
    public final void invoke(JSONObject jsonObject) {
        try {
            switch (this.type) {
                case 0: {
                    JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(requestDetails, "getJSONObject(...)");
                    // Only the first Table row is read. Its upper-case copy becomes the hint of
                    // the attendance, in and out date fields, so a server value of dd/MM/yyyy
                    // shows as DD/MM/YYYY.
                    if (requestDetails.has("Dateformate")) {
                        JSONObject dateFormatObject = requestDetails.getJSONObject("Dateformate");
                        if (dateFormatObject.has("Table")) {
                            JSONArray dateFormatTable = dateFormatObject.getJSONArray("Table");
                            if (dateFormatTable.length() > 0) {
                                String string = dateFormatTable.getJSONObject(0).getString("DateFormat");
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                this.request.setDate_format(string);
                                String upperCase = this.request.getDate_format().toUpperCase();
                                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                                this.request.setDate_format_upper_case(upperCase);
                                // Each Intrinsics.checkNotNull here throws NullPointerException if
                                // the screen has not yet bound that view.
                                TextView attendanceDateField = this.request.getAttendance_date_tie();
                                Intrinsics.checkNotNull(attendanceDateField);
                                attendanceDateField.setHint(this.request.getDate_format_upper_case());
                                TextView inDateField = this.request.getIn_date_tie();
                                Intrinsics.checkNotNull(inDateField);
                                inDateField.setHint(this.request.getDate_format_upper_case());
                                TextView outDateField = this.request.getOut_date_tie();
                                Intrinsics.checkNotNull(outDateField);
                                outDateField.setHint(this.request.getDate_format_upper_case());
                                // This applies when the server sends an empty or literal "null"
                                // format. The default dd/MM/yyyy is used with Locale.US, so
                                // formatting does not follow the device locale. This branch is the
                                // only place in the handler that builds a SimpleDateFormat.
                                if (Intrinsics.areEqual(this.request.getDate_format(), "") || Intrinsics.areEqual(this.request.getDate_format(), "null")) {
                                    this.request.setDate_format("dd/MM/yyyy");
                                    this.request.setDateFormatter(new SimpleDateFormat(this.request.getDate_format(), Locale.US));
                                }
                            }
                        }
                    }
                    if (requestDetails.has("ApplicableChecking")) {
                        JSONObject applicableChecking = requestDetails.getJSONObject("ApplicableChecking");
                        if (applicableChecking.has("Table")) {
                            JSONArray applicableTable = applicableChecking.getJSONArray("Table");
                            if (applicableTable.length() > 0) {
                                applicableTable.getJSONObject(0);
                            }
                        }
                    }
                    if (requestDetails.has("ControlConfigAndProjectCode")) {
                        JSONObject controlConfig = requestDetails.getJSONObject("ControlConfigAndProjectCode");
                        if (controlConfig.has("Table")) {
                            JSONArray configTable = controlConfig.getJSONArray("Table");
                            int length = configTable.length();
                            // Each Table row must carry all four keys, since getString throws
                            // JSONException for any missing one.
                            for (int i = 0; i < length; i++) {
                                JSONObject configRow = configTable.getJSONObject(i);
                                configRow.getString("VC_ATTRIBUTE_NAME");
                                configRow.getString("I_MANDATORY");
                                configRow.getString("I_VISIBLE");
                                configRow.getString("VC_DESCRIPTION");
                            }
                        }
                        // Both lists are cleared before refilling, so a repeated response replaces
                        // the plan choices rather than appending duplicates. planId_al receives
                        // the TEXTFIELD labels, and planIdDetailsArrayList receives the label and
                        // value pairs.
                        if (controlConfig.has("Table1")) {
                            ArrayList<CodePair> planDetails = this.request.getPlanIdDetailsArrayList();
                            Intrinsics.checkNotNull(planDetails);
                            planDetails.clear();
                            ArrayList<String> planIds = this.request.getPlanId_al();
                            Intrinsics.checkNotNull(planIds);
                            planIds.clear();
                            JSONArray planTable = controlConfig.getJSONArray("Table1");
                            Intrinsics.checkNotNullExpressionValue(planTable, "getJSONArray(...)");
                            int length2 = planTable.length();
                            // The index advances only through the value ListHelper.addPair
                            // returns, so the loop's progress depends on that helper.
                            int i2 = 0;
                            while (i2 < length2) {
                                JSONObject planRow = planTable.getJSONObject(i2);
                                String text = planRow.getString("TEXTFIELD");
                                String value = planRow.getString("VALUEFIELD");
                                ArrayList<String> planIdList = this.request.getPlanId_al();
                                Intrinsics.checkNotNull(planIdList);
                                planIdList.add(text);
                                ArrayList<CodePair> planDetailsList = this.request.getPlanIdDetailsArrayList();
                                Intrinsics.checkNotNull(planDetailsList);
                                i2 = ListHelper.addPair(text, value, planDetailsList, i2, 1);
                            }
                        }
                    }
                    // When reqId is exactly "0", nothing more is fetched. Any other id, such as
                    // "15", sends a second call with moduleId 1, subModuleId 3 and Status P.
                    if (!Intrinsics.areEqual(this.request.getReqId(), "0")) {
                        // The follow-up uses viewModel.requestScreen rather than this.request for
                        // the client and its resources, and that field must be non-null.
                        PlannedOvertimeViewModel3 viewModel = this.request.getViewModel();
                        PlannedOvertimeRequest_NewRequest requestScreen = viewModel.requestScreen;
                        Intrinsics.checkNotNull(requestScreen);
                        // The URL joins AppConstants.baseUrl and AppConstants.endpoint, the same
                        // address the view model uses for its own calls.
                        String baseUrl = AppConstants.baseUrl;
                        String url = baseUrl + AppConstants.endpoint;
                        JSONObject body = new JSONObject();
                        PlannedOvertimeRequest_NewRequest resourceScreen = viewModel.requestScreen;
                        Intrinsics.checkNotNull(resourceScreen);
                        Intrinsics.checkNotNullExpressionValue(resourceScreen.getResources().getString(R.string.error_network_timeout), "getString(...)");
                        try {
                            body.accumulate("moduleId", "1");
                            body.accumulate("subModuleId", "3");
                            // The view model's employeeId, companyId and sessionKey must already
                            // be set. A null one throws UninitializedPropertyAccessException,
                            // which the JSONException catch does not stop, so no call is sent.
                            String employeeId = viewModel.employeeId;
                            if (employeeId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                                throw null;
                            }
                            body.accumulate("employeeId", employeeId);
                            String companyId = viewModel.companyId;
                            if (companyId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                                throw null;
                            }
                            body.accumulate("companyId", companyId);
                            String sessionKey = viewModel.sessionKey;
                            if (sessionKey == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                                throw null;
                            }
                            body.accumulate("SessionKey", sessionKey);
                            body.accumulate("Status", "P");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        // Callback type 2 posts a successful reply to requestDetailsLiveData.
                        new ApiClient(requestScreen).postPinChange(url, body, new PlannedOvertimeCallback(viewModel, requestScreen, 2));
                    }
                    return;
                }
                case 1: {
                    JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(requestDetails, "getJSONObject(...)");
                    // A missing or empty Table leaves the label unchanged. A literal "null"
                    // description is shown as an empty label.
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            String description = table.getJSONObject(0).getString("VC_DESCRIPTION");
                            String shiftDetails = !Intrinsics.areEqual(description, "null") ? description : "";
                            TextView shiftDetailsLabel = this.request.getShift_details_label_tie();
                            Intrinsics.checkNotNull(shiftDetailsLabel);
                            shiftDetailsLabel.setText(shiftDetails);
                        }
                    }
                    return;
                }
                case 2: {
                    JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            int length = table.length();
                            // Every row is checked. If several rows match, handle_Saved_Data runs
                            // for each in order, and temp_fd keeps the value from the last one.
                            for (int i = 0; i < length; i++) {
                                JSONObject row = table.getJSONObject(i);
                                String requestKey = row.getString("N_REGREQ_ID");
                                // Each row must contain D_DATE, since getString throws
                                // JSONException otherwise.
                                row.getString("D_DATE");
                                Intrinsics.checkNotNull(requestKey);
                                // N_REGREQ_ID holds several fields joined by "|", and a key
                                // without "|" is skipped. For "15|a|b|c", the first part "15" is
                                // compared with reqId and the fourth part "c" becomes temp_fd. A
                                // matching key with fewer than four parts throws
                                // IndexOutOfBoundsException.
                                if (kotlin.text.StringsKt.contains(requestKey, "|", false)) {
                                    String requestId = (String) kotlin.text.StringsKt.split(requestKey, new String[]{"|"}, false, 0).get(0);
                                    if (Intrinsics.areEqual(this.request.getReqId(), requestId)) {
                                        this.request.setTemp_fd((String) kotlin.text.StringsKt.split(requestKey, new String[]{"|"}, false, 0).get(3));
                                        JSONObject savedData = table.getJSONObject(i);
                                        Intrinsics.checkNotNullExpressionValue(savedData, "getJSONObject(...)");
                                        this.request.handle_Saved_Data(savedData);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                default: {
                    JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(requestDetails, "getJSONObject(...)");
                    if (requestDetails.has("ValidationInfo")) {
                        JSONArray validationInfo = requestDetails.getJSONArray("ValidationInfo");
                        if (validationInfo.length() > 0) {
                            String result = validationInfo.getJSONObject(0).getString("result");
                            // An empty result means the validation passed. The confirmation uses
                            // the save button when flag is "0" and the submit button otherwise, so
                            // a button text of Save gives "Save was Successful".
                            if (Intrinsics.areEqual(result, "")) {
                                TextView actionButton;
                                if (Intrinsics.areEqual(this.request.getFlag(), "0")) {
                                    actionButton = this.request.getSave();
                                } else {
                                    actionButton = this.request.getSubmit();
                                }
                                Intrinsics.checkNotNull(actionButton);
                                // getText returns the label currently shown, so the toast reflects
                                // the button as it appears on screen.
                                String action = actionButton.getText().toString();
                                Context context = this.request.getContext();
                                if (action == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("message");
                                    throw null;
                                }
                                Toast.makeText(context, action.concat(" was Successful"), Toast.LENGTH_LONG).show();
                                // The screen then opens Menu_Container_Activity with pageno 44.
                                // overridePendingTransition must follow startActivity so the
                                // slide_in_right and slide_out_left animations apply to that
                                // launch.
                                Intent intent = new Intent(this.request.getApplicationContext(), Menu_Container_Activity.class);
                                intent.putExtra("pageno", 44);
                                this.request.startActivity(intent);
                                this.request.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Toast.makeText(this.request.getContext(), HtmlUtils.fromHtml(result), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, including JSONException, is rethrown unchanged, so callers see the
            // original type even though invoke declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This is the Function1 entry point. It casts the argument to JSONObject, so any other type
     * throws ClassCastException, then runs the typed invoke for every type number and returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                invoke((JSONObject) obj);
                return unit;
            case 1:
                invoke((JSONObject) obj);
                return unit;
            case 2:
                invoke((JSONObject) obj);
                return unit;
            default:
                invoke((JSONObject) obj);
                return unit;
        }
    }
}
