/*
 * Shows a pull-to-refresh list for the signed-in employee. onCreateView reads the session key,
 * company id and employee id from encrypted preferences. It wires a PermissionResultCallback as
 * the refresh listener, a task posted to the refresh layout and an item-click listener, each
 * holding this fragment. loadRejectedLeaves posts the ids with moduleId 2 and status R to
 * AppConstants.rejectedLeavesPath and hands the reply to a ResponseHandler holding this fragment.
 * setUserVisibleHint triggers it once.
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
import callbacks.PermissionResultCallback;
import response.ResponseHandler;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RejectedLeaveFragment extends Fragment {

    /**
     * The same list object stays with the instance when the view is rebuilt.
     */
    public final ArrayList entries = new ArrayList();
    public boolean loaded = false;
    /**
     * Static: one reference for all instances, reassigned through this in onCreateView.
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

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View f = inflater.inflate(R.layout.fragment_rejected_leave, null, false);
        this.prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        // Absent keys yield empty strings, which go into the request as they are.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        listView = f.findViewById(R.id.rejectedLeaveList);

        emptyView = f.findViewById(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) f.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(new PermissionResultCallback(28, this));
        refreshLayout.post(new RefreshTask(27, this));
        listView.setOnItemClickListener(new AttendanceListItemClickListener(28, this));
        return f;
    }

    public final void loadRejectedLeaves() {
        // The helper receives the refresh layout and true; the base URL and the path are appended
        // in that order.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(this.refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.rejectedLeavesPath).toString();
        JSONObject jsonObj = new JSONObject();

        getResources().getString(R.string.web_service_autherization_key);
        try {
            jsonObj.accumulate("moduleId", "2");
            jsonObj.accumulate("empId", employeeId);
            jsonObj.accumulate("companyId", companyId);
            // Status R with moduleId 2, while the other leave fragments send A or P.
            jsonObj.accumulate("status", "R");
            jsonObj.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postJson(url, jsonObj, new ResponseHandler(10, this));
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass is passed the argument that arrives.
        super.setUserVisibleHint(isVisibleToUser);
        // fetch the list only the first time the tab becomes visible
        if (isVisible() && isVisibleToUser && !loaded) {
            // isVisible() implies that onCreateView has run and the view is shown, so the ids are
            // set. A true hint before then is ignored, and loaded stays false.
            loadRejectedLeaves();
            loaded = true;
        }
    }
}
