/*
 * Lists the employee's saved travel requests in a list that can be pulled to refresh. onCreateView
 * reads the session values from encrypted preferences, inflates fragment_travel_group_pending, and
 * uses a RowAdapter in "edit" mode rather than "view". It connects the refresh gesture, a posted
 * LeaveCompOffRefreshRunnable and an ItemClickDispatcher to this fragment. loadRequests turns on
 * the spinner and posts a request with status SAVED, and ApiResponseCallback handles the reply
 * along with this fragment. setUserVisibleHint starts a single load once the visible fragment is
 * shown.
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

public class TravelSavedFragment extends Fragment
{
    public ListView listView;
    public RowAdapter adapter;
    public ArrayList items;
    /**
     * Because this field is static, every instance of this fragment class sees the preferences
     * object most recently assigned by any of them.
     */
    public static SharedPreferences prefs;

    public String sessionKey, mobileUserId, companyId;
    public SwipeRefreshLayout _swipeRefreshLayout;
    public TextView _statusText;
    /**
     * Set only by setUserVisibleHint after its first load. Pull-to-refresh neither checks nor sets
     * it.
     */
    public boolean _dataLoaded = false;
    public String employeeId;

    /**
     * Needs onCreateView to have run, since it uses _swipeRefreshLayout and the session fields set
     * there; without them, the spinner call throws NullPointerException.
     */
    public final void loadRequests() {

        String endpoint = AppConstants.endpoint;

        _swipeRefreshLayout.setRefreshing(true);
        String strURL = AppConstants.baseUrl+endpoint;
        JSONObject dataToSend = new JSONObject();
        getResources().getString(R.string.txt_leave_request);
        // Absent preferences give "" here, so the request carries empty strings instead of
        // dropping keys. If building the body throws, the stack trace is printed and the partial
        // body is still posted.
        try {
            dataToSend.accumulate("moduleId", "1");
            dataToSend.accumulate("empId", employeeId);
            dataToSend.accumulate("companyId",companyId);
            dataToSend.accumulate("userCode",mobileUserId);
            dataToSend.accumulate("status", "SAVED");
            dataToSend.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postPinChange(strURL, dataToSend, new ApiResponseCallback(28,this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The layout must supply the list, refresh and status_text ids looked up below; this is
        // the same layout the group-pending fragment inflates.
        View view = inflater.inflate(R.layout.fragment_travel_group_pending, null, false);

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
        // The "edit" mode given to the adapter is the only setup difference from the pending
        // fragments besides the layout and the status sent.
        adapter = new RowAdapter(getActivity(),items,"edit");
        listView.setAdapter(adapter);

        _swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadRequests();
                    }
                }
        );

        _swipeRefreshLayout.post(new LeaveCompOffRefreshRunnable(26, this));

        listView.setOnItemClickListener(new ItemClickDispatcher(23, this));

        return view;
    }
    @Override
    public final void setUserVisibleHint(boolean visible) {

        super.setUserVisibleHint(visible);
        // Hints that arrive while the fragment is not visible do nothing and leave _dataLoaded
        // false, so the first visible hint still loads.
        if (!this.isVisible()) {
            return;
        }

        // Example: on the first visible hint the flag is false, so one request goes out and the
        // flag becomes true, and later visible hints send nothing.
        if (visible && !_dataLoaded) {
            loadRequests();
            _dataLoaded = true;
        }
    }
}
