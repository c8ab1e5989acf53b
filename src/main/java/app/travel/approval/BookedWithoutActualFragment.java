/*
 * Shows the travel desk list for status "BookedWithoutActual". onCreateView loads the session
 * values from encrypted preferences, binds a RecordArrayAdapter to the list view, and registers a
 * swipe listener, a posted runnable and an item-click dispatcher, each created with this fragment
 * and a number. loadRecords sends a JSON request carrying the filter and ids to the travel desk
 * endpoint, with an ApiResponseCallback receiving the result. The visibility hint runs loadRecords
 * once per instance, and only after the view exists, because the request depends on fields set in
 * onCreateView.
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

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.ItemClickDispatcher;

import com.google.android.material.datepicker.ScreenSteps;

import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BookedWithoutActualFragment extends Fragment {

    /**
     * Set from preferences when the view is created; a missing key gives an empty string, which is
     * posted unchanged.
     */
    public String sessionKey, userId, employeeId, companyId;
    public ListView listView;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    /**
     * Swapped for a new list in onCreateView, so the adapter always points at the list made for
     * the current view.
     */
    public ArrayList items = new ArrayList();
    public RecordArrayAdapter adapter;
    /**
     * Becomes true after the first visibility-triggered load and is not cleared here, so that path
     * never repeats for this instance.
     */
    public boolean loaded = false;
    /**
     * Static and reassigned by every onCreateView, so all instances of the class share the same
     * preferences reference.
     */
    public static SharedPreferences prefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root is not attached here; the fragment manager attaches
        // the returned view.
        View view = inflater.inflate(R.layout.record_selfrequestfragment, null, false);

        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        String username = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        userId = prefs.getString("mobileUserId", "");

        listView = (ListView) view.findViewById(R.id.k_listview_lstreq);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.k_swipelayout_listview);
        emptyView = (TextView) view.findViewById(R.id.k_tview_noreq_list);

        items = new ArrayList();
        adapter = new RecordArrayAdapter(R.layout.record_listitem, 2, getActivity(), items);
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new ApiResponseCallback(16, this));

        // post holds the runnable until the layout is attached and then runs it on the UI thread,
        // so it fires after this method returns.
        refreshLayout.post(new LeaveCompOffRefreshRunnable(14, this));

        listView.setOnItemClickListener(new ItemClickDispatcher(14, this));

        return view;
    }

    public final void loadRecords() {

        // The returned builder gets the base URL and travel desk endpoint appended to form the
        // request address.
        StringBuilder URL = ScreenSteps.startRefreshAndUrl(refreshLayout, true);
        URL.append(AppConstants.baseUrl).append(AppConstants.travelDeskEndpoint);

        JSONObject jsonObject = new JSONObject();


        getResources().getString(R.string.Moduleid_for_myrequest);


        try {
            jsonObject.accumulate("moduleId", "1");
            jsonObject.accumulate("empId", employeeId);
            // accumulate stores one value per key because none repeats; status
            // "BookedWithoutActual" is the field that differs from the sibling tab requests.
            jsonObject.accumulate("status", "BookedWithoutActual");
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("userId", userId);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        // The response goes to an ApiResponseCallback built with 18 and this fragment.
        apiClient.postPinChange(URL.toString(), jsonObject, new ApiResponseCallback(18,this));

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() requires the fragment to be added with its view attached, so a hint arriving
        // before onCreateView cannot start a request with refreshLayout still null.
        if (isVisible() && isVisibleToUser && !loaded) {

            // Load data only once when fragment becomes visible
            loadRecords();
            loaded = true;
        }
    }

}
