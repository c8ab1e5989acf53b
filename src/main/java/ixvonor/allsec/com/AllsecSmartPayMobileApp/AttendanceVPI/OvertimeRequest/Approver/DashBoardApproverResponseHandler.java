/*
 * Handles three JSON responses for the overtime approver dashboard, chosen by index, as a Kotlin
 * Function1. Index 0 reads a message from Table[0].Column1 and either reloads the dashboard
 * through the view model or shows the message in a non-cancelable dialog. Index 1 stores the
 * server date format on the screen, then sends the moduleId 7 request whose reply
 * ApproverResponseCallback index 2 posts to secondDetailsLiveData. Any other index fills the tab
 * counts and the correction-type lists, then calls loadAfterApiCall.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.app.AlertDialog;
import android.content.Context;

import app.activity.DialogClickDispatcher;

import app.network2.ApiClient;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import common.AppConstants;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.employee.CodePair;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

public final class DashBoardApproverResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OvertimeRequest_DashBoardApprover approver;
    public final int index;

    public DashBoardApproverResponseHandler(OvertimeRequest_DashBoardApprover approver, int i) {
        super(1);
        this.index = i;
        this.approver = approver;
    }

    /**
     * Bridges the generic Function1 call: it casts the argument to JSONObject, so any other type
     * throws ClassCastException, and it returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        Object obj2 = obj;
        invoke((JSONObject) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject response) {
        // Any throwable, including a checked JSONException from a missing key, is rethrown
        // unchanged so that it reaches the caller without being declared.
        try {
            switch (this.index) {
                case 0:
                    // A missing or empty Table does nothing at all: there is neither a reload nor
                    // a dialog.
                    if (response.has("Table")) {
                        JSONArray jSONArray = response.getJSONArray("Table");
                        if (jSONArray.length() > 0) {
                            JSONObject jSONObject = jSONArray.getJSONObject(0);
                            String string = jSONObject.getString("Column1");
                            // An empty Column1 means there is no message. For example, Column1 ""
                            // triggers loadDashboard, while any text is shown in the dialog and
                            // the dashboard is not loaded here.
                            if (string.length() == 0 ? true : Intrinsics.areEqual(string, "")) {
                                this.approver.getViewModel().loadDashboard();
                            } else {
                                OvertimeRequest_DashBoardApprover overtimeRequest_DashBoardApprover = this.approver;
                                AlertDialog.Builder builder = new AlertDialog.Builder(this.approver.requireContext());
                                builder.setCancelable(false);
                                builder.setMessage(string);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogClickDispatcher(11, overtimeRequest_DashBoardApprover));
                                builder.create().show();
                            }
                        }
                    }
                    return;
                case 1:
                    // RequestDetails must exist or getJSONObject throws. Each nested DateFormat
                    // and Table level is optional, though; if one is missing, the date format
                    // keeps its previous value and the request below is still sent.
                    JSONObject jSONObject2 = response.getJSONObject("RequestDetails");
                    if (jSONObject2.has("DateFormat")) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("DateFormat");
                        if (jSONObject3.has("Table")) {
                            JSONArray jSONArray2 = jSONObject3.getJSONArray("Table");
                            if (jSONArray2.length() > 0) {
                                String string2 = jSONArray2.getJSONObject(0).getString("DateFormat");
                                this.approver.setDate_format(string2);
                                String date_format = this.approver.getDate_format();
                                // The uppercase copy is taken from the raw server value; the
                                // fallback below replaces an empty or "null" format in both.
                                String upperCase = date_format.toUpperCase();
                                this.approver.setDate_format_uppercase(upperCase);
                                // Example: a server value "null" first sets the uppercase copy to
                                // "NULL". Both are then replaced by "dd/MM/yyyy" and "DD/MM/YYYY".
                                if (this.approver.getDate_format().equals("") || this.approver.getDate_format().equals("null")) {
                                    this.approver.setDate_format("dd/MM/yyyy");
                                    this.approver.setDate_format_uppercase(this.approver.getDate_format().toUpperCase());
                                }
                            }
                        }
                    }
                    ApproverViewModel viewModel = this.approver.getViewModel();
                    this.approver.getPageNo();
                    this.approver.getNo_Record();
                    Context context = viewModel.context;
                    String url = ExtendedHoursUtils.newUrlBuilder(context).append(AppConstants.baseUrl).append(AppConstants.endpoint).toString();
                    // The filters are taken from the view model's fields as they stand at this
                    // moment, including fromDate, toDate and employeeCode.
                    JSONObject jSONObject4 = ExtendedHoursUtils.newRequestBody(context, R.string.empty_json, "getString(...)");
                    try {
                        jSONObject4.accumulate("moduleId", "7");
                        jSONObject4.accumulate("companyId", viewModel.companyId);
                        jSONObject4.accumulate("employeeId", viewModel.employeeId);
                        jSONObject4.accumulate("SessionKey", viewModel.sessionKey);
                        jSONObject4.accumulate("userCode", viewModel.userCode);
                        jSONObject4.accumulate("billable", "");
                        jSONObject4.accumulate("Status", "");
                        jSONObject4.accumulate("Employee_Code", viewModel.employeeCode);
                        jSONObject4.accumulate("fromDate", viewModel.fromDate);
                        jSONObject4.accumulate("toDate", viewModel.toDate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    new ApiClient(context).postPinChange(url, jSONObject4, new ApproverResponseCallback(viewModel, context, 2));
                    return;
                default:
                    // Unlike the optional blocks below, ApproverDashBoardCount must be present, or
                    // getJSONObject throws.
                    JSONObject jSONObject5 = response.getJSONObject("ApproverDashBoardCount");
                    if (jSONObject5.has("Table")) {
                        JSONArray jSONArray3 = jSONObject5.getJSONArray("Table");
                        if (jSONArray3.length() > 0) {
                            JSONObject jSONObject6 = jSONArray3.getJSONObject(0);
                            String trimmedString = ExtendedHoursUtils.getTrimmedString(jSONObject6, "N_PENDING", "getString(...)");
                            String trimmedString2 = ExtendedHoursUtils.getTrimmedString(jSONObject6, "N_APPROVED", "getString(...)");
                            String trimmedString3 = ExtendedHoursUtils.getTrimmedString(jSONObject6, "N_REJECTED", "getString(...)");
                            // A count that arrives as the text "null" becomes "0". For example,
                            // N_PENDING "null", N_APPROVED "5" and N_REJECTED "2" give the tabs
                            // "5", "2" and "0".
                            if (Intrinsics.areEqual(trimmedString, "null")) {
                                trimmedString = "0";
                            }
                            if (Intrinsics.areEqual(trimmedString2, "null")) {
                                trimmedString2 = "0";
                            }
                            if (Intrinsics.areEqual(trimmedString3, "null")) {
                                trimmedString3 = "0";
                            }
                            // The tab order is approved, rejected, pending: position 0 gets
                            // N_APPROVED, 1 gets N_REJECTED and 2 gets N_PENDING.
                            this.approver.getTabcount().set(0, trimmedString2);
                            this.approver.getTabcount().set(1, trimmedString3);
                            this.approver.getTabcount().set(2, trimmedString);
                        }
                    }
                    if (response.has("CorrectionType")) {
                        JSONObject jSONObject7 = response.getJSONObject("CorrectionType");
                        if (jSONObject7.has("Table")) {
                            // Both lists are cleared and rebuilt together, so position i in
                            // text_field_al matches position i in value_field_al, and "All" with
                            // an empty value leads at position 0.
                            this.approver.getText_field_al().clear();
                            this.approver.getValue_field_al().clear();
                            this.approver.getText_field_al().add("All");
                            this.approver.getValue_field_al().add(new CodePair("All", ""));
                            JSONArray jSONArray4 = jSONObject7.getJSONArray("Table");
                            int i = 0;
                            int length = jSONArray4.length();
                            while (i < length) {
                                JSONObject jSONObject8 = jSONArray4.getJSONObject(i);
                                String string4 = jSONObject8.getString("S_TEXT");
                                String string5 = jSONObject8.getString("S_VALUE");
                                this.approver.getText_field_al().add(string4);
                                this.approver.getValue_field_al().add(new CodePair(string4, string5));
                                i++;
                            }
                        }
                    }
                    // Runs whether or not either optional block was present.
                    this.approver.loadAfterApiCall();
                    return;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
