package listener;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.common.shared.model.dynamic.AttendanceRecord;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingEmployee;

/**
 * The reply of a further page: on a 200 its rows are appended to the list. An empty page marks
 * the end, and no further page is asked for until the list is loaded again.
 */
public final class PendingScrollLoadListener implements selectedValues.ResponseListener2 {
    public final Leave_V1PendingEmployee fragment;

    public PendingScrollLoadListener(Leave_V1PendingEmployee fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        if (response.getJSONObject("AuthenticationResponse").getString("ResponseCode").equals("200")) {
            JSONObject dashboardDetails = response.getJSONObject("RequestDetails").getJSONObject("DashboardDetails");
            if (dashboardDetails.has("Table")) {
                JSONArray table = dashboardDetails.getJSONArray("Table");
                if (table.length() == 0) {
                    fragment.isLoading = true;
                }
                for (int i = 0; i < table.length(); i++) {
                    fragment.pendingLeaves.add(new AttendanceRecord(table.getJSONObject(i)));
                }
                fragment.adapter.notifyDataSetChanged();
            }
        }
        fragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onError(String message, String title) {
        fragment.swipeRefresh.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
