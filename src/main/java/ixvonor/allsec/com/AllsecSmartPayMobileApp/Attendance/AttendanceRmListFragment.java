/*
 * Lists attendance requests fetched with role "RM" in a pull-to-refresh list. It follows the same
 * flow as the employee's own request list. onCreateView loads the session fields from the "mypre"
 * preferences and attaches a refresh callback, a first-load task and a row-click listener.
 * setUserVisibleHint triggers fetchRmRequests once, when the page is both visible and shown.
 * fetchRmRequests posts the JSON body and hands the reply to an ApiResponseCallback tagged 17.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import common.AppConstants;
import app.adapters2.SelectableArrayAdapter;
import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.RefreshTask;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import callbacks.ApiResponseCallback;
import constants.ApiConstants;
import utils.SharedPrefsHelper;
import listeners.SwipeRefreshCallback;
import models.AttendanceRequestItem;
import app.network2.ApiClient;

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

public class AttendanceRmListFragment extends Fragment {

    /**
     * Static and shared by all instances, and overwritten by each onCreateView.
     */
    public static SharedPreferences prefs;
    public TextView emptyView;
    public ListView listView;

    public AttendanceRequestItem[] items;

    public SelectableArrayAdapter adapter;

    public final ArrayList entries = new ArrayList();
    /**
     * Guards the first load only. Nothing in this class clears it, so later reloads are left to
     * the refresh callback.
     */
    public boolean loaded = false;
    public String employeeId;
    public String sessionKey;
    public SwipeRefreshLayout refreshLayout;
    public String companyId;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_team_request, null, false);
        prefs = SharedPrefsHelper.getPreferences(getActivity(), "mypre");
        prefs.edit();

        prefs.getString("mobileUserName", "");

        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        // Missing keys give empty strings, which fetchRmRequests sends as they are.
        employeeId = prefs.getString("employeeId", "");
        listView = (ListView) v.findViewById(R.id.myattListView);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout_attendance);
        // Pull-to-refresh goes to a SwipeRefreshCallback, while the first-load task posted below
        // is a RefreshTask. Both are tagged 3 and bound to this fragment.
        refreshLayout.setOnRefreshListener(new SwipeRefreshCallback(3, this));

        emptyView =  v.findViewById(R.id.emptylistTextView_attendance);
        refreshLayout.post(new RefreshTask(3, this));
        listView.setOnItemClickListener(new AttendanceListItemClickListener(3, this));
        return v;
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        // super receives `z` as given. `z` also gates the first load.
        super.setUserVisibleHint(z);
        // Both conditions must hold, and loaded is set only after the fetch returns without
        // throwing, so the request is sent at most once from here per instance.
        if (isVisible()) {
            if (z && !loaded) {
                fetchRmRequests();
                loaded = true;
            }

        }
    }

    public final void fetchRmRequests() {
        StringBuilder urlBuilder = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(refreshLayout, true);
        urlBuilder.append(AppConstants.baseUrl);
        urlBuilder.append(ApiConstants.requestListPath);
        String fullUrl = urlBuilder.toString();

        getResources().getString(R.string.ttl_error);
        JSONObject jsonContent = new JSONObject();
        try {
            // Unlike the employee's own list, this body uses module "10" and adds a "role" field
            // of "RM".
            jsonContent.accumulate("moduleId", "10");
            jsonContent.accumulate("empId", employeeId);
            jsonContent.accumulate("companyId", companyId);
            jsonContent.accumulate("status", "C");
            jsonContent.accumulate("role", "RM");
            jsonContent.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(getActivity()).postRequest(fullUrl, jsonContent, new ApiResponseCallback(17, this));
    }
}
