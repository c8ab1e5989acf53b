/*
 * Processes the JSON answers the approver dashboard receives, with one branch per index. Branch 0
 * reads a single message and either asks ApproverViewModel for employee data or shows the message
 * in a non-cancelable dialog. Branch 1 stores the date format on the dashboard, then sends the
 * status and date filters; ApproverResponseCallback puts the answer into the view model's
 * secondaryDetails. The last branch fills the tab counts and the correction type lists, then calls
 * loadAfterApiCall. Any exception thrown inside the typed invoke leaves it unchanged through
 * rethrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import android.app.AlertDialog;
import android.content.Context;

import app.activity.DialogClickDispatcher;
import app.employee.CodePair;
import app.network2.ApiClient;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import common.AppConstants;

import java.util.Locale;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

// Handles the dashboard's API results; the index selects which result is being handled.
public final class ApproverDashBoardResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final OBRequest_DashBoardApprover dashBoardApprover;

    public ApproverDashBoardResponseHandler(OBRequest_DashBoardApprover approver, int index) {
        // super(1) gives the Kotlin lambda an arity of one, matching Function1.
        super(1);
        this.index = index;
        this.dashBoardApprover = approver;
    }

    @Override
    public final Object invoke(Object obj) {
        // The generic entry point casts its argument to JSONObject, so any other type fails with
        // ClassCastException; once the typed invoke finishes, it returns Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                invoke((JSONObject) obj);
                return unit;
            case 1:
                invoke((JSONObject) obj);
                return unit;
            default:
                invoke((JSONObject) obj);
                return unit;
        }
    }

    public final void invoke(JSONObject result) {
        try {
            int index = this.index;
            OBRequest_DashBoardApprover approver = this.dashBoardApprover;
            switch (index) {
                case 0:
                    // A missing or empty Table does nothing: no dialog and no request.
                    if (result.has("Table")) {
                        JSONArray table = result.getJSONArray("Table");
                        if (table.length() > 0) {
                            // Only the first row's Column1 is read. An empty string leads to
                            // fetchEmployeeData, and any other text, including "null", is shown in
                            // the dialog.
                            String message = table.getJSONObject(0).getString("Column1");
                            if (Intrinsics.areEqual(message, "")) {
                                approver.getViewModel().fetchEmployeeData();
                                return;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(approver.getContext());
                            // Back or an outside touch cannot dismiss the dialog; its Ok button
                            // runs DialogClickDispatcher with index 8 on the dashboard.
                            builder.setCancelable(false);
                            builder.setMessage(message);
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new DialogClickDispatcher(8, approver));
                            AlertDialog create = builder.create();
                            create.show();
                            return;
                        }
                        return;
                    }
                    return;
                case 1: {
                    if (result.has("Table")) {
                        JSONArray table = result.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject row = table.getJSONObject(0);
                            // DateFormat is optional; without it, the dashboard keeps its earlier
                            // date_format, which is then checked like a fresh one.
                            if (row.has("DateFormat")) {
                                String dateFormat = row.getString("DateFormat");
                                Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(...)");
                                approver.setDate_format(dateFormat);
                            }
                            // An empty format, or the text "null" that getString returns for a
                            // JSON null, falls back to "dd/MM/yyyy".
                            if (Intrinsics.areEqual(approver.getDate_format(), "") || Intrinsics.areEqual(approver.getDate_format(), "null")) {
                                approver.setDate_format("dd/MM/yyyy");
                            }
                            String date_format = approver.getDate_format();
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            // Upper-casing uses the default locale, so "dd/MM/yyyy" becomes
                            // "DD/MM/YYYY".
                            String upperCase = date_format.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            approver.setDate_format_uppercase(upperCase);
                        }
                    }
                    // This request is sent even when Table is missing or empty, using whatever
                    // date format was already set.
                    ApproverViewModel viewModel = approver.getViewModel();
                    approver.getPageNo();
                    approver.getNo_Record();
                    Context context = viewModel.context;
                    String url = ExtendedHoursUtils.urlBuilder(context)
                            .append(AppConstants.baseUrl).append(AppConstants.servicePath).toString();
                    JSONObject jsonobject = ExtendedHoursUtils.jsonFromResource(context, R.string.empty_json, "getString(...)");
                    try {
                        // Every value is read from the view model at this moment, so the filters
                        // must be set before this branch runs. A JSONException is only printed,
                        // and the request goes out with the keys added so far.
                        jsonobject.accumulate("moduleId", "6");
                        jsonobject.accumulate("companyId", viewModel.companyId);
                        jsonobject.accumulate("employeeId", viewModel.employeeId);
                        jsonobject.accumulate("SessionKey", viewModel.sessionKey);
                        jsonobject.accumulate("Status", viewModel.status);
                        jsonobject.accumulate("Employee_Code", viewModel.employeeCode);
                        jsonobject.accumulate("fromDate", viewModel.fromDate);
                        jsonobject.accumulate("toDate", viewModel.toDate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Callback index 1 puts a successful RequestDetails into the view model's
                    // secondaryDetails holder.
                    new ApiClient(context).postPinChange(url, jsonobject, new ApproverResponseCallback(viewModel, context, 1));
                    return;
                }
                default: {
                    // ApproverDashBoardCount is required: getJSONObject throws when it is absent,
                    // and nothing below runs, not even loadAfterApiCall.
                    JSONObject dashBoardCount = result.getJSONObject("ApproverDashBoardCount");
                    if (dashBoardCount.has("Table")) {
                        JSONArray countTable = dashBoardCount.getJSONArray("Table");
                        if (countTable.length() > 0) {
                            JSONObject countRow = countTable.getJSONObject(0);
                            String pending = ExtendedHoursUtils.readString(countRow, "N_PENDING", "getString(...)");
                            String approved = ExtendedHoursUtils.readString(countRow, "N_APPROVED", "getString(...)");
                            String rejected = ExtendedHoursUtils.readString(countRow, "N_REJECTED", "getString(...)");
                            // The text "null" is shown as zero; for example, N_APPROVED "4",
                            // N_REJECTED "1" and N_PENDING "null" give tabcount "4", "1", "0".
                            String pendingCount = Intrinsics.areEqual(pending, "null") ? "0" : pending;
                            String approvedCount = Intrinsics.areEqual(approved, "null") ? "0" : approved;
                            String rejectedCount = Intrinsics.areEqual(rejected, "null") ? "0" : rejected;
                            // Tab order differs from read order: slot 0 is approved, 1 rejected
                            // and 2 pending. set replaces existing entries, so tabcount must
                            // already hold three.
                            approver.getTabcount().set(0, approvedCount);
                            approver.getTabcount().set(1, rejectedCount);
                            approver.getTabcount().set(2, pendingCount);
                        }
                    }
                    if (result.has("CorrectionType")) {
                        JSONObject correctionType = result.getJSONObject("CorrectionType");
                        if (correctionType.has("Table")) {
                            // Both lists are rebuilt from scratch, each starting with an "All"
                            // entry whose value code is empty, so the two lists start aligned at
                            // position 0.
                            approver.getText_field_al().clear();
                            approver.getValue_field_al().clear();
                            approver.getText_field_al().add("All");
                            approver.getValue_field_al().add(new CodePair("All", ""));
                            JSONArray typeTable = correctionType.getJSONArray("Table");
                            Intrinsics.checkNotNullExpressionValue(typeTable, "getJSONArray(...)");
                            int length = typeTable.length();
                            int i = 0;
                            while (i < length) {
                                JSONObject typeRow = typeTable.getJSONObject(i);
                                String text = typeRow.getString("S_TEXT");
                                String value = typeRow.getString("S_VALUE");
                                approver.getText_field_al().add(text);
                                // The loop advances only through the index that addPairAndAdvance
                                // returns, given the step 1, so that call must return a larger
                                // index or the loop never ends.
                                i = StringUtils.addPairAndAdvance(text, value, approver.getValue_field_al(), i, 1);
                            }
                        }
                    }
                    // Runs even when the count table or CorrectionType is absent, as long as
                    // ApproverDashBoardCount itself was present.
                    approver.loadAfterApiCall();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The exception leaves unchanged rather than wrapped, so callers see the original
            // JSONException or other exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the same exception object is thrown; the
        // RuntimeException return type only lets callers write throw so that the compiler sees the
        // branch end.
        throw (T) thrown;
    }
}
