package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

/**
 * Reads the approver dashboard's counts (under RequestDetails, as the module's other replies hold
 * them): type 0 the attendance tabs (DashboardCount.Table) into pendingCountResponse, any other
 * type the further tabs (DashboardCount.Table1) into countResponse; a type 0 reply with Table1 posts both.
 * A reply without the counts posts err_code 1, so the screen still builds its tabs. The reply's
 * correction types (CorrectionType.Table) go with the count, for the search popup.
 */
public final class DashboardCountListener implements ResponseListener2 {

    public final AttendanceApproverViewModel viewModel;
    public final Context context;
    public final int type;

    public DashboardCountListener(AttendanceApproverViewModel viewModel, Context context, int type) {
        this.viewModel = viewModel;
        this.context = context;
        this.type = type;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        JSONObject details = response.optJSONObject("RequestDetails");
        JSONObject dashboardCount = details == null ? null : details.optJSONObject("DashboardCount");
        // the attendance tabs' counts that come with the cancellation tabs' (Table1): those tabs' first
        if (type == 0 && dashboardCount != null && dashboardCount.has("Table1")) {
            new DashboardCountListener(viewModel, context, 1).onResponse(response);
        }
        AttendanceApproverViewModel.DashboardCount count = new AttendanceApproverViewModel.DashboardCount();
        count.err_code = 1;
        JSONObject correctionType = details == null ? null : details.optJSONObject("CorrectionType");
        if (correctionType != null && correctionType.has("Table")) {
            count.correctionTypes = correctionType.getJSONArray("Table");
        }
        String table = type == 0 ? "Table" : "Table1";
        if (dashboardCount != null && dashboardCount.has(table)) {
            JSONArray rows = dashboardCount.getJSONArray(table);
            if (rows.length() > 0) {
                JSONObject row = rows.getJSONObject(0);
                count.err_code = 0;
                count.totPendingForApproval = countOf(row, "N_PENDING");
                count.totApproved = countOf(row, "N_APPROVED");
                count.totRejected = countOf(row, "N_REJECTED");
                count.totCancelledByEmployee = countOf(row, "N_CANCELD");
            }
        }
        (type == 0 ? viewModel.pendingCountResponse : viewModel.countResponse).postValue(count);
    }

    /** The literal "null" and a missing count read as "0". */
    private static String countOf(JSONObject row, String name) {
        String value = row.optString(name, "0");
        return "null".equals(value) ? "0" : value;
    }

    @Override
    public final void onError(String message, String title) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
