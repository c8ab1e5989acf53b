/*
 * Pending leave list for an approver, with a multi-select mode for approving several requests at
 * once. onCreateView reads the session from the encrypted "mypre" preferences and publishes the
 * list, select-all box and status text through static fields. It also attaches listeners that each
 * receive this fragment. fetchPendingRequests loads the list, first called when the page becomes
 * visible through setUserVisibleHint. LeaveListResponseCallback applies the reply by filling
 * leaveRequestList, leaveRequests and adapter, and ApproveSelectedClickListener later reads the
 * checked rows back out of listView.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.datepicker.ScreenSteps;

import app.adapters.CheckedChangeHandler;
import app.adapters.SelectionAdapter;
import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.RefreshTask;
import app.boxes.AppUtils;
import app.data.ItemData;
import app.network2.ApiClient;
import response.ResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingLeaveFragment2 extends Fragment implements View.OnClickListener {
    /**
     * Static fields hold the views of the latest created instance; other classes reach them as
     * PendingLeaveFragment2.listView and the like.
     */
    public static SharedPreferences prefs;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Set after the first fetch from setUserVisibleHint so later visibility changes do not reload
     * the list.
     */
    public boolean loaded = false;
    public SelectionAdapter adapter;
    public static CheckBox selectAllCheckBox;
    public static TextView statusText;
    public static ListView listView;
    public ItemData[] leaveRequests;
    public String sessionKey, companyId, employeeId, mobileUserId, appDesignVersion;
    /**
     * Holds ItemData objects in server order. LeaveListResponseCallback clears and refills it, and
     * index i matches list row i.
     */
    public final ArrayList leaveRequestList = new ArrayList();
    public Button actionButton;
    public TextView emptyView;
    public LinearLayout actionBar;
    /**
     * Request ids of the rows checked at the last approve click, rebuilt on each click.
     */
    public final ArrayList selectedIds = UiHelper.createArrayList();

    public PendingLeaveFragment2() {
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // load the list only the first time the page becomes visible
        if (isVisible() && isVisibleToUser && !loaded) {
            fetchPendingRequests();
            loaded = true;
        }
    }

    public final void fetchPendingRequests() {
        // The URL is the base URL plus pendingLeavesPath, appended to the builder that
        // ScreenSteps.startRefreshAndUrl returns. That call is given refreshLayout, which
        // onCreateView must already have set.
        String str = ScreenSteps.startRefreshAndUrl(refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.pendingLeavesPath).toString();
        String alerttitle = getActivity().getResources().getString(R.string.alert_string);

        JSONObject jsonParams = new JSONObject();
        try {
            // moduleId "13" with status "P"; the reply goes to LeaveListResponseCallback position
            // 1, the list-loading branch.
            jsonParams.accumulate("moduleId", "13");
            jsonParams.accumulate("empId", employeeId);
            jsonParams.accumulate("companyId", companyId);
            jsonParams.accumulate("status", "P");
            jsonParams.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(getActivity());
        client.postPinChange(str, jsonParams, new LeaveListResponseCallback(this, 1));
    }

    @Override
    public final void onClick(View v) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_approve_rr_home_page, null, false);
        String str = "mypre";
        prefs = AppUtils.getEncryptedPrefs(getActivity(), str);
        SharedPreferences.Editor editor = prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        // Defaults to empty here, unlike ApproverHomeFragment's "V", so with no stored value the
        // dashboard redirect after approval opens nothing.
        appDesignVersion = prefs.getString("app_design_version", "");
        selectAllCheckBox = (CheckBox) view.findViewById(R.id.select_all_checkbox);
        selectAllCheckBox.setVisibility(View.GONE);
        selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(10, this));
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        actionBar = (LinearLayout) view.findViewById(R.id.action_layout);
        statusText = (TextView) view.findViewById(R.id.sel_action_txt);
        actionBar.setVisibility(View.GONE);
        ImageView searchImage = (ImageView) view.findViewById(R.id.action_approve);

        // Position 0 leaves selection mode; the approve button below uses position 1 to send the
        // checked ids.
        searchImage.setOnClickListener(new ApproveSelectedClickListener(this, 0));

        actionButton = (Button) view.findViewById(R.id.approve_rr_btn);
        listView = (ListView) view.findViewById(R.id.list_item_view);
        listView.setOnItemLongClickListener(new ListItemLongClickListener(this, 1));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new ResponseHandler(19, this));

        // post() runs the task later from the UI message queue rather than during onCreateView.
        refreshLayout.post(new RefreshTask(19, this));
        actionButton.setOnClickListener(new ApproveSelectedClickListener(this, 1));

        listView.setOnItemClickListener(new AttendanceListItemClickListener(20, this));

        return view;
    }
}
