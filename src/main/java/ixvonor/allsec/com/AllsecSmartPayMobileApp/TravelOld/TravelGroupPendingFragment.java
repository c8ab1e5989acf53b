/*
 * Lists the employee's group-pending travel requests in a list that can be pulled to refresh.
 * onCreateView reads the session values from encrypted preferences and sets up the list with a
 * RowAdapter in "view" mode. It then connects the refresh gesture, a posted
 * LeaveCompOffRefreshRunnable and an ItemClickDispatcher to this fragment. loadRequests turns the
 * spinner on and posts a request with status GROUP_PENDING, and ApiResponseCallback receives the
 * reply along with this fragment. setUserVisibleHint starts a single load the first time the
 * visible fragment is shown.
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

import app.adapters.RowAdapter;
import common.AppConstants;
import app.network2.ApiClient;
import app.boxes.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelGroupPendingFragment extends Fragment
{
    public ListView listView;
    public RowAdapter adapter;
    public ArrayList items;
    /**
     * This field is static, so every instance of this fragment class shares whichever preferences
     * object onCreateView assigned last.
     */
    public static SharedPreferences prefs;

    public String sessionKey, mobileUserId, companyId;
    public SwipeRefreshLayout _swipeRefreshLayout;
    public TextView _statusText;
    /**
     * Only the setUserVisibleHint path checks this flag. A pull to refresh calls loadRequests
     * without reading or changing it.
     */
    public boolean _dataLoaded = false;
    public String employeeId;

    /**
     * onCreateView must have run first, because this method uses _swipeRefreshLayout and the
     * session fields set there; before that, the refresh call throws NullPointerException.
     */
    public final void loadRequests() {

        String endpoint = AppConstants.endpoint;

        _swipeRefreshLayout.setRefreshing(true);
        String strURL = AppConstants.baseUrl+endpoint;
        JSONObject dataToSend = new JSONObject();
        getResources().getString(R.string.txt_leave_request);
        // The session values default to "" when a preference is absent, so a missing login sends
        // empty strings rather than leaving the keys out. If building the body throws, the trace
        // is printed and the partly built body is still sent.
        try {
            dataToSend.accumulate("moduleId", "1");
            dataToSend.accumulate("empId", employeeId);
            dataToSend.accumulate("companyId",companyId);
            dataToSend.accumulate("status", "GROUP_PENDING");
            dataToSend.accumulate("userCode",mobileUserId);
            dataToSend.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postPinChange(strURL, dataToSend, new ApiResponseCallback(26,this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_travel_group_pending, null, false);

        // The session values are read only here, so later changes to the preferences reach
        // requests only after the view is created again.
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");

        listView = (ListView) view.findViewById(R.id.list);
        _swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        _statusText = (TextView) view.findViewById(R.id.status_text);
        items = new ArrayList();
        listView.setAdapter(adapter);
        adapter = new RowAdapter(getActivity(),items,"view");
        listView.setAdapter(adapter);

        // Every pull sends a new request, however many loads have already run.
        _swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadRequests();
                    }
                }
        );

        _swipeRefreshLayout.post(new LeaveCompOffRefreshRunnable(23, this));

        listView.setOnItemClickListener(new ItemClickDispatcher(21, this));

        return view;
    }
    @Override
    public final void setUserVisibleHint(boolean visible) {

        super.setUserVisibleHint(visible);
        // A hint that arrives while the fragment is not visible, for example before its view is
        // attached, returns here without loading and without setting the flag.
        if (!this.isVisible()) {
            return;
        }

        // Example: the first time the tab becomes visible, _dataLoaded is false, so loadRequests
        // runs and the flag flips. Leaving the tab and coming back then sends no second request.
        if (visible && !_dataLoaded) {
            loadRequests();
            _dataLoaded = true;
        }
    }
}
