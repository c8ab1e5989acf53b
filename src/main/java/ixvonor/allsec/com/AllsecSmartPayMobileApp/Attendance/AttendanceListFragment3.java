/*
 * Shows the signed-in employee's attendance requests in a pull-to-refresh list. onCreateView reads
 * the session key, company id and employee id from the "mypre" preferences and hands the list and
 * refresh layout to helper objects built with a type number and this fragment. The first load
 * starts from setUserVisibleHint once the fragment is both visible and shown to the user.
 * fetchRequests then posts a JSON body to the request-list endpoint and passes the reply to a
 * response callback.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import common.AppConstants;
import app.adapters2.EntryAdapter;
import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.RefreshTask;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import callbacks.ApiResponseCallback;
import constants.ApiConstants;
import utils.SharedPrefsHelper;
import models.AttendanceListItem;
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

public class AttendanceListFragment3 extends Fragment {

    /**
     * Static, so every instance shares one reference, and each onCreateView replaces it.
     */
    public static SharedPreferences prefs;

    public TextView emptyView;
    public ListView listView;
    public SwipeRefreshLayout refreshLayout;

    public final ArrayList requestList = new ArrayList();
    public boolean loaded = false;
    public String employeeId;
    public String sessionKey;
    public String companyId;

    public AttendanceListItem[] items;
    public EntryAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's root view gets no parent layout params, and the fragment
        // machinery attaches the returned view.
        View v = inflater.inflate(R.layout.fragment_my_att, null, false);
        prefs = SharedPrefsHelper.getPreferences(getActivity(), "mypre");
        prefs.edit();

        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");

        listView = (ListView) v.findViewById(R.id.myattListView);
        listView.setOnItemClickListener(new AttendanceListItemClickListener(2, this));

        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout_attendance);
        refreshLayout.setOnRefreshListener(new ApiResponseCallback(3, this));
        emptyView = (TextView) v.findViewById(R.id.emptylistTextView_attendance);

        // View.post queues the task on the UI thread, so it runs after the view is attached rather
        // than during inflation.
        refreshLayout.post(new RefreshTask(2, this));
        return v;
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        // `z` also gates the first load.
        super.setUserVisibleHint(z);
        // isVisible needs the fragment added and its view shown, and z says whether the user can
        // see this page. loaded is set only after fetchRequests returns, so if that call throws,
        // the first load is still pending.
        if (isVisible()) {
            if (z && !loaded) {
                fetchRequests();
                loaded = true;
            }
        }
    }

    public final void fetchRequests() {
        StringBuilder urlBuilder = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(refreshLayout, true);
        urlBuilder.append(AppConstants.baseUrl);
        urlBuilder.append(ApiConstants.requestListPath);
        String fullUrl = urlBuilder.toString();

        JSONObject jsonContent = new JSONObject();

        try {
            jsonContent.accumulate("moduleId", "2");
            jsonContent.accumulate("empId", this.employeeId);
            jsonContent.accumulate("companyId", this.companyId);
            jsonContent.accumulate("status", "C");
            jsonContent.accumulate("SessionKey", this.sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(getActivity()).postRequest(fullUrl, jsonContent, new ApiResponseCallback(16, this));
    }
}
