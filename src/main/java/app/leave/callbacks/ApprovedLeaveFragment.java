/*
 * Lists records for the signed-in employee in a pull-to-refresh list and keeps its scroll position
 * across pause and resume. onCreateView loads the session key, company id and employee id from
 * encrypted preferences and wires the refresh, posted-task and item-click callbacks. loadLeaves
 * posts those ids with moduleId 2 and status A to AppConstants.approvedLeavesPath and hands the
 * reply to a ResponseHandler holding this fragment. setUserVisibleHint starts that request at most
 * once per instance.
 */
package app.leave.callbacks;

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

import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.RefreshTask;
import app.boxes.AppUtils;
import app.leave.adapters.EmployeeListAdapter;
import app.leave.model.LeaveEmployeeItem;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import response.ResponseHandler;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovedLeaveFragment extends Fragment {

    /**
     * Static field written through this in onCreateView; all instances share it, and the latest
     * view creation wins.
     */
    public static SharedPreferences prefs;
    public LeaveEmployeeItem[] items;
    public String employeeId;
    public String companyId;
    public String sessionKey;
    public ListView listView;
    public SwipeRefreshLayout refreshLayout;
    public EmployeeListAdapter adapter;
    public TextView emptyView;

    public final ArrayList entries = new ArrayList();
    /**
     * Row index saved by onPause and applied by onResume. It starts at 0, so the first resume
     * shows the top.
     */
    public int scrollPosition = 0;

    public boolean loaded = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View f = inflater.inflate(R.layout.fragment_approved_leave, null, false);
        emptyView = f.findViewById(R.id.empty_text);
        this.prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");

        listView = f.findViewById(R.id.approvedLeaveList);
        refreshLayout = (SwipeRefreshLayout) f.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(new ResponseDispatcher(26, this));
        refreshLayout.post(new RefreshTask(22, this));
        listView.setOnItemClickListener(new AttendanceListItemClickListener(23, this));
        return f;
    }

    public final void loadLeaves() {
        // The base URL and then the leave path are appended to what the helper returns for the
        // refresh layout and true.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(this.refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.approvedLeavesPath).toString();
        getResources().getString(R.string.web_service_autherization_key);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.accumulate("moduleId", "2");
            jsonObj.accumulate("empId", employeeId);
            jsonObj.accumulate("companyId", companyId);
            jsonObj.accumulate("status", "A");
            jsonObj.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postJson(url, jsonObj, new ResponseHandler(5, this));
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass receives the real argument, as the check below does.
        super.setUserVisibleHint(isVisibleToUser);
        // fetch the list only the first time the tab becomes visible
        if (isVisible() && isVisibleToUser && !loaded) {
            // The isVisible() test means onCreateView has already run, so the ids are set. A true
            // hint before the view is shown leaves loaded false for a later try.
            loadLeaves();
            loaded = true;
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Offset 0 puts the saved row's top at the list's top edge, so a row that was half
        // scrolled off comes back fully shown.
        listView.setSelectionFromTop(scrollPosition, 0);
    }

    @Override
    public final void onPause() {
        super.onPause();
        scrollPosition = listView.getFirstVisiblePosition();
    }
}
