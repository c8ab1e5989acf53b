/*
 * Lists an approver's expense claims for the Approved tab. onCreateView inflates the list, reads
 * the session values and binds a ColorRowAdapter to an empty list. It also sets the
 * pull-to-refresh listener and the item-click handler and posts FragmentRefreshRunnable to the
 * refresh layout. GetERSApprovedPendingRejectHistory posts a request with status "A", and the
 * reply goes to DashboardResponseListener(this, 0). setUserVisibleHint also starts this request,
 * but only the first time the tab becomes visible after its view exists.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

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

import app.network2.ApiClient;

import app.attachment2.ColorRowAdapter;

import app.boxes.AppUtils;

import common.AppConstants;

import header.ExpenseItem;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ERSApprover_ApprovedFragmet extends Fragment {
    /**
     * Created empty in onCreateView and given to the adapter.
     */
    ArrayList<ExpenseItem> al;
    String employeeName, fromDate, toDate, leaveDesc,reason;
    static SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    String MobileUserName, CompanyId, EmployeeId, Session_Key, mobileUserId;
    ColorRowAdapter adapter;
    ListView ls;
    TextView noricordfound;
    Toolbar tool_lay;
    SwipeRefreshLayout swipeRefreshLayoutSS;
    /**
     * Set to true after the first request that setUserVisibleHint starts, so later visibility
     * changes do not send it again.
     */
    private boolean _hasLoadedOnce = false;
    TabLayout tabLayout;

    @SuppressLint("ValidFragment")
    public ERSApprover_ApprovedFragmet(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout_* attributes on the layout's root element are not applied.
        View view = inflater.inflate(R.layout.ers_approver_history_fragment, null, false);

        // The preferences are read again each time the view is created, using the host activity as
        // the Context.
        sharedPref = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");

        ls = (ListView) view.findViewById(R.id.lv);
        swipeRefreshLayoutSS = (SwipeRefreshLayout) view.findViewById(R.id.swRefresh);
        noricordfound = (TextView) view.findViewById(R.id.no_record);

        al = new ArrayList<>();
        adapter = new ColorRowAdapter(getActivity(), al);
        ls.setAdapter(adapter);

        swipeRefreshLayoutSS.setOnRefreshListener(new ResponseDispatcher(0, this));

        // post queues the runnable on the refresh layout's message queue, so it runs on the UI
        // thread after this method returns.
        swipeRefreshLayoutSS.post(new FragmentRefreshRunnable( this, 0));

        ls.setOnItemClickListener(new ClaimItemClickListener(this, 0));

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The base class is told the value that was passed in.
        super.setUserVisibleHint(isVisibleToUser);
        // Load the list only once, the first time this tab becomes visible
        if (isVisible() && isVisibleToUser && !_hasLoadedOnce) {
            loadApprovedData();
            // The flag is set only after a load starts. If the hint arrives before the view
            // exists, isVisible() is false and a later hint can still trigger the load.
            _hasLoadedOnce = true;
        }
    }

    final void loadApprovedData() {
        GetERSApprovedPendingRejectHistory();
    }

    final void GetERSApprovedPendingRejectHistory() {
        // The URL is built by appending baseUrl and ersApproverHistoryEndpoint to the builder
        // returned by ScreenSteps.startRefreshAndUrl(swipeRefreshLayoutSS, true).
        String sUrl = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(swipeRefreshLayoutSS, true).append(AppConstants.baseUrl)
                .append(AppConstants.ersApproverHistoryEndpoint).toString();
        JSONObject params1 = new JSONObject();
        // Once the fragment is detached, getResources() would throw and there is no Context for
        // ApiClient, so the method returns without sending anything.
        if (getActivity() == null) {
            return;
        }
        String languageToLoad = getResources().getString(R.string.language);
        try {
            params1.accumulate("moduleId", "10");
            params1.accumulate("empId", EmployeeId);
            params1.accumulate("approverId", EmployeeId);
            // The status is fixed at "A" for this fragment. empId and approverId both carry the
            // same employee id.
            params1.accumulate("status", "A");
            params1.accumulate("companyId", CompanyId);
            params1.accumulate("userCode", mobileUserId);
            params1.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postPinChange(sUrl, params1, new DashboardResponseListener(this, 0));
    }
}
