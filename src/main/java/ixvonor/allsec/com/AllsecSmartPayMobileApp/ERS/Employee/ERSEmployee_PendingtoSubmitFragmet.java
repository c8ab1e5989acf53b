/*
 * Lists the employee's saved claims that have not been submitted and lets one be deleted.
 * onCreateView reads the session values, finds the host activity's app bar views and resets them
 * with show_Original_Tollbar, wires the close and delete icons, refresh, item click and long click
 * to helper objects, adds a drawer listener for design "V", then loads straight away.
 * loadPendingData posts moduleId 2 with status SAVED to EmployeeDashboardCallback code 1. For
 * deletion, confirm_Delete asks first, and delete_ClaimWithClaimID posts moduleId 6 DELETE_CLAIM
 * to EmployeeDashboardCallback code 0.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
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
import app.trf.attachment.StatusListAdapter;
import common.AppConstants;

@SuppressLint("ValidFragment")
public class ERSEmployee_PendingtoSubmitFragmet extends Fragment {
    Toolbar tool_lay;

    String MobileUserName, Session_Key, CompanyId, EmployeeId, mobileUserId;
    SwipeRefreshLayout swipeRefreshLayoutSS;
    TextView noricordfound;
    TabLayout tabLayout;
    ListView ls;
    static SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    ArrayList<ClaimItem> al;
    /**
     * onCreateView does not create the adapter, so setUserVisibleHint checks it for null before
     * clearing the selection.
     */
    StatusListAdapter adapter;
    DrawerLayout drawer_layout;
    /**
     * Kept so onDestroyView can remove exactly the listener that was added.
     */
    private DrawerLayout.DrawerListener drawerListener;
    AppCompatImageView ers_closebtn_1, ers_delete_1;
    /**
     * These views belong to the host activity's layout, not to this fragment's view.
     */
    View top_appbar_layout_top, top_appbar_layout_show_hide_1, top_appbar_layout_show_hide_2, top_appbar_layout_show_hide_3, ers_top_appbar_layout_show_hide_1;

    String app_design_version;
    private boolean _hasLoadedOnce = false;

    /**
     * selected_claim_no starts as an empty string.
     */
    String employeeName, reason, leaveDesc, fromDate, toDate, selected_claim_no = "";


    @SuppressLint("ValidFragment")
    public ERSEmployee_PendingtoSubmitFragmet(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ers_employee_dashboardlist_to_submit, null, false);

        // Initialize the SharedPreferences and its Editor
        sharedPref = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        editor = sharedPref.edit();

        // Initialize the SharedPreferences strings
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");
        // Defaults to "V", which also turns on the drawer listener below.
        app_design_version = sharedPref.getString("app_design_version", "V");

        ls = (ListView) view.findViewById(R.id.listview);
        swipeRefreshLayoutSS = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayoutSS);
        noricordfound = (TextView) view.findViewById(R.id.noricordfound);

        al = new ArrayList<>();
        // The host activity must contain these ids. Otherwise findViewById returns null and
        // show_Original_Tollbar throws a NullPointerException.
        top_appbar_layout_top = getActivity().findViewById(R.id.top_appbar_layout_top);

        top_appbar_layout_show_hide_1 = getActivity().findViewById(R.id.top_appbar_layout_show_hide_1);
        top_appbar_layout_show_hide_2 = getActivity().findViewById(R.id.top_appbar_layout_show_hide_2);
        top_appbar_layout_show_hide_3 = getActivity().findViewById(R.id.top_appbar_layout_show_hide_3);
        ers_top_appbar_layout_show_hide_1 = getActivity().findViewById(R.id.ers_top_appbar_layout_show_hide_1);
        // Must come after the lookups above, because it sets the visibility of each of those
        // views.
        show_Original_Tollbar();
        // The delete and close icons are looked up inside the alternate app bar, not the fragment
        // view.
        ers_delete_1 = (AppCompatImageView) ers_top_appbar_layout_show_hide_1.findViewById(R.id.ers_delete_1);
        ers_closebtn_1 = (AppCompatImageView) ers_top_appbar_layout_show_hide_1.findViewById(R.id.ers_closebtn_1);
        // ClaimActionClickListener code 0 is for close and code 1 is for delete.
        ers_closebtn_1.setOnClickListener(new ClaimActionClickListener(this, 0));
        ers_delete_1.setOnClickListener(new ClaimActionClickListener(this, 1));
        swipeRefreshLayoutSS.setOnRefreshListener(new ErsResponseHandler(4, this));
        // RefreshTask uses code 3 here, while the pending fragment uses code 2.
        swipeRefreshLayoutSS.post(new RefreshTask(3, this));
        if (app_design_version.equals("V")) {
            // For design "V", the host activity must provide drawerLayouth.
            drawer_layout = (DrawerLayout) getActivity().findViewById(R.id.drawerLayouth);
            drawerListener = new ClaimPanelCallback(this);
            drawer_layout.addDrawerListener(drawerListener);
        }
        // Loads as soon as the view is built, not when the tab first becomes visible.
        loadPendingData();
        ls.setOnItemClickListener(new ItemClickHandler(2, this));
        ls.setOnItemLongClickListener(new ClaimLongClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops the activity's drawer from calling back into a fragment
        // whose view is gone; clearing the field prevents a second removal.
        if (drawer_layout != null && drawerListener != null) {
            drawer_layout.removeDrawerListener(drawerListener);
            drawerListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab is hidden, the main app bar comes back and any list selection is cleared.
        // Because isVisible() is false before the view exists, the app bar fields are not touched
        // while they are still null.
        if (isVisible() && !isVisibleToUser) {
            show_Original_Tollbar();
            if (adapter != null) {
                adapter.clearSelection();
            }
        }
    }

    final void loadPendingData() {
        swipeRefreshLayoutSS.setRefreshing(true);
        StringBuilder url_Link = new StringBuilder().append(AppConstants.baseUrl).append(AppConstants.endpoint);
        String url_link_want = url_Link.toString();
        JSONObject jsonParams = new JSONObject();
         // getActivity() is null once the fragment is detached, and then no request is sent.
         if (getActivity() != null) {
            getActivity().getResources().getString(R.string.loadingtext);
            try {
                jsonParams.accumulate("moduleId", "2");
                jsonParams.accumulate("empId", EmployeeId);
                jsonParams.accumulate("companyId", CompanyId);
                // SAVED selects claims not yet submitted, where the pending tab uses PENDING.
                jsonParams.accumulate("status", "SAVED");
                jsonParams.accumulate("userCode", mobileUserId);
                jsonParams.accumulate("SessionKey", Session_Key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient client = new ApiClient(getActivity());
            client.postPinChange(url_link_want, jsonParams, new EmployeeDashboardCallback(this, 1));
        }
    }

    /**
     * Shows only the main app bar and hides all four alternate bars.
     */
    final void show_Original_Tollbar() {
        top_appbar_layout_top.setVisibility(View.VISIBLE);
        top_appbar_layout_show_hide_1.setVisibility(View.GONE);
        top_appbar_layout_show_hide_2.setVisibility(View.GONE);
        top_appbar_layout_show_hide_3.setVisibility(View.GONE);
        ers_top_appbar_layout_show_hide_1.setVisibility(View.GONE);
    }


    /**
     * The dialog is cancelable, so back or a tap outside closes it without deleting.
     */
    final void confirm_Delete(String claimId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setTitle("Confirm");
        builder.setMessage("Are you sure want to Delete ?");
        builder.setInverseBackgroundForced(true);
        // Yes goes to DialogOptionClickListener with code 8 and the claim id; No goes to
        // DialogChoiceListener with code 2.
        builder.setPositiveButton("Yes", new DialogOptionClickListener(8,this, claimId));
        builder.setNegativeButton("No", new DialogChoiceListener(2,this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sends moduleId 6 with actionRequest DELETE_CLAIM for the given claim and sends the reply to
     * EmployeeDashboardCallback code 0; no spinner is shown.
     */
    final void delete_ClaimWithClaimID(String claimId) {
        StringBuilder url_Link = new StringBuilder().append(AppConstants.baseUrl).append(AppConstants.endpoint);
        String url_link_want = url_Link.toString();
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.accumulate("moduleId", "6");
            jsonParams.accumulate("empId", EmployeeId);
            jsonParams.accumulate("companyId", CompanyId);
            jsonParams.accumulate("claimId", claimId);
            jsonParams.accumulate("actionRequest", "DELETE_CLAIM");
            jsonParams.accumulate("userCode", mobileUserId);
            jsonParams.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(getActivity());
        client.postPinChange(url_link_want, jsonParams, new EmployeeDashboardCallback(this, 0));
    }

}
