/*
 * Handles the JSON results that the approver dashboard screen receives, choosing the work by the
 * variant given at construction. Variant 0 reads a message row and either reloads the dashboard
 * counts through the view model or shows a blocking dialog. Variant 1 sets the screen's date
 * format and then posts the filter request whose callback fills rejectedLiveData. Any other
 * variant fills the tab counts and the correction type lists, then calls loadAfterApiCall. It
 * reads from and writes to the approver screen's state and its view model.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.app.AlertDialog;
import android.content.Context;

import common.AppConstants;

import app.activity.DialogClickDispatcher;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.employee.CodePair;

import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import app.util.StringUtils;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

public final class DashBoardApproverResponseHandler extends Lambda implements Function1 {
    // selects which response this instance handles
    public final int variant;
    public final PlannedOvertimeRequest_DashBoardApprover approver;

    public DashBoardApproverResponseHandler(PlannedOvertimeRequest_DashBoardApprover approver, int variant) {
        super(1);
        this.variant = variant;
        this.approver = approver;
    }

    @Override
    public Object invoke(Object json) {
        switch (this.variant) {
            case 0:
                invoke((JSONObject) json);
                return Unit.INSTANCE;
            case 1:
                invoke((JSONObject) json);
                return Unit.INSTANCE;
            default:
                invoke((JSONObject) json);
                return Unit.INSTANCE;
        }
    }

    public final void invoke(JSONObject response) {
        try {
            switch (this.variant) {
                case 0: {
                    // If "Table" is missing or empty, variant 0 does nothing: it neither reloads
                    // the counts nor shows a dialog.
                    if (response.has("Table")) {
                        JSONArray table = response.getJSONArray("Table");
                        if (table.length() > 0) {
                            String message = table.getJSONObject(0).getString("Column1");
                            // An empty Column1 means there is no message, so only the counts are
                            // reloaded. Any other text is shown in a dialog that can't be
                            // cancelled, so the user must press Ok.
                            if (Intrinsics.areEqual(message, "")) {
                                this.approver.getViewModel().loadApproverDashboardCount();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this.approver.getContext());
                                builder.setCancelable(false);
                                builder.setMessage(message);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogClickDispatcher(17, this.approver));
                                builder.create().show();
                            }
                        }
                    }
                    return;
                }
                case 1: {
                    if (response.has("Table")) {
                        JSONArray table = response.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject row = table.getJSONObject(0);
                            // When DateFormat is missing, the screen keeps whatever format it
                            // already had.
                            if (row.has("DateFormat")) {
                                this.approver.setDate_format(row.getString("DateFormat"));
                            }
                            // getString turns a JSON null into the text "null", so that text and
                            // an empty value both fall back to "dd/MM/yyyy".
                            if (Intrinsics.areEqual(this.approver.getDate_format(), "") || Intrinsics.areEqual(this.approver.getDate_format(), "null")) {
                                this.approver.setDate_format("dd/MM/yyyy");
                            }
                            String dateFormat = this.approver.getDate_format();
                            Locale locale = Locale.getDefault();
                            // The upper-case copy uses the default locale. For example,
                            // "dd/MM/yyyy" becomes "DD/MM/YYYY".
                            this.approver.setDate_format_uppercase(dateFormat.toUpperCase(locale));
                        }
                    }
                    // The request below is sent even when "Table" is absent. It uses the filter
                    // values already stored on the view model.
                    PlannedOvertimeApproverViewModel viewModel = this.approver.getViewModel();
                    this.approver.getPageNo();
                    this.approver.getNo_Record();
                    Context context = viewModel.context;
                    String url = ExtendedHoursUtils.newStringBuilder(context)
                            .append(AppConstants.baseUrl).append(AppConstants.apiPath).toString();
                    JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                    try {
                        request.accumulate("moduleId", "6");
                        request.accumulate("companyId", viewModel.companyId);
                        request.accumulate("employeeId", viewModel.employeeId);
                        request.accumulate("SessionKey", viewModel.sessionKey);
                        request.accumulate("Status", viewModel.status);
                        request.accumulate("Employee_Code", viewModel.employeeCode);
                        request.accumulate("fromDate", viewModel.fromDate);
                        request.accumulate("toDate", viewModel.toDate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Callback variant 1 posts a successful RequestDetails to rejectedLiveData.
                    new ApiClient(context).postPinChange(url, request, new ApproverApiResponseCallback(viewModel, context, 1));
                    return;
                }
                default: {
                    // This branch needs ApproverDashBoardCount. Without it getJSONObject throws,
                    // and the exception is rethrown below.
                    JSONObject dashBoardCount = response.getJSONObject("ApproverDashBoardCount");
                    if (dashBoardCount.has("Table")) {
                        JSONArray table = dashBoardCount.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject row = table.getJSONObject(0);
                            String pending = ExtendedHoursUtils.readString(row, "N_PENDING", "getString(...)");
                            String approved = ExtendedHoursUtils.readString(row, "N_APPROVED", "getString(...)");
                            String rejected = ExtendedHoursUtils.readString(row, "N_REJECTED", "getString(...)");
                            // A count read as "null" is shown as "0". For example, N_PENDING null,
                            // N_APPROVED "3" and N_REJECTED "1" give the tabs "3", "1" and "0".
                            String pendingCount = Intrinsics.areEqual(pending, "null") ? "0" : pending;
                            String approvedCount = Intrinsics.areEqual(approved, "null") ? "0" : approved;
                            String rejectedCount = Intrinsics.areEqual(rejected, "null") ? "0" : rejected;
                            // The tab order is 0 approved, 1 rejected, 2 pending. List.set needs
                            // tabcount to already hold at least three entries, or it throws.
                            this.approver.getTabcount().set(0, approvedCount);
                            this.approver.getTabcount().set(1, rejectedCount);
                            this.approver.getTabcount().set(2, pendingCount);
                        }
                    }
                    if (response.has("CorrectionType")) {
                        JSONObject correctionType = response.getJSONObject("CorrectionType");
                        if (correctionType.has("Table")) {
                            // Both lists are cleared and refilled together so their positions stay
                            // aligned. "All", whose value is empty, always sits at index 0.
                            this.approver.getText_field_al().clear();
                            this.approver.getValue_field_al().clear();
                            this.approver.getText_field_al().add("All");
                            this.approver.getValue_field_al().add(new CodePair("All", ""));
                            JSONArray table = correctionType.getJSONArray("Table");
                            int length = table.length();
                            int index = 0;
                            while (index < length) {
                                JSONObject item = table.getJSONObject(index);
                                String text = item.getString("S_TEXT");
                                String value = item.getString("S_VALUE");
                                this.approver.getText_field_al().add(text);
                                // The loop moves forward only by the index that this call returns,
                                // so the loop's progress depends on that return value.
                                index = StringUtils.addPairAndIncrement(text, value, this.approver.getValue_field_al(), index, 1);
                            }
                        }
                    }
                    // This runs even when neither section is present, so the screen refreshes with
                    // the values it already had.
                    this.approver.loadAfterApiCall();
                    return;
                }
            }
        } catch (JSONException e) {
            // invoke cannot declare JSONException, so it is rethrown unwrapped
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
