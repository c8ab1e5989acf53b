/*
 * Shows a pull-to-refresh list for the signed-in employee. onCreateView reads the session key,
 * company id and employee id from encrypted preferences. It wires a PermissionResultCallback as
 * the refresh listener, a task posted to the refresh layout and an item-click listener, each given
 * this fragment. loadPendingCancellations posts the ids with moduleId 12 and status P to
 * AppConstants.pendingCancellationsPath, and a ResponseHandler holding this fragment gets the
 * reply. setUserVisibleHint starts it at most once.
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

public class PendingCancellationsFragment extends Fragment {

    public final ArrayList entries = new ArrayList();
    /**
     * Flipped to true only in setUserVisibleHint, after the first request; nothing here resets it.
     */
    public boolean loaded = false;
    /**
     * One static reference, shared by every instance and replaced in each onCreateView.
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
        View f = inflater.inflate(R.layout.fragment_pending_cancellations, null, false);
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        // Absent keys give empty strings, which are sent unchanged.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        listView = f.findViewById(R.id.listView);
        emptyView = f.findViewById(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) f.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(new PermissionResultCallback(27, this));
        refreshLayout.post(new RefreshTask(24, this));
        listView.setOnItemClickListener(new AttendanceListItemClickListener(25, this));
        return f;
    }

    public final void loadPendingCancellations() {
        // The helper receives the refresh layout and true; the base URL and then the path follow,
        // in that order.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(this.refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.pendingCancellationsPath).toString();
        getResources().getString(R.string.web_service_autherization_key);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.accumulate("moduleId", "12");
            jsonObj.accumulate("empId", employeeId);
            jsonObj.accumulate("companyId", companyId);
            // The status is P here, against A and R in ApprovedCancellationsFragment and
            // RejectedCancellationsFragment. Those also send moduleId 12, but to other paths.
            jsonObj.accumulate("status", "P");
            jsonObj.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postJson(url, jsonObj, new ResponseHandler(7, this));
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass is told the visibility the pager reports.
        super.setUserVisibleHint(isVisibleToUser);
        // fetch the list only the first time the tab becomes visible
        if (isVisible() && isVisibleToUser && !loaded) {
            // Because isVisible() requires a shown view, onCreateView has set the ids first. An
            // earlier true hint does nothing and keeps loaded false.
            loadPendingCancellations();
            loaded = true;
        }
    }
}
