/*
 * Lists travel requests that are approved or rejected, for the approver view. onCreateView reads
 * the session values from the encrypted "mypre" preferences and builds the list over a
 * RecordArrayAdapter. It also wires a swipe-refresh listener, a runnable posted to the refresh
 * layout and an item click dispatcher, each built with a numeric tag and this fragment.
 * setUserVisibleHint calls loadRequests the first time the fragment is shown. loadRequests sends a
 * JSON body through ApiClient, and the reply goes to an ApiResponseCallback tagged 22.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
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

public class TravelApprovedRequestsFragment extends Fragment {
    public ListView listView;
    public RecordArrayAdapter adapter;
    public TextView emptyView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreateView and passed to the adapter, so the adapter and any code that fills
     * this list work on one shared instance.
     */
    public ArrayList requests;
    /**
     * Starts false and becomes true after the first load triggered by visibility, so later
     * visibility changes do not send the request again.
     */
    public boolean loaded;
    public String employeeId;
    public String companyId;
    public String userCode;
    public String sessionKey;
    /**
     * Static, so every instance of this fragment shares the preferences object assigned by the
     * most recent onCreateView.
     */
    public static SharedPreferences prefs;

    /**
     * employeeId is sent as both empId and approverId, with moduleId "9" and the combined status
     * "APPROVED|REJECTED". The fields are read in onCreateView, so calling this before the view
     * exists sends unset values.
     */
    public final void loadRequests() {
        StringBuilder url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(this.swipeRefreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.apiPath);
        JSONObject request = new JSONObject();
        getResources().getString(R.string.empty_json);
        try {
            request.accumulate("moduleId", "9");
            request.accumulate("empId", this.employeeId);
            request.accumulate("approverId", this.employeeId);
            request.accumulate("status", "APPROVED|REJECTED");
            request.accumulate("userCode", this.userCode);
            request.accumulate("companyId", this.companyId);
            request.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is handled by the ApiResponseCallback built with tag 22 and this fragment.
        new ApiClient(getActivity()).postPinChange(url.toString(), request, new ApiResponseCallback(22, this));
    }

    public TravelApprovedRequestsFragment() {
        new ArrayList<>();
        this.loaded = false;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_travel_requests, null, false);
        // Keys missing from the store are read as empty strings through the "" defaults below.
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        this.sessionKey = prefs.getString("sessionKey", "");
        this.companyId = prefs.getString("companyId", "");
        this.employeeId = prefs.getString("employeeId", "");
        // userCode is taken from the "mobileUserId" key.
        this.userCode = prefs.getString("mobileUserId", "");
        this.listView = (ListView) inflate.findViewById(R.id.trachList);
        this.swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipeRefreshLayout);
        this.emptyView = (TextView) inflate.findViewById(R.id.trachEmpty);
        this.requests = new ArrayList<>();
        // The adapter is given the row layout, the number 3, the activity and the shared requests
        // list.
        this.adapter = new RecordArrayAdapter(R.layout.row_travel_request, 3, getActivity(), this.requests);
        this.listView.setAdapter(this.adapter);
        this.swipeRefreshLayout.setOnRefreshListener(new CameraPermissionCallback(17, this));
        // post puts the runnable on the UI thread's queue, so it runs after onCreateView has
        // returned the view.
        this.swipeRefreshLayout.post(new LeaveCompOffRefreshRunnable(18, this));
        this.listView.setOnItemClickListener(new ItemClickDispatcher(17, this));
        return inflate;
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        // The superclass receives z as given.
        super.setUserVisibleHint(z);
        // isVisible() is false until the fragment is added and its view is shown, so a hint that
        // arrives earlier loads nothing, and loaded prevents a second load.
        if (isVisible() && z && !this.loaded) {
            loadRequests();
            this.loaded = true;
        }
    }
}
