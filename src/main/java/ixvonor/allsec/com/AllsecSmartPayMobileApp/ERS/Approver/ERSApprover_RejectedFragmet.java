/*
 * Lists an approver's rejected expense claims in the same pull-to-refresh layout as the pending
 * tab. onCreateView reads session values from the encrypted preferences, binds a ColorRowAdapter
 * over al, and posts FragmentRefreshRunnable mode 2, which turns the spinner on and calls
 * loadRjeectedData. Pulling down goes to ResponseDispatcher mode 3, and a row tap goes to
 * ClaimItemClickListener mode 2. The first visible hint after the view exists loads once more, and
 * the reply goes to DashboardResponseListener mode 2.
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

import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import header.ExpenseItem;
import app.attachment2.ColorRowAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's ValidFragment check is suppressed because the only constructor takes the TabLayout.
 */
@SuppressLint("ValidFragment")
public class ERSApprover_RejectedFragmet extends Fragment {
    TextView noricordfound;
    ListView listView;
    ColorRowAdapter adapter;
    Toolbar tool_lay;
    SwipeRefreshLayout swipeRefreshLayoutSS;
    TabLayout tabLayout;
    /**
     * Only the visibility path sets this; the load posted from onCreateView leaves it false.
     */
    private boolean _hasLoadedOnce = false;
    /**
     * Static, so all instances share the reference that the latest onCreateView assigned.
     */
    static SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    String leaveDesc,employeeName,reason,fromDate,toDate, MobileUserName,Session_Key,CompanyId,EmployeeId,mobileUserId;
    ArrayList<ExpenseItem> al;
    @SuppressLint("ValidFragment")
    public ERSApprover_RejectedFragmet (TabLayout tabLayout){
        this.tabLayout=tabLayout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the pending tab's layout, so the same view ids are looked up below.
        View layout = inflater.inflate(R.layout.fragment_pending, null, false);
        sharedPref = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");
        listView = layout.findViewById(R.id.simpleListView);
        swipeRefreshLayoutSS = layout.findViewById(R.id.swiperefreshlayout);
        noricordfound=layout.findViewById(R.id.norecordfound);

        al = new ArrayList();

        adapter = new ColorRowAdapter(getActivity(), al);
        listView.setAdapter(adapter);
        swipeRefreshLayoutSS.setOnRefreshListener(new ResponseDispatcher(3,this));
        // post runs after the view is attached; the runnable's mode 2 falls through to the
        // rejected-tab branch.
        swipeRefreshLayoutSS.post(new FragmentRefreshRunnable(this,2));
        listView.setOnItemClickListener(new ClaimItemClickListener(this,2));

        return layout;
    }
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // isVisible() stays false until the view is attached and shown, so early hints are
        // ignored.
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (isFragmentVisible_ && !_hasLoadedOnce) {
                loadRjeectedData();
                _hasLoadedOnce = true;
            }
        }
    }
    /**
     * Sends moduleId "10" with status "R". As in the pending tab, nothing is sent while the
     * fragment has no activity.
     */
    final void loadRjeectedData(){
        // The URL step receives the refresh layout and runs before the activity check, so it
        // happens even when the method returns early.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(swipeRefreshLayoutSS, true).append(AppConstants.baseUrl).append(AppConstants.endpoint).toString();
        final JSONObject postdata = new JSONObject();
        if (getActivity() == null) {
            return;
        }
        // Fragment.getResources() throws IllegalStateException without a host; the check above has
        // already returned in that case.
        getResources().getString(R.string.moduleid);
        try {
            postdata.accumulate("moduleId", "10");
            postdata.accumulate("empId", EmployeeId);
            postdata.accumulate("approverId", EmployeeId);
            postdata.accumulate("status", "R");
            postdata.accumulate("companyId", CompanyId);
            postdata.accumulate("userCode", mobileUserId);
            postdata.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        // The reply is handed to DashboardResponseListener with mode 2.
        apiClient.postRequest(url, postdata,
                new DashboardResponseListener(this,2));

    }
}
