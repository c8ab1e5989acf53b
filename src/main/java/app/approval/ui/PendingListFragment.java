/*
 * Shows the approver's pending list. onCreateView reads session values from encrypted preferences,
 * sends the list request, and wires the list, swipe refresh, retry and empty icons, and item taps.
 * loadPendingList builds and posts the request and hands the reply to LeaveResponseHandler.
 * showLoadingState and the state views taken from the host activity switch between loading, error,
 * offline, empty and footer layouts.
 */
package app.approval.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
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
import app.leave2.ListItemLongClickListener;
import app.network2.ApiClient;
import claims.ClaimListAdapter;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingListFragment extends Fragment {

    public ListView listView;
    public TextView statusText;

    /**
     * Static, so every instance shares whichever preferences object was assigned last.
     */
    public static SharedPreferences prefs;
    public SwipeRefreshLayout refreshLayout;

    public ClaimListAdapter adapter;

    /**
     * Backing list handed to ClaimListAdapter; the field stays the same list for the fragment's
     * life.
     */
    public final ArrayList items = new ArrayList<>();

    public View loadingView;
    public View errorView;
    public View offlineView;
    public View emptyView;
    public View footerView;

    public String statusFilter = "";
    public String sessionKey, companyId, employeeId, userCode;
    public String appDesignVersion;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.claim_pendinglist, null);

        // Preferences must be read before loadPendingList below, because the request body uses the
        // session key, company, employee and user code loaded here.
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");

        listView = rootView.findViewById(R.id.list_view);
        statusText = rootView.findViewById(R.id.status_text);
        prefs.edit();

        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        userCode = prefs.getString("mobileUserId", "");
        // app_design_version falls back to "V" when absent; the other keys fall back to empty
        // strings.
        appDesignVersion = prefs.getString("app_design_version", "V");
        refreshLayout = rootView.findViewById(R.id.refresh);

        // Swipe-to-refresh is handled by CameraPermissionCallback in mode 12 with this fragment.
        refreshLayout.setOnRefreshListener(new CameraPermissionCallback(12, this));
        loadPendingList();

        adapter = new ClaimListAdapter(R.layout.row_leave_approval, 0, getActivity(), items);
        // These state views come from the host activity, not from rootView, so the activity's
        // layout must contain them.
        loadingView = getActivity().findViewById(R.id.loading);
        errorView = getActivity().findViewById(R.id.error);
        offlineView = getActivity().findViewById(R.id.offline);
        emptyView = getActivity().findViewById(R.id.empty);

        footerView = getActivity().findViewById(R.id.footer_view);

        ImageView offlineRetry = emptyView.findViewById(R.id.err_reload);

        // Both icons live inside the empty view; hiding the offline icon and showing the empty
        // icon makes that view present the empty state.
        ImageView emptyIcon = emptyView.findViewById(R.id.empty_icon);
        ImageView offlineIcon = emptyView.findViewById(R.id.offline_icon);
        offlineIcon.setVisibility(View.GONE);
        emptyIcon.setVisibility(View.VISIBLE);

        listView.setAdapter(adapter);
        // The reload icon and the empty icon get ReturnConfirmClickListener in modes 0 and 1
        // respectively.
        offlineRetry.setOnClickListener(new ReturnConfirmClickListener(PendingListFragment.this,0));
        emptyIcon.setOnClickListener(new ReturnConfirmClickListener(PendingListFragment.this,1));

        listView.setOnItemClickListener(new ItemClickDispatcher(4,this));

        listView.setOnItemLongClickListener(new ListItemLongClickListener(PendingListFragment.this,2));

        return rootView;

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // only intercept when hiding

        if (isVisible() && !isVisibleToUser) {
            // isVisible() is true only once the fragment's view exists, so the state views set in
            // onCreateView are present here. Nothing runs when the fragment becomes visible.
            showLoadingState();
            adapter.clearSelection();
        }
    }

    public final void loadPendingList() {

        String url = AppConstants.baseUrl + AppConstants.pendingListPath;

        getResources().getString(R.string.lang);
        JSONObject obj = new JSONObject();

        try {
            // The body asks module "7" for items with the given status code, for this employee,
            // company and user, with the session key.
            obj.accumulate("moduleId","7");
            obj.accumulate("empId", employeeId);
            obj.accumulate("companyId", companyId);
            obj.accumulate("status", "PENDINNG");
            obj.accumulate("userCode", userCode);

            obj.accumulate("SessionKey",sessionKey);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // LeaveResponseHandler in mode 1 receives the reply together with this fragment.
        new ApiClient(getActivity())
                .postPinChange(
                        url,
                        obj,
                        new LeaveResponseHandler(this,1)
                );

    }

    public final void showLoadingState() {
        // Only the loading view stays visible; the error, offline, empty and footer views are
        // hidden.
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        offlineView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

    }

}
