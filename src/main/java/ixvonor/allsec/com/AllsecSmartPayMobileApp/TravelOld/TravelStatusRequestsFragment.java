/*
 * Lists the current user's own travel requests that are approved or rejected, using a RowAdapter
 * in "view" mode over the fragment_request_list layout. onCreateView loads the session values from
 * the encrypted preferences and wires the refresh listener, the posted runnable and the item click
 * dispatcher with tags 18, 21 and 19. setUserVisibleHint triggers loadRequests once, and the reply
 * goes to ApiResponseCallback tag 24.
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

import app.adapters.RowAdapter;
import common.AppConstants;
import app.network2.ApiClient;
import app.boxes.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelStatusRequestsFragment extends Fragment {
    public ListView listView;
    public RowAdapter adapter;
    public TextView emptyView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreateView and given to the RowAdapter, so the list and the adapter share one
     * instance.
     */
    public ArrayList requests;
    public boolean loaded;
    public String employeeId;
    public String companyId;
    public String userCode;
    public String sessionKey;
    /**
     * Static, so all instances share the preferences from the latest onCreateView.
     */
    public static SharedPreferences prefs;

    /**
     * Unlike the approver lists, this body uses moduleId "1" and sends no approverId; the status
     * filter is still "APPROVED|REJECTED". The session fields must have been read in onCreateView
     * first.
     */
    public final void loadRequests() {
        StringBuilder url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(this.swipeRefreshLayout, true)
                .append(AppConstants.baseUrl).append(AppConstants.apiPath);
        JSONObject request = new JSONObject();
        this.getResources().getString(R.string.empty_json);
        try {
            request.accumulate("moduleId", "1"); request.accumulate("empId", this.employeeId); request.accumulate("companyId", this.companyId);
            request.accumulate("userCode", this.userCode); request.accumulate("status", "APPROVED|REJECTED"); request.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) { e.printStackTrace(); }
        // ApiResponseCallback tag 24 with this fragment handles the reply.
        new ApiClient(this.getActivity()).postPinChange(url.toString(), request, new ApiResponseCallback(24, this));
    }

    public TravelStatusRequestsFragment() {
        new ArrayList<>();
        this.loaded = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_request_list, null, false);
        prefs = AppUtils.getEncryptedPrefs(this.getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        this.sessionKey = prefs.getString("sessionKey", "");
        this.companyId = prefs.getString("companyId", "");
        this.employeeId = prefs.getString("employeeId", "");
        // userCode comes from "mobileUserId", and a missing key yields an empty string.
        this.userCode = prefs.getString("mobileUserId", "");
        this.listView = (ListView) inflate.findViewById(R.id.trachList);
        this.swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipeRefreshLayout);
        this.emptyView = (TextView) inflate.findViewById(R.id.trachEmpty);
        this.requests = new ArrayList<>();
        // The "view" argument sets the RowAdapter mode used by this list.
        this.adapter = new RowAdapter(this.getActivity(), this.requests, "view");
        this.listView.setAdapter(this.adapter);
        this.swipeRefreshLayout.setOnRefreshListener(new CameraPermissionCallback(18, this));
        // Queued on the UI thread, so the runnable runs only after onCreateView returns the view.
        this.swipeRefreshLayout.post(new LeaveCompOffRefreshRunnable(21, this));
        this.listView.setOnItemClickListener(new ItemClickDispatcher(19, this));
        return inflate;
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        // The superclass gets z as given. Loading needs a visible view and happens only once per
        // instance.
        super.setUserVisibleHint(z);
        if (isVisible() && z && !this.loaded) { loadRequests(); this.loaded = true; }
    }
}
