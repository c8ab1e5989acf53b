/*
 * Lists the employee's pending travel requests in a list that can be pulled to refresh.
 * onCreateView reads the session values from encrypted preferences and inflates
 * fragment_travel_pending with a RowAdapter in "view" mode. It connects the refresh gesture, a
 * posted LeaveCompOffRefreshRunnable and an ItemClickDispatcher to this fragment. loadRequests
 * turns the spinner on and posts a request with status PENDING, and ApiResponseCallback gets the
 * reply along with this fragment. setUserVisibleHint starts a single load once the visible
 * fragment is shown.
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

public class TravelPendingFragment extends Fragment
{
    public ListView listView;
    public RowAdapter adapter;
    public ArrayList items;
    /**
     * This field is static, so all instances of this fragment class share the preferences object
     * that onCreateView assigned most recently.
     */
    public static SharedPreferences prefs;

    public String sessionKey, mobileUserId, companyId;
    public SwipeRefreshLayout _swipeRefreshLayout;
    public TextView _statusText;
    /**
     * setUserVisibleHint uses this flag to avoid repeat loads. Pull-to-refresh bypasses it and
     * always calls loadRequests.
     */
    public boolean _dataLoaded = false;
    public String employeeId;

    /**
     * This method depends on onCreateView having set _swipeRefreshLayout and the session fields;
     * called before that, the first line throws NullPointerException.
     */
    public final void loadRequests() {

        String endpoint = AppConstants.endpoint;

        _swipeRefreshLayout.setRefreshing(true);
        String strURL = AppConstants.baseUrl+endpoint;
        JSONObject dataToSend = new JSONObject();
        getResources().getString(R.string.txt_leave_request);
        // Preference defaults of "" mean a missing session still sends every key, just with empty
        // values. If building the body throws, the trace is printed and the request goes out
        // anyway with whatever was added.
        try {
            dataToSend.accumulate("moduleId", "1");
            dataToSend.accumulate("empId", employeeId);
            dataToSend.accumulate("companyId",companyId);
            dataToSend.accumulate("userCode",mobileUserId);
            dataToSend.accumulate("status", "PENDING");
            dataToSend.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postPinChange(strURL, dataToSend, new ApiResponseCallback(27,this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_travel_pending, null, false);

        // The session values are read once per created view, so requests keep using these values
        // until onCreateView runs again.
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

        adapter = new RowAdapter(getActivity(),items,"view");
        listView.setAdapter(adapter);

        // Each pull sends a fresh request, no matter whether an earlier one has finished.
        _swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadRequests();
                    }
                }
        );

        _swipeRefreshLayout.post(new LeaveCompOffRefreshRunnable(25, this));

        listView.setOnItemClickListener(new ItemClickDispatcher(22, this));

        return view;
    }


    @Override
    public final void setUserVisibleHint(boolean visible) {

        super.setUserVisibleHint(visible);
        // While the fragment is not visible, the hint is ignored entirely: nothing loads and
        // _dataLoaded stays false, so a later visible hint can still trigger the load.
        if (!this.isVisible()) {
            return;
        }

        // Example: the first visible hint finds _dataLoaded false, calls loadRequests and sets the
        // flag, so later visible hints on the same instance send nothing.
        if (visible && !_dataLoaded) {
            loadRequests();
            _dataLoaded = true;
        }
    }
}
