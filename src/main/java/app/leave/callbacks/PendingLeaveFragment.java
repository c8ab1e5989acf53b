/*
 * Lists records for the signed-in employee, with pull-to-refresh and scroll restore. onCreateView
 * reads the session key, company id and employee id from encrypted preferences, creates a fresh
 * entries list and wires the refresh, posted-task and item-click callbacks. loadPendingLeaves
 * posts the ids with moduleId 2 and status P to AppConstants.pendingLeavesPath and passes the
 * reply to a ResponseHandler holding this fragment. The first visible-tab hint that arrives while
 * the view is shown triggers that request, once.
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
import app.network2.ApiClient;
import response.ResponseHandler;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingLeaveFragment extends Fragment {

    public static SharedPreferences prefs;
    /**
     * Null until onCreateView, which replaces it with a new empty list each time the view is
     * rebuilt.
     */
    public ArrayList entries;
    public LeaveEmployeeItem[] items;
    public String employeeId;
    public String companyId;
    public String sessionKey;
    public ListView listView;
    public SwipeRefreshLayout refreshLayout;
    public EmployeeListAdapter adapter;
    public TextView emptyView;
    /**
     * Starts at 0, so before any pause the restore in onResume shows the top row.
     */
    public int scrollPosition = 0;

    /**
     * Never cleared in this class, so a rebuilt view does not fetch again through
     * setUserVisibleHint.
     */
    public boolean loaded = false;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View f = inflater.inflate(R.layout.fragment_pending_leave, null, false);
        emptyView = f.findViewById(R.id.empty_text);
        this.prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        listView = f.findViewById(R.id.listView);
        this.entries = new ArrayList();
        refreshLayout = (SwipeRefreshLayout) f.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(new ResponseHandler(27, this));
        refreshLayout.post(new RefreshTask(26, this));
        listView.setOnItemClickListener(new AttendanceListItemClickListener(27, this));
        return f;
    }

    public final void loadPendingLeaves() {
        // The refresh layout and true go to the helper; then the base URL and the pending-leave
        // path are appended.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(this.refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.pendingLeavesPath).toString();
        getActivity().getResources().getString(R.string.web_service_autherization_key);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.accumulate("moduleId", "2");
            jsonObj.accumulate("empId", employeeId);
            jsonObj.accumulate("companyId", companyId);
            // Status P with moduleId 2; the other leave fragments send A or R, each to its own
            // path.
            jsonObj.accumulate("status", "P");
            jsonObj.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postJson(url, jsonObj, new ResponseHandler(9, this));
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass receives the argument as given.
        super.setUserVisibleHint(isVisibleToUser);
        // fetch the list only the first time the tab becomes visible
        if (isVisible() && isVisibleToUser && !loaded) {
            // isVisible() needs an attached, shown view, so the ids from onCreateView are already
            // set. A true hint that comes earlier is a no-op.
            loadPendingLeaves();
            loaded = true;
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Restore previous state scroll position
        listView.setSelectionFromTop(scrollPosition, 0);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Save current scroll position
        scrollPosition = listView.getFirstVisiblePosition();
    }
}
