/*
 * Shows the approver's rejected attendance requests in a pull-to-refresh list. onCreateView reads
 * session values from encrypted preferences and binds the list, refresh layout and empty-state
 * text, with ApiResponseCallback kind 5 as the refresh listener. loadRejectedAttendance posts
 * status "R", module "10" and role "RM" with the employee and company ids, and ApiResponseCallback
 * kind 23 receives the reply. As on the pending screen, the first load runs only once the fragment
 * is visible to the user, and dataLoaded blocks repeats.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapters2.SelectableArrayAdapter;
import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.RefreshTask;
import common.AppConstants;
import models.AttendanceRequestItem;
import app.network2.ApiClient;
import callbacks.ApiResponseCallback;
import app.boxes.AppUtils;

public class RejectedAttendanceFragment extends Fragment {
    /**
     * Static, so every instance shares it; each onCreateView reassigns it.
     */
    public static SharedPreferences preferences;
    public String sessionKey, companyId, employeeId;


    public ListView listView;
    public SelectableArrayAdapter adapter;
    public AttendanceRequestItem[] items;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText;
    public final ArrayList pendingItems = new ArrayList<>();

    public boolean dataLoaded = false;

    public RejectedAttendanceFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.approver_tab_requests_buffer, null, false);

        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();


        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        listView = (ListView) v.findViewById(R.id.list);
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new ApiResponseCallback(5, this));
        emptyText = (TextView) v.findViewById(R.id.emptyViewText);
        // Posting defers the task until the refresh layout's queue runs it, after the view has
        // been returned.
        swipeRefresh.post(new RefreshTask(7, this));
        listView.setOnItemClickListener(new AttendanceListItemClickListener(7, this));
        return v;
    }


    public final void loadRejectedAttendance() {

        // Same endpoint as the pending screen; only the request body differs.
        StringBuilder url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(swipeRefresh, true);
        url.append(AppConstants.baseUrl).append(AppConstants.attendanceEndpoint);
        String status = "R";
        // Unlike the pending screen, this body adds a role field and uses module "10".
        String moduleId = "10";
        String role = "RM";
        getResources().getString(R.string.empty_json);
        JSONObject data = new JSONObject();
        try {
            data.accumulate("moduleId", moduleId);
            data.accumulate("empId", employeeId);
            data.accumulate("companyId", companyId);
            data.accumulate("status", status);
            data.accumulate("role", role);
            data.accumulate("SessionKey", sessionKey);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply goes to ApiResponseCallback kind 23 rather than to a handler in this package.
        new ApiClient(getActivity()).postPinChange(url.toString(), data, new ApiResponseCallback(23, this));
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Needs a created view (isVisible) and the user's focus; dataLoaded is set only after the
        // request has been started.
        if (isVisible() && isVisibleToUser && !dataLoaded) {
            loadRejectedAttendance();
            dataLoaded = true;
        }
    }
}
