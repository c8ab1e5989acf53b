/*
 * Lists pending travel requests waiting for this user's approval. onCreateView reads the session
 * values from the encrypted "mypre" preferences, builds the list over a RecordArrayAdapter and
 * wires the refresh, posted-runnable and item-click objects with their own tags.
 * setUserVisibleHint starts the first load. loadRequests sends the JSON body through ApiClient,
 * and the reply goes to an ApiResponseCallback tagged 23, which differs from the approved-list
 * fragment's tag 22.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.ItemClickDispatcher;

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
import common.AppConstants;
import app.network2.ApiClient;
import app.boxes.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelPendingRequestsFragment extends Fragment {
    public ListView listView;
    public RecordArrayAdapter adapter;
    public TextView emptyView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared with the adapter from onCreateView onward, so both see the same rows.
     */
    public ArrayList requests;
    public boolean loaded;
    public String employeeId;
    public String companyId;
    public String userCode;
    public String sessionKey;
    /**
     * Static, so it holds whatever preferences object the last created instance assigned.
     */
    public static SharedPreferences prefs;

    /**
     * Sends moduleId "9" with status "PENDING", and employeeId as both empId and approverId. All
     * values come from onCreateView, so this must not run before the view is created.
     */
    public final void loadRequests() {
        StringBuilder url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(this.swipeRefreshLayout, true)
                .append(AppConstants.baseUrl).append(AppConstants.apiPath);
        JSONObject request = new JSONObject();
        this.getResources().getString(R.string.empty_json);
        try {
            request.accumulate("moduleId", "9"); request.accumulate("empId", this.employeeId); request.accumulate("approverId", this.employeeId);
            request.accumulate("status", "PENDING"); request.accumulate("userCode", this.userCode); request.accumulate("companyId", this.companyId);
            request.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) { e.printStackTrace(); }
        // The reply is routed to ApiResponseCallback with tag 23 and this fragment.
        new ApiClient(this.getActivity()).postPinChange(url.toString(), request, new ApiResponseCallback(23, this));
    }

    public TravelPendingRequestsFragment() {
        new ArrayList<>();
        this.loaded = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_travel_requests, null, false);
        prefs = AppUtils.getEncryptedPrefs(this.getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        this.sessionKey = prefs.getString("sessionKey", "");
        this.companyId = prefs.getString("companyId", "");
        this.employeeId = prefs.getString("employeeId", "");
        // userCode is read from the "mobileUserId" key, and every key falls back to an empty
        // string.
        this.userCode = prefs.getString("mobileUserId", "");
        this.listView = (ListView) inflate.findViewById(R.id.trachList);
        this.swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipeRefreshLayout);
        this.emptyView = (TextView) inflate.findViewById(R.id.trachEmpty);
        this.requests = new ArrayList<>();
        this.adapter = new RecordArrayAdapter(R.layout.row_travel_request, 3, this.getActivity(), this.requests);
        this.listView.setAdapter(this.adapter);
        // Here an ApiResponseCallback tagged 18 serves as the swipe-refresh listener.
        this.swipeRefreshLayout.setOnRefreshListener(new ApiResponseCallback(18, this));
        // The runnable is queued on the UI thread, so it runs after the view is returned.
        this.swipeRefreshLayout.post(new LeaveCompOffRefreshRunnable(20, this));
        this.listView.setOnItemClickListener(new ItemClickDispatcher(18, this));
        return inflate;
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        // The superclass gets z as given. isVisible() blocks loading before the view exists, and
        // loaded blocks repeats.
        super.setUserVisibleHint(z);
        if (isVisible() && z && !this.loaded) { loadRequests(); this.loaded = true; }
    }
}
