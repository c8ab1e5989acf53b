package listeners;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1PendingEmployee;
import parsers.DashboardParser;

/**
 * The reply of a further page of the pending list: on a 200 its rows are appended to the list. An
 * empty page marks the end, and no further page is asked for until the list is loaded again. After
 * a page with rows, or a failed request, the next page may be asked for.
 */
public final class LoadMoreListener implements selectedValues.ResponseListener2 {
    public final Attendance_V1PendingEmployee fragment;

    public LoadMoreListener(Attendance_V1PendingEmployee fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        if (response.getJSONObject("AuthenticationResponse").getString("ResponseCode").equals("200")) {
            JSONArray table = response.getJSONObject("RequestDetails").getJSONObject("DashboardDetails").getJSONArray("Table");
            fragment.loading = table.length() == 0;
            for (int i = 0; i < table.length(); i = DashboardParser.parseItem(table.getJSONObject(i), fragment.items, i, 1));
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String message, String title) {
        fragment.loading = false;
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
