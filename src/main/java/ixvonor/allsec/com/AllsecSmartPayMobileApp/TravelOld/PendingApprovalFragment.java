/*
 * Shows a swipe-refreshable list of requests for the signed-in employee and loads it from the
 * server the first time the page becomes visible to the user. onCreateView reads the session
 * values from encrypted preferences and wires up the list, its adapter over items, and the refresh
 * and click listeners. fetchApprovals builds the JSON request from those session values and posts
 * it with a callback bound to this fragment.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.ItemClickDispatcher;
import app.adapters.RowAdapter;
import common.AppConstants;
import app.network2.ApiClient;
import app.boxes.AppUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.datepicker.ScreenSteps;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingApprovalFragment extends Fragment {
    public SwipeRefreshLayout refreshLayout;
    public RowAdapter adapter;
    /**
     * Set once the first fetch has been started, so later visibility changes do not load the list
     * again.
     */
    public boolean dataLoaded = false;
    public String sessionKey, employeeId, companyId, mobileUserId;
    /**
     * Static, so each onCreateView replaces the instance seen by every fragment of this class.
     */
    public static SharedPreferences prefs;

    public ArrayList items;
    public TextView emptyView;
    public ListView listView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_list, null, false);
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();

        prefs.getString("mobileUserName", "");
        // Each session value falls back to an empty string when missing, and that empty string
        // goes into the request unchanged.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");

        listView = view.findViewById(R.id.listView);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        emptyView = view.findViewById(R.id.emptyView);


        items = new ArrayList();
        adapter = new RowAdapter(getActivity(), items, "view");
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new DispatchHandler(19, this));
        refreshLayout.post(new LeaveCompOffRefreshRunnable(22, this));
        listView.setOnItemClickListener(new ItemClickDispatcher(20, this));
        return view;
    }

    public final void fetchApprovals() {
        // The refresh indicator is started and the request URL is built from the builder it
        // returns, followed by the base URL and the request list path.
        String apiToUrl = ScreenSteps.startRefreshAndUrl(refreshLayout, true)
                .append(AppConstants.baseUrl)
                .append(AppConstants.requestListPath).toString();
        JSONObject getPost = new JSONObject();
        getResources().getString(R.string.empty_json);
        try {
            getPost.accumulate("moduleId", "1");
            getPost.accumulate("empId", employeeId);
            getPost.accumulate("companyId", companyId);
            getPost.accumulate("userCode", mobileUserId);
            getPost.accumulate("status", "GROUP_APPROVED|REJECTED");
            getPost.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postPinChange(apiToUrl, getPost, new ApiResponseCallback(25, this));
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only when the view is shown, the user can see the page and nothing has loaded
        // yet, so returning to the page does not fetch again.
        if (isVisible() && isVisibleToUser && !dataLoaded) {
            fetchApprovals();
            dataLoaded = true;
        }
    }
}
