/*
 * Shows a pull-to-refresh list for the signed-in employee. onCreateView reads the session key,
 * company id and employee id from encrypted preferences. It wires a ResponseDispatcher as the
 * refresh listener, a task posted to the refresh layout and an item-click listener, each holding
 * this fragment. loadRejectedCancellations posts the ids with moduleId 12 and status R to
 * AppConstants.rejectedCancellationsPath and leaves the reply to a ResponseHandler holding this
 * fragment. setUserVisibleHint starts it at most once.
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

public class RejectedCancellationsFragment extends Fragment {
    /**
     * Static: shared across instances and overwritten by each onCreateView.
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
    /**
     * Becomes true only after setUserVisibleHint starts the request; nothing here resets it.
     */
    public boolean loaded = false;
    public final ArrayList entries = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View f = inflater.inflate(R.layout.fragment_rejected_cancellations, null, false);
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        // Missing keys come back as empty strings and are sent as such.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        listView = f.findViewById(R.id.listView);
        emptyView = f.findViewById(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) f.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(new ResponseDispatcher(27, this));
        refreshLayout.post(new RefreshTask(25, this));
        listView.setOnItemClickListener(new AttendanceListItemClickListener(26, this));
        return f;
    }

    public final void loadRejectedCancellations() {
        // The base URL and then the rejected-cancellations path are appended to the helper's
        // result for the refresh layout and true.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(this.refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.rejectedCancellationsPath).toString();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.accumulate("moduleId", "12");
            jsonObj.accumulate("empId", employeeId);
            jsonObj.accumulate("companyId", companyId);
            // Status R, where the other cancellation fragments send A or P, all with moduleId 12.
            jsonObj.accumulate("status", "R");
            jsonObj.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postJson(url, jsonObj, new ResponseHandler(8, this));
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass receives the same argument as the condition below.
        super.setUserVisibleHint(isVisibleToUser);
        // fetch the list only the first time the tab becomes visible
        if (isVisible() && isVisibleToUser && !loaded) {
            // The isVisible() check guarantees a shown view and so set ids. A true hint before
            // that leaves loaded false, so a later hint can still load.
            loadRejectedCancellations();
            loaded = true;
        }
    }
}
