/*
 * Lists the employee's approved and rejected expense claims in a fragment. The view reads session
 * values from encrypted preferences, binds a ColoredRowAdapter over al, and queues RefreshTask for
 * the first load. loadApprovedRejectedData posts a status-filtered request, and ErsResponseHandler
 * receives the reply. Pull-to-refresh and the first visible setUserVisibleHint call also trigger
 * loads.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import app.reimbursement.model.ClaimItem;
import app.trf.attachment.ColoredRowAdapter;

@SuppressLint("ValidFragment")
public class ERSEmployee_ApprovedRejectedFragmet  extends androidx.fragment.app.Fragment {



    ListView ls;
    ArrayList<ClaimItem> al;
    ColoredRowAdapter adapter;
    Toolbar tool_lay;
    String MobileUserName, Session_Key, CompanyId, EmployeeId,mobileUserId;
    TextView  noricordfound;
    SwipeRefreshLayout swipeRefreshLayoutSS;
    /**
     * Set after the first load from setUserVisibleHint, so later visibility changes in the same
     * instance do not reload.
     */
    private boolean _hasLoadedOnce= false;
    String fromDate,toDate,reason,leaveDesc,employeeName;
    TabLayout tabLayout;
    /**
     * Static, so every instance of this fragment shares the preferences most recently opened.
     */
    static SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    /**
     * Lint's ValidFragment check is suppressed because the fragment takes a TabLayout in its
     * constructor.
     */
    @SuppressLint("ValidFragment")
    public ERSEmployee_ApprovedRejectedFragmet(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View s1 = inflater.inflate(R.layout.ess_ersemployeeclaimtext_activity, null, false);
        sharedPref = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");

        ls = s1.findViewById(R.id.list_View);
        swipeRefreshLayoutSS =  s1.findViewById(R.id.pullToRefresh);
        noricordfound = s1.findViewById(R.id.no_record_textview);
        al = new ArrayList<>();
        // The adapter wraps al itself, so the list shows whatever entries al holds.
        adapter=new ColoredRowAdapter(getActivity(), al);
        ls.setAdapter(adapter);

        // Pull-to-refresh goes to ErsResponseHandler with mode 1; the posted RefreshTask starts
        // the first load once the view is queued.
        swipeRefreshLayoutSS.setOnRefreshListener(new ErsResponseHandler(1, this));
        swipeRefreshLayoutSS.post(new RefreshTask(1, this));

        // Row taps are handled by ItemClickHandler with mode 0.
        ls.setOnItemClickListener(new ItemClickHandler(0, this));
        return s1;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the view is attached, so a hint that arrives earlier does
        // not load, and this method does not retry it later.
        if (this.isVisible() && isVisibleToUser)
        {
            if(!_hasLoadedOnce)
            {
                loadApprovedRejectedData();
                _hasLoadedOnce = true;
            }
        }
    }
    final void loadApprovedRejectedData() {
        String host = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(swipeRefreshLayoutSS, true)
                .append(AppConstants.baseUrl).append(AppConstants.endpoint).toString();


        final JSONObject js = new JSONObject();
        getResources().getString(R.string.ws_method_ExpenseMasterInfo_Post);
        // moduleId "2" with status "APPROVED|REJECTED" asks for claims in either final state; a
        // JSONException is only printed, and the request is still sent.
        try { js.accumulate("moduleId", "2");
            js.accumulate("empId", EmployeeId);
            js.accumulate("companyId", CompanyId);
            js.accumulate("status", "APPROVED|REJECTED");
            js.accumulate("userCode", mobileUserId);
            js.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) { e.printStackTrace(); }

        ApiClient apiCObj = new ApiClient(getActivity());

        // The reply goes to ErsResponseHandler with mode 0, which is given this fragment.
        apiCObj.postPinChange(host, js, new ErsResponseHandler(0,this));
    }
}
