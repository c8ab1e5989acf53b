/*
 * Shows the current user's pending requests in a pull-to-refresh list. onCreateView reads session
 * values from encrypted preferences and binds an empty list to a RecordArrayAdapter. It also wires
 * refresh, a posted initial runnable and item clicks to helper objects that receive this fragment.
 * loadPendingRequests posts the Pending query, whose reply goes to ApiResponseCallback kind 20,
 * and setUserVisibleHint triggers it at most once per instance.
 */
package app.travel.approval;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.RecordArrayAdapter;
import app.boxes.AppUtils;
import app.network2.ApiClient;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.ItemClickDispatcher;

import common.AppConstants;

import com.google.android.material.datepicker.ScreenSteps;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingLeaveFragment extends Fragment {
    public String sessionKey, companyId, employeeId, userId;


    public SwipeRefreshLayout refreshLayout;
    public static SharedPreferences preferences;
    public RecordArrayAdapter adapter;
    public ArrayList items;
    public ListView listView;
    public TextView emptyView;
    /**
     * Set after the first visible load, so later visibility changes do not repeat the request.
     */
    public boolean requested = false;


    public PendingLeaveFragment() {
        new ArrayList<Object>();
    }

    public final void loadPendingRequests() {

        // The endpoint is the base URL plus the pending-list path, appended to whatever
        // startRefreshAndUrl returns for the refresh layout.
        String url = ScreenSteps.startRefreshAndUrl(refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.pendingListPath).toString();
        String status = "Pending";
        JSONObject tmpObj = new JSONObject();
        getResources().getString(R.string.prompt_if_user_running_your_system);
        // On a fresh object accumulate behaves like put, so each key holds a single value.
        try {
            tmpObj.accumulate("moduleId", "1");
            tmpObj.accumulate("empId", employeeId);
            tmpObj.accumulate("status", status);
            tmpObj.accumulate("userId", userId);
            tmpObj.accumulate("companyId", companyId);
            tmpObj.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // A failure is only logged; the request still goes out with the keys added before it.
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        ApiResponseCallback apiResponseCallback = new ApiResponseCallback(20, this);

        apiClient.postPinChange(url, tmpObj, apiResponseCallback);

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle
    ) {
        View view = layoutInflater.inflate(R.layout.travel_approver_pending_fragment, null, false);
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        // A missing key falls back to the empty string, which is then sent unchanged in the
        // request.
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        userId = preferences.getString("mobileUserId", "");
        listView = view.findViewById(R.id.list_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        emptyView = view.findViewById(R.id.empty_view);
        items = new ArrayList<>();
        adapter = new RecordArrayAdapter(R.layout.template_name_value_entry, 2, getActivity(), items);

        listView.setAdapter(adapter);
        // The refresh listener and the posted runnable both use kind 17; View.post runs the
        // runnable on the UI thread once the view is attached.
        refreshLayout.setOnRefreshListener(new ApiResponseCallback(17, this));
        refreshLayout.post(new LeaveCompOffRefreshRunnable(17, this));
        listView.setOnItemClickListener(new ItemClickDispatcher(16, this));

        return view;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is false before onCreateView has run, so a hint that arrives early cannot
        // reach loadPendingRequests while refreshLayout is still null.
        if (isVisible() && isVisibleToUser && !requested) {
            this.loadPendingRequests();
            requested = true;
        }
    }

}
