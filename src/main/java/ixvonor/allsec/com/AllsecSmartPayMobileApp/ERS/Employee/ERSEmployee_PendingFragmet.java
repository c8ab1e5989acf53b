/*
 * Shows the employee's pending expense claims in a pull-to-refresh list. onCreateView reads the
 * session values from encrypted preferences, puts a ColoredRowAdapter over the empty list al, and
 * wires refresh, a posted RefreshTask and item clicks to helper objects built with this fragment.
 * loadPendingData posts a moduleId 2 request with status PENDING and passes the reply to
 * ErsResponseHandler with code 1. setUserVisibleHint runs that load once per instance, the first
 * time the tab is shown after its view exists.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import app.reimbursement.model.ClaimItem;
import app.trf.attachment.ColoredRowAdapter;
import common.AppConstants;

/**
 * The hosting TabLayout comes in through the constructor and is kept in tabLayout.
 */
@SuppressLint("ValidFragment")
public class ERSEmployee_PendingFragmet extends Fragment {
    Toolbar tool_lay;

    /**
     * Filled once in onCreateView; a missing key gives an empty string.
     */
    String MobileUserName, Session_Key, CompanyId, EmployeeId, mobileUserId;
    SwipeRefreshLayout swipeRefreshLayoutSS;
    TextView noricordfound;
    TabLayout tabLayout;
    ListView ls;
    /**
     * Static, so it is shared by every instance, and each onCreateView assigns it again.
     */
    static SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    /**
     * The same list object is handed to the adapter in onCreateView.
     */
    ArrayList<ClaimItem> al;
    ColoredRowAdapter adapter;

    /**
     * Keeps setUserVisibleHint from loading more than once for this instance.
     */
    private boolean _hasLoadedOnce = false;

    String employeeName, reason, leaveDesc, fromDate, toDate;


    @SuppressLint("ValidFragment")
    public ERSEmployee_PendingFragmet(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent and attachToRoot false, the view is returned unattached for the
        // fragment manager to add.
        View view = inflater.inflate(R.layout.ers_employee_dashboardlist, null, false);

        // Initialize the SharedPreferences and its Editor
        sharedPref = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        editor = sharedPref.edit();

        // Initialize the SharedPreferences strings
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");

        ls = (ListView) view.findViewById(R.id.listview);
        swipeRefreshLayoutSS = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayoutSS);
        noricordfound = (TextView) view.findViewById(R.id.noricordfound);

        al = new ArrayList<>();
        adapter = new ColoredRowAdapter(getActivity(), al);
        ls.setAdapter(adapter);
        // Pull-to-refresh is handled by an ErsResponseHandler built with code 2 and this fragment.
        swipeRefreshLayoutSS.setOnRefreshListener(new ErsResponseHandler(2,this));
        // post queues RefreshTask on the view's message queue, so it runs after the layout is
        // attached rather than inside onCreateView.
        swipeRefreshLayoutSS.post(new RefreshTask(2, this));
        ls.setOnItemClickListener(new ItemClickHandler(1,this));

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before onCreateView, so early hints do nothing and do not set the
        // flag; this matters because loadPendingData uses swipeRefreshLayoutSS, which is only
        // assigned in onCreateView.
        if (isVisible() && isVisibleToUser && !_hasLoadedOnce) {
            // Fragment is now visible to the user and hasn't loaded data before
            loadPendingData(); // Load data here
            _hasLoadedOnce = true; // Set the flag to true after loading
        }
    }

    final void loadPendingData() {
        // The spinner is turned on before the request is sent.
        swipeRefreshLayoutSS.setRefreshing(true);
        // The URL is the base URL plus the shared endpoint; moduleId in the body picks the
        // operation.
        StringBuilder url_Link = new StringBuilder().append(AppConstants.baseUrl).append(AppConstants.endpoint);
        String url_link_want = url_Link.toString();
        JSONObject jsonParams = new JSONObject();
        getResources().getString(R.string.loadingtext);
        // If accumulate throws, the trace is printed and the request is still sent with the fields
        // added so far.
        try {
            jsonParams.accumulate("moduleId", "2");
            jsonParams.accumulate("empId", EmployeeId);
            jsonParams.accumulate("companyId", CompanyId);
            jsonParams.accumulate("status", "PENDING");
            jsonParams.accumulate("userCode", mobileUserId);
            jsonParams.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(getActivity());
        // The reply goes to ErsResponseHandler with code 1.
        client.postPinChange(url_link_want, jsonParams, new ErsResponseHandler(1,this));
    }

}
