/*
 * Builds a pull-to-refresh list screen for the signed-in employee. onCreateView reads the session
 * key, company id and employee id from the encrypted preferences file mypre. It also wires a
 * refresh listener, a task posted to the refresh layout and an item-click listener, each given
 * this fragment. loadCancellations posts those ids with moduleId 12 and status A to the path in
 * AppConstants.approvedCancellationsPath, and a ResponseHandler holding this fragment takes the
 * reply. setUserVisibleHint starts that request at most once per instance.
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

public class ApprovedCancellationsFragment extends Fragment {

    /**
     * Static, so every instance shares one reference and each onCreateView overwrites it.
     */
    public static SharedPreferences prefs;
    public LeaveEmployeeItem[] items;
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public ListView listView;
    public EmployeeListAdapter adapter;
    public TextView emptyView;
    public SwipeRefreshLayout refreshLayout;
    public final ArrayList entries = new ArrayList();
    /**
     * Set only after setUserVisibleHint starts a load, and never cleared in this class.
     */
    public boolean loaded = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View f = inflater.inflate(R.layout.fragment_approved_cancellations, null, false);
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        // A missing key gives an empty string, which is then sent unchanged in the request.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        listView = f.findViewById(R.id.listView);
        refreshLayout = (SwipeRefreshLayout) f.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(new ResponseHandler(26, this));
        refreshLayout.post(new RefreshTask(23, this));
        emptyView = f.findViewById(R.id.empty_text);
        listView.setOnItemClickListener(new AttendanceListItemClickListener(24, this));
        return f;
    }

    public final void loadCancellations() {
        // The helper gets the refresh layout and true; the base URL and then the endpoint path are
        // appended to its result.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(this.refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.approvedCancellationsPath).toString();
        getResources().getString(R.string.web_service_autherization_key);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.accumulate("moduleId", "12");
            jsonObj.accumulate("empId", employeeId);
            jsonObj.accumulate("companyId", companyId);
            jsonObj.accumulate("status", "A");
            jsonObj.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postJson(url, jsonObj, new ResponseHandler(6, this));
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass receives the argument as given.
        super.setUserVisibleHint(isVisibleToUser);
        // fetch the list only the first time the tab becomes visible
        if (isVisible() && isVisibleToUser && !loaded) {
            // isVisible() needs an attached, shown view, so onCreateView has already filled the
            // ids. A true hint that arrives earlier changes nothing and leaves loaded false for a
            // later hint.
            loadCancellations();
            loaded = true;
        }
    }
}
