/*
 * Shows the employee's submitted travel requests in a list that can be refreshed by swiping.
 * onCreateView reads the login values from the encrypted preferences and starts the SUBMITTED
 * fetch. It then finds the activity's loading, error, no-data, offline and content panels and
 * wires the buttons and list listeners. The fetch reply reaches TravelResponseCallback2 code 1,
 * which refills travelItems and replaces listAdapter. The return flow runs through
 * ReturnClickListener and ReturnDialogListener, which read blockId, tripId and the login fields
 * from this fragment.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.ItemClickDispatcher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.boxes.AppUtils;
import app.leave2.ListItemLongClickListener;
import app.network2.ApiClient;
import claims.ClaimListAdapter;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelListFragment extends Fragment {
    /**
     * These panels are found through getActivity() rather than the inflated root, so they must
     * exist in the host activity's layout. resetStateViews needs all five to be set.
     */
    public View  loadingView,   errorView, noDataView, offlineView, contentView;
    /**
     * Filled only by TravelResponseCallback2, which clears it before each refill.
     */
    public final ArrayList travelItems = new ArrayList<>();
    public String sessionKey, employeeId, companyId, userCode, appDesignVersion;
    public TextView emptyText;
    public static SharedPreferences preferences;
    public SwipeRefreshLayout refreshLayout;
    public ListView listView;
    /**
     * Both start empty and are sent unchanged in the return request.
     */
    public String blockId = "";
    public String tripId = "";
    public ClaimListAdapter listAdapter;

    /**
     * Each call posts a new request. The code 1 reply replaces the whole list rather than
     * appending to it.
     */
    public final void fetchSubmittedTravels() {
        String TravelLogName = getResources().getString(R.string.empty_json);
        String apiFullUrl = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject postParam = new JSONObject();
        try {
            postParam.accumulate("moduleId", "1");
            postParam.accumulate("empId", employeeId);
            postParam.accumulate("companyId", companyId);
            postParam.accumulate("status", "SUBMITTED");
            postParam.accumulate("userCode", userCode);
            postParam.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient pinChange = new ApiClient(getActivity());
        pinChange.postPinChange(apiFullUrl, postParam, new TravelResponseCallback2(this, 1));
    }

    /**
     * Shows the loading panel and hides the other four. It runs at the end of setup, for both
     * ReturnClickListener actions, and when the page is hidden while it is showing.
     */
    public final void resetStateViews() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        offlineView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_travel_list, null);
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = preferences.edit();
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        userCode = preferences.getString("mobileUserId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");
        listView = ((ListView) root.findViewById(R.id.lst));
        emptyText = ((TextView) root.findViewById(R.id.emptyText));
        refreshLayout = ((SwipeRefreshLayout) root.findViewById(R.id.swipeContainer));
        SwipeRefreshLayout swipeRefreshLayout = refreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new CameraPermissionCallback(13, this));
        // Issued before the panels and the adapter below exist. When the list is not empty and the
        // fragment is attached, the reply swaps in a new ClaimListAdapter.
        fetchSubmittedTravels();
        loadingView = getActivity().findViewById(R.id.loadingLayout);
        errorView = getActivity().findViewById(R.id.errorLayout);
        noDataView = getActivity().findViewById(R.id.noDataLayout);
        offlineView = getActivity().findViewById(R.id.offlineLayout);
        contentView = getActivity().findViewById(R.id.content);

        resetStateViews();
        // The back, reset and return buttons are inside the no-data panel. For this list, reset is
        // hidden and return is shown.
        ImageView myBackButton = ((ImageView) noDataView.findViewById(R.id.myBackButton));
        ImageView myResetButton = ((ImageView) noDataView.findViewById(R.id.bReset));
        ImageView myReturnButton = ((ImageView) noDataView.findViewById(R.id.bReturn));
        myResetButton.setVisibility(View.GONE);
        myReturnButton.setVisibility(View.VISIBLE);
        // The layout row_travel_claim with type 1 is the same pair that TravelResponseCallback2
        // uses when it rebuilds the adapter.
        this.listAdapter = new ClaimListAdapter(R.layout.row_travel_claim, 1, getActivity(), travelItems);
        listView.setAdapter(listAdapter);

        myBackButton.setOnClickListener(new ReturnClickListener(this, 0));
        myReturnButton.setOnClickListener(new ReturnClickListener(this, 1));
        listView.setOnItemClickListener(new ItemClickDispatcher(7, this));
        listView.setOnItemLongClickListener(new ListItemLongClickListener(this, 3));


        return root;
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only when the fragment is currently visible and the hint turns false do the panels go
        // back to loading and the selection get cleared. A false hint while it is not visible
        // changes nothing.
        if (isVisible() && !isVisibleToUser) {
            this.resetStateViews();
            this.listAdapter.clearSelection();
        }
    }
}
