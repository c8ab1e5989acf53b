package listeners;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.employee.CodePair;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1PendingEmployee;

/**
 * The reply of the rectification type request: "All" with an empty id first, then each row of
 * Table1 (S_TEXT shown, S_VALUE sent). The list load's RectificationMaster rebuilds the same
 * lists, so whichever reply arrives last sets the choices.
 */
public final class PendingListLoader implements selectedValues.ResponseListener2 {
    public final Attendance_V1PendingEmployee fragment;

    public PendingListLoader(Attendance_V1PendingEmployee fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        fragment.rectificationTypeNames.clear();
        fragment.rectificationTypes.clear();
        fragment.rectificationTypeNames.add("All");
        fragment.rectificationTypes.add(new CodePair("All", ""));
        if (response.has("Table1")) {
            JSONArray rows = response.getJSONArray("Table1");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String text = row.getString("S_TEXT");
                fragment.rectificationTypeNames.add(text);
                fragment.rectificationTypes.add(new CodePair(text, row.getString("S_VALUE")));
            }
        }
    }

    @Override
    public void onError(String message, String title) {
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
