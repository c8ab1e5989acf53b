/*
 * Lists items with status "APPROVED_REJECTED" and keeps the host activity's toolbars in step with
 * the list's selection. onCreateView reads the session values from encrypted preferences, wires
 * the list, swipe refresh and selection-toolbar icons, and then posts a dashboard request whose
 * reply goes to an ApiResponseCallback holding this fragment. Hiding the fragment, or tapping
 * either active selection icon (through ToolbarClickListener), puts back the original toolbar and
 * clears the adapter's selection.
 */
package app.approval.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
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
import common.AppConstants;
import app.network2.ApiClient;
import claims.ClaimListAdapter;
import model.ClaimItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class LeaveApprovalFragment extends Fragment {
    public String companyId;

    public String employeeId;
    public String sessionKey;
    public TextView emptyMessage;
    public ListView listView;
    public View originalToolbar;
    public ClaimListAdapter adapter;
    public View actionToolbar;
    public View secondaryToolbar;
    public View selectionToolbar;
    public SwipeRefreshLayout swipeRefresh;
    public View tertiaryToolbar;
    public String userCode;



    /**
     * Static, so every instance shares one reference; each onCreateView replaces it with the
     * encrypted "mypre" store.
     */
    public static SharedPreferences preferences;
    /**
     * Nothing in this class adds to this list; onCreateView hands it to the ClaimListAdapter.
     */
    public final ArrayList<ClaimItem> items = new ArrayList<>();

    /**
     * Posts one dashboard request for status "APPROVED_REJECTED", sending the session values that
     * onCreateView read from preferences.
     */
    public final void loadLeaveHistory() {
        String url = AppConstants.baseUrl + AppConstants.dashboardPath;
        String responseString = getResources().getString(R.string.empty_json);
        JSONObject jSONObject = new JSONObject();
        // accumulate on a key not yet present just stores the value; if it throws, the catch only
        // prints the trace and the request below still goes out with whichever keys were added.
        try {
            jSONObject.accumulate("moduleId", "7");
            jSONObject.accumulate("empId", employeeId);
            jSONObject.accumulate("companyId", companyId);
            jSONObject.accumulate("status", "APPROVED_REJECTED");
            jSONObject.accumulate("userCode", userCode);
            jSONObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes to ApiResponseCallback with selector 7 and this fragment; this method
        // returns without waiting for it.
        new ApiClient(getActivity()).postPinChange(url, jSONObject, new ApiResponseCallback(7, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent, so the root's layout_* attributes from the XML are not
        // applied.
        View inflate = layoutInflater.inflate(R.layout.fragment_leave_approval, null);
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        // A missing preference falls back to "", and that "" is what loadLeaveHistory sends.
        this.sessionKey = preferences.getString("sessionKey", "");
        this.companyId = preferences.getString("companyId", "");
        this.employeeId = preferences.getString("employeeId", "");
        this.userCode = preferences.getString("mobileUserId", "");
        this.listView = inflate.findViewById(R.id.approvalList);
        this.emptyMessage = inflate.findViewById(R.id.emptyText);
        this.swipeRefresh = inflate.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh is routed through DispatchHandler with selector 12 and this fragment.
        this.swipeRefresh.setOnRefreshListener(new DispatchHandler(12, this));
        // These five views are looked up on the host activity, not on this fragment's view, so the
        // activity layout must hold those ids; show_Original_Tollbar needs all five.
        this.originalToolbar = getActivity().findViewById(R.id.originalToolbar);
        this.selectionToolbar = getActivity().findViewById(R.id.selectionToolbar);
        this.actionToolbar = getActivity().findViewById(R.id.actionToolbar);
        this.secondaryToolbar = getActivity().findViewById(R.id.secondaryToolbar);
        this.tertiaryToolbar = getActivity().findViewById(R.id.tertiaryToolbar);
        // The request starts before this.adapter is assigned, so adapter is still null at this
        // point.
        loadLeaveHistory();
        this.adapter = new ClaimListAdapter(R.layout.row_leave_approval, 0, getActivity(), this.items);
        this.listView.setAdapter(this.adapter);
        // The selection toolbar is fetched again to reach its three icons: the second is hidden,
        // and the first and third get ToolbarClickListener modes 0 and 1.
        View findViewById = getActivity().findViewById(R.id.selectionToolbar);
        getActivity().findViewById(R.id.originalToolbar);
        ImageView imageView = findViewById.findViewById(R.id.selectionActionFirst);
        ImageView imageView2 = findViewById.findViewById(R.id.selectionActionSecond);
        ImageView imageView3 = findViewById.findViewById(R.id.selectionActionThird);
        imageView2.setVisibility(View.GONE);
        imageView3.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new ToolbarClickListener(this, 0));
        imageView3.setOnClickListener(new ToolbarClickListener(this, 1));
        // Row taps go to ItemClickDispatcher with selector 3.
        this.listView.setOnItemClickListener(new ItemClickDispatcher(3, this));
        return inflate;
    }

    @Override
    public final void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        if (isVisible() && !visibleToUser) {
            show_Original_Tollbar();
            this.adapter.clearSelection();
        }
    }

    /**
     * Shows originalToolbar and hides the other four; must run only after onCreateView, where all
     * five are found.
     */
    public final void show_Original_Tollbar() {
        this.originalToolbar.setVisibility(View.VISIBLE);
        this.selectionToolbar.setVisibility(View.GONE);
        this.actionToolbar.setVisibility(View.GONE);
        this.secondaryToolbar.setVisibility(View.GONE);
        this.tertiaryToolbar.setVisibility(View.GONE);
    }
}
