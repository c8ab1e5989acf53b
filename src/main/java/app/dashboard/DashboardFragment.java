/*
 * Shows a dashboard list in a RecyclerView and reloads it from a server. onCreateView reads
 * session values from the encrypted "mypre" preferences and binds a DetailsAdapter to the
 * fragment's own row, header and redirection lists, which DashboardResponseListener later fills in
 * place. loadDashboard posts a JSON body for page 1 and hands the reply to that listener in mode
 * 1, which replaces the lists. moduleName, stageId, flowType, requestType, recordCount and
 * statusInfo are never set here, so they must be assigned before the view is created and before
 * any load.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.approval.PaginationScrollListener;
import app.boxes.AppUtils;
import app.leave.models.TabHeaderData;
import app.network2.ApiClient;
import app.ui3.DetailsAdapter;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class DashboardFragment extends Fragment {
    /**
     * Static, so every instance shares the prefs object last opened in onCreateView.
     */
    public static SharedPreferences preferences;
    public String moduleName;
    public String stageId;
    public String flowType;
    public String companyId;
    public String employeeId;
    public String sessionKey;
    public String requestType;
    public String role;
    public String mobileUserId;
    public int pageNo;
    public int recordCount;
    public TabHeaderData statusInfo;
    public ArrayList tableRows;

    public DetailsAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyView;
    /**
     * Set after the first load triggered by becoming visible, so later visibility changes do not
     * reload.
     */
    public boolean loaded;
    /**
     * Set only by the response listener when an appending (mode 0) reply holds an empty Table.
     */
    public boolean endReached;

    public LinearLayoutManager layoutManager;
    public PaginationScrollListener scrollListener;
    public ArrayList redirections;
    public ArrayList displayOrders;

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // super gets the value the caller passes.
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is false until the fragment is added with its view attached, so a hint
        // arriving before that does not load and leaves loaded false for a later call.
        if (isVisible() && isVisibleToUser && !loaded) {

            loadDashboard();
            this.loaded = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onPause() {

        super.onPause();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the root layout's own layout_ attributes are not
        // applied.
        View rootView = inflater.inflate(R.layout.fragment_dashboard, null, false);

        emptyView = (TextView) rootView.findViewById(R.id.emptyView);

        preferences = AppUtils.getEncryptedPrefs(getActivity(),"mypre");
        SharedPreferences.Editor edit = preferences.edit();
        String MobileUserName = preferences.getString("mobileUserName", "");


        sessionKey =preferences.getString("sessionKey", "");
        companyId=preferences.getString("companyId", "");
        employeeId=preferences.getString("employeeId", "");
        mobileUserId=preferences.getString("mobileUserId", "");
        role=preferences.getString("role","");


        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swpDashboard);

        redirections = UiHelper.createArrayList();
        displayOrders = new ArrayList();
        tableRows = new ArrayList();

        FragmentActivity activity = getActivity();
        DetailsAdapter detailsAdapter = new DetailsAdapter();
        detailsAdapter.context = activity;
        // The adapter holds these same list objects, so the response listener's clear and add
        // calls reach it; assigning new lists to these fields would cut that link.
        detailsAdapter.rows = tableRows;
        detailsAdapter.headers = displayOrders;

        // These values are copied as they stand now; later changes to the fragment's fields do not
        // reach the adapter.
        detailsAdapter.editLinkName = this.stageId;
        detailsAdapter.moduleName = this.moduleName;
        detailsAdapter.formType = this.requestType;
        detailsAdapter.fields = redirections;

        SharedPreferences sp = AppUtils.getEncryptedPrefs(activity, "mypre");
        sp.edit();
        sp.getString("mobileUserName", "");

        // The adapter's five ...Name fields receive the session key, company id, employee id,
        // mobile user id and role, read again from the same prefs file.
        detailsAdapter.requestIdName = sp.getString("sessionKey", "");
        detailsAdapter.stageIdName = sp.getString("companyId", "");
        detailsAdapter.flowTypeName = sp.getString("employeeId", "");
        detailsAdapter.levelName = sp.getString("mobileUserId", "");
        detailsAdapter.linkDescriptionName = sp.getString("role", "");
        adapter = detailsAdapter;

        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and a post queued on the view both call loadDashboard; the post runs
        // after the view is attached, giving a load on first display.
        swipeRefresh.setOnRefreshListener(() -> loadDashboard());
        swipeRefresh.post(() -> loadDashboard());

        recyclerView.setOnScrollListener(scrollListener);

        return rootView;
    }

    public final void loadDashboard() {
        // Always page 1: this path pairs with the mode 1 listener, which clears and rebuilds the
        // lists.
        this.pageNo = 1;

        // builds the dashboard request URL
        String serviceUrl = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(swipeRefresh, true)
                .append(AppConstants.baseUrl)
                .append(AppConstants.dashboardEndpoint)
                .toString();
        String stringValue = getResources().getString(R.string.version_id);
        JSONObject jsonBody = new JSONObject();
        // A JSONException stops filling at that key, but the request is still sent with the keys
        // added so far.
        try {
            jsonBody.accumulate("moduleId", "1");
            jsonBody.accumulate("employeeId", employeeId);
            jsonBody.accumulate("mobileUserId",mobileUserId);
            jsonBody.accumulate("moduleName",moduleName);
            jsonBody.accumulate("stageId", stageId);
            jsonBody.accumulate("companyId", companyId);
            jsonBody.accumulate("flowType", flowType);
            // statusInfo must be non-null; a NullPointerException here is not caught by the
            // JSONException handler.
            jsonBody.accumulate("status", statusInfo.status);
            jsonBody.accumulate("role", role);

            jsonBody.accumulate("requestType", requestType);

            jsonBody.accumulate("SessionKey", sessionKey);
            jsonBody.accumulate("pageNo", this.pageNo);
            jsonBody.accumulate("noRecord", this.recordCount);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        // Mode 1 selects the full-reload branch of DashboardResponseListener.
        apiClient.postPinChange(serviceUrl,jsonBody,new DashboardResponseListener(this, 1));


    }
}
