/*
 * Shows the employee's travel dashboard as a list with swipe to refresh. onCreateView reads
 * session values from encrypted preferences, binds the list views and sends the request through
 * fetchDashboard. It then finds the header and state views in the hosting activity's layout and
 * wires the click listeners. fetchDashboard posts the employee, company and session identifiers
 * and passes the reply to TravelDashboardResponseHandler in mode 1, which refills travelList and
 * replaces the adapter. The order matters: listView, emptyMessage and refreshLayout are assigned
 * before the request goes out.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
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
import claims.ClaimListAdapter;
import common.AppConstants;
import app.leave2.ListItemLongClickListener;
import model.EmployeeRecord;
import app.network2.ApiClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelEmployeeDashboardFragment extends Fragment {

    public SwipeRefreshLayout refreshLayout;
    public View mainView;
    public View  filterView, emptyView,noDataView,errorView;
    public TextView emptyMessage;

    public String companyId;
    public String sessionKey;
    public String employeeId;
    public String mobileUserId;

    public ClaimListAdapter adapter;
    /**
     * This one list object is shared with the response handler and with every adapter built over
     * it. The handler clears and refills it in place rather than replacing it.
     */
    public final ArrayList<EmployeeRecord> travelList = new ArrayList   <>();
    public String filterText = "";

    /**
     * Static, so all instances share it, and each onCreateView reassigns it.
     */
    public static SharedPreferences preferences;
    public ListView listView;
    public String appDesignVersion;

    public TravelEmployeeDashboardFragment() {
    }

    public final void fetchDashboard(){

        String URLaddress = AppConstants.baseUrl + AppConstants.travelDashboardPath;
        String token = getResources().getString(R.string.token_client);
        JSONObject API_Object=new JSONObject();
        // accumulate on a fresh key acts like put. If a JSONException occurs, it only prints its
        // trace, and the request is still sent with whatever fields were added before it.
        try {
            API_Object.accumulate("moduleId","1");
            API_Object.accumulate("empId",employeeId);
            API_Object.accumulate("companyId",companyId);
            API_Object.accumulate("status","SAVED");
            API_Object.accumulate("userCode",mobileUserId);
            API_Object.accumulate("SessionKey",sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postPinChange(URLaddress, API_Object,

                new TravelDashboardResponseHandler(this, 1));
    }

    /**
     * Hides every state view of the host activity except the main one. It reads fields set in
     * onCreateView, so calling it earlier would throw NullPointerException.
     */
    public final void showMainView(){

        mainView.setVisibility(View.VISIBLE);
        filterView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the root's layout parameters are not taken from container.
        View view = inflater.inflate(R.layout.layout_list_travel, null);

        // Missing keys fall back to empty strings, and the design version falls back to "V".
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = preferences.edit();
        String mobile = preferences.getString("mobileUserName","");
        sessionKey = preferences.getString("sessionKey","");
        companyId = preferences.getString("companyId","");
        employeeId = preferences.getString("employeeId","");
        mobileUserId = preferences.getString("mobileUserId","");
        appDesignVersion = preferences.getString("app_design_version","V");

        listView = (ListView)view.findViewById(R.id.list_view);
        emptyMessage = (TextView)view.findViewById(R.id.empty_message);
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new DispatchHandler(14,this));

        // The request starts before the activity-level views below are looked up. That works
        // because the mode 1 handler only touches views already assigned above.
        fetchDashboard();

        // These views come from the activity's layout, not this fragment's, so the host must
        // already contain them and getActivity() must be non-null.
        mainView = getActivity().findViewById(R.id.travel_container_main_view);
        filterView = getActivity().findViewById(R.id.travel_container_filter_header);
        errorView = getActivity().findViewById(R.id.travel_container_error_view);

        emptyView = getActivity().findViewById(R.id.travel_container_empty_view);
        noDataView = getActivity().findViewById(R.id.travel_container_no_data_view);

        showMainView();

        ImageView back = (ImageView)filterView.findViewById(R.id.approval_filter_header_back);
        ImageView card = (ImageView)filterView.findViewById(R.id.approval_filter_header_card);
        ImageView search = (ImageView)filterView.findViewById(R.id.approval_filter_header_search);

        card.setVisibility(View.VISIBLE);
        search.setVisibility(View.GONE);

        // An initial adapter over the still-empty travelList lets clearSelection in
        // setUserVisibleHint work before the first reply arrives. The handler later swaps in its
        // own adapter.
        adapter = new ClaimListAdapter(R.layout.layout_travel_employee_dashboard, 1, getActivity(), travelList);
        listView.setAdapter(adapter);

        // Back button
        back.setOnClickListener(new DeleteClickListener(this,0));

        // Card button
        card.setOnClickListener(new DeleteClickListener(this,1));
        listView.setOnItemClickListener(new ItemClickDispatcher(8, this));

        listView.setOnItemLongClickListener(new ListItemLongClickListener(this, 4));

        return view;
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        // isVisible() is true only once the fragment's view is attached, so by then onCreateView
        // has assigned the adapter and the state views used below.
        super.setUserVisibleHint(visible);
        // On losing focus while shown: reset the views and the selection
        if (isVisible() && !visible) {
            showMainView();
            adapter.clearSelection();
        }
    }
}
