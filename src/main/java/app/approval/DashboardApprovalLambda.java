/*
 * Kotlin one-argument callback that RegularizationDashboardApproval uses for two different
 * results, chosen by an index fixed at construction. Index 0 receives the date format string,
 * stores it with a default and an upper-cased copy, then builds a request-details body from the
 * screen's DashboardApprovalViewModel and sends it; ViewModelResponseCallback with variant 1
 * handles that reply. Any other index receives the dashboard JSON, rebuilds the screen's
 * rectification type lists and tab counts, then calls loadAfterApiCall. Both paths return Unit,
 * and any throwable, checked JSON errors included, leaves invoke unwrapped through rethrow.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.employee.CodePair;
import kotlin.jvm.functions.Function1;
import helpers.ListHelpers;
import common.AppConstants;
import kotlin.Unit;
import app.network2.ApiClient;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DashboardApprovalLambda extends Lambda implements Function1 {
    public final int index;
    public final RegularizationDashboardApproval approval;

    public DashboardApprovalLambda(RegularizationDashboardApproval approval, int index) {
        // Declares arity 1 to the Kotlin Lambda base, matching Function1.
        super(1);
        this.index = index;
        this.approval = approval;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            String zero = "0";
            RegularizationDashboardApproval approval = this.approval;
            switch (this.index) {
                case 0: {
                    // The argument must be a String; anything else fails this cast with
                    // ClassCastException.
                    approval.setDate_format(((String) obj).toString());
                    // Both an empty string and the literal text null fall back to dd/MM/yyyy.
                    if (Intrinsics.areEqual(approval.getDate_format(), "") || Intrinsics.areEqual(approval.getDate_format(), "null")) {
                        approval.setDate_format("dd/MM/yyyy");
                    }
                    // Locale.ROOT keeps the result independent of the device language; dd/MM/yyyy
                    // becomes DD/MM/YYYY.
                    String upperCase = approval.getDate_format().toUpperCase(Locale.ROOT);
                    approval.setDate_format_uppercase(upperCase);
                    DashboardApprovalViewModel viewModel = approval.getViewModel();
                    Context context = viewModel.context;
                    String endpoint = ExtendedHoursUtils.newStringBuilder(context)
                            .append(AppConstants.baseUrl).append(AppConstants.requestDetailsPath).toString();
                    JSONObject requestBody = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                    // A JSONException stops the remaining keys, but the partly filled body is
                    // still sent below.
                    try {
                        requestBody.accumulate("moduleId", "8");
                        requestBody.accumulate("submoduleId", "0");
                        requestBody.accumulate("employeeId", viewModel.employeeId);
                        requestBody.accumulate("companyId", viewModel.companyId);
                        requestBody.accumulate("role", viewModel.role);
                        requestBody.accumulate("userCode", viewModel.userCode);
                        requestBody.accumulate("SessionKey", viewModel.sessionKey);
                        requestBody.accumulate("employeeCode", viewModel.employeeCode);
                        requestBody.accumulate("employeeCodes", viewModel.employeeCodes);
                        requestBody.accumulate("fromDate", viewModel.fromDate);
                        requestBody.accumulate("toDate", viewModel.toDate);
                        requestBody.accumulate("RectificationId", viewModel.rectificationId);
                        requestBody.accumulate("status", viewModel.status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Variant 1 makes the callback post the reply's RequestDetails object to the
                    // view model's mutableRequestDetails.
                    new ApiClient(context).sendRequest(endpoint, requestBody, new ViewModelResponseCallback(viewModel, context, 1));
                    return unit;
                }
                default: {
                    JSONObject it = (JSONObject) obj;
                    JSONArray cutoffTable = it.getJSONObject("CutoffOfAlert").getJSONArray("Table");
                    if (cutoffTable.length() > 0) {
                        cutoffTable.getJSONObject(0).getString("Column1");
                    }
                    JSONObject rectificationType = it.getJSONObject("RectificationType");
                    if (rectificationType.has("Table")) {
                        // Both lists are cleared and seeded together so a position in the text
                        // list matches the same position in the value list, with All, paired to an
                        // empty value, always first.
                        approval.getValue_field_al().clear();
                        approval.getText_field_al().clear();
                        approval.getText_field_al().add("All");
                        approval.getValue_field_al().add(new CodePair("All", ""));
                        JSONArray typeTable = rectificationType.getJSONArray("Table");
                        int length = typeTable.length();
                        String text;
                        String value;
                        // Each row's S_TEXT is added to the text list in the body; its S_VALUE
                        // goes with the value list and the index to ListHelpers.addAndAdvance in
                        // the update, whose return becomes the next index.
                        for (int i = 0; i < length; i = ListHelpers.addAndAdvance(text, value, approval.getValue_field_al(), i, 1)) {
                            JSONObject row = typeTable.getJSONObject(i);
                            text = row.getString("S_TEXT");
                            value = row.getString("S_VALUE");
                            approval.getText_field_al().add(text);
                        }
                    }
                    JSONObject dashboardCount = it.getJSONObject("DashboardCount");
                    if (dashboardCount.has("Table")) {
                        JSONArray countTable = dashboardCount.getJSONArray("Table");
                        if (countTable.length() > 0) {
                            JSONObject counts = countTable.getJSONObject(0);
                            String cancelled = counts.getString("N_CANCELD");
                            String approved = counts.getString("N_APPROVED");
                            String rejected = counts.getString("N_REJECTED");
                            String pending = counts.getString("N_PENDING");
                            // Counts that come back as the text null are shown as 0.
                            String cancelledCount = Intrinsics.areEqual(cancelled, "null") ? "0" : cancelled;
                            String approvedCount = Intrinsics.areEqual(approved, "null") ? "0" : approved;
                            String rejectedCount = Intrinsics.areEqual(rejected, "null") ? "0" : rejected;
                            String pendingCount = !Intrinsics.areEqual(pending, "null") ? pending : zero;
                            // Tab positions are approved, rejected, pending and cancelled, which
                            // differs from the order the counts are read in.
                            approval.getTabcount().set(0, approvedCount);
                            approval.getTabcount().set(1, rejectedCount);
                            approval.getTabcount().set(2, pendingCount);
                            approval.getTabcount().set(3, cancelledCount);
                        }
                    }
                    // Runs whether or not the type and count tables were present, so in that case
                    // the screen loads with its previous lists and counts.
                    approval.loadAfterApiCall();
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException so this throw statement satisfies the
            // compiler, though it never actually returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
