/*
 * Screen listing travel approval items for the signed-in employee. onCreateView reads the session
 * key and ids from the "mypre" preferences into fields, wires up the list, the empty-state text
 * and pull-to-refresh, then calls GetApprovals. GetApprovals posts a JSON request and leaves the
 * response to ApiResponseCallback with code 10 and this fragment. List taps go to
 * ItemClickDispatcher with code 6, and refresh gestures go to DispatchHandler with code 13.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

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

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.ItemClickDispatcher;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import claims.ClaimListAdapter;
import common.AppConstants;

public class TravelApprovalFragment extends Fragment {
    public String companyId;
    public String employeeId;
    public ClaimListAdapter adapter;
    public ListView listView;
    public String sessionKey;
    public TextView emptyView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Static, so every instance of this fragment shares it, and each onCreateView reassigns it.
     */
    public static SharedPreferences preferences;
    public String mobileUserId;
    public final ArrayList items = new ArrayList<>();

    /**
     * Builds the request from fields set in onCreateView, so it must run after they are loaded;
     * moduleId and status are fixed values.
     */
    public final void GetApprovals() {
        String baseUrl = AppConstants.baseUrl + AppConstants.leavePendingUrl;
        JSONObject conf = new JSONObject();
        try {
            // On a fresh JSONObject each accumulate adds a new key, like put; a repeated key would
            // instead turn the value into an array.
            conf.accumulate("moduleId", "1");
            conf.accumulate("empId", employeeId);
            conf.accumulate("companyId", companyId);
            conf.accumulate("status", "APPROVED_REJECTED");
            conf.accumulate("userCode", mobileUserId);
            conf.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String message = getResources().getString(R.string.loading_please_wait);
        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postJson(baseUrl, conf, new ApiResponseCallback(10, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_travel_approvals_list, null);
        preferences = AppUtils.getPreferences(getActivity(), "mypre");
        SharedPreferences.Editor e = preferences.edit();
        preferences.getString("mobileUserName", "");
        // Missing preference keys fall back to empty strings, which are then sent as they are in
        // the request.
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        listView = (ListView) view.findViewById(R.id.listViewClaimsList);
        emptyView = (TextView) view.findViewById(R.id.txtviewEmptyLevt);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.containerr);
        refreshLayout.setOnRefreshListener(new DispatchHandler(13, this));
        GetApprovals();
        adapter = new ClaimListAdapter(R.layout.layout_travel_approvals_list1, 1, getActivity(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickDispatcher(6, this));
        return view;
    }

}
