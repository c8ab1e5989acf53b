/*
 * Fragment that lists requests with status P. onCreateView reads the session key and ids from
 * encrypted preferences, binds the list, checkbox, refresh layout and buttons to listeners that
 * receive this fragment, and posts a RefreshTask. loadPendingList posts the status-P request, and
 * its reply goes to LeaveListResponseListener in mode 1. The first time the fragment is both
 * visible and reported visible to the user, it loads once from setUserVisibleHint, and the loaded
 * flag blocks later loads from that path.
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.SelectionAdapter;
import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.RefreshTask;
import app.boxes.AppUtils;
import app.data.ItemData;
import app.network2.ApiClient;
import app.refresh.SwipeRefreshListener;
import common.AppConstants;

public class PendingCancellationFragment extends Fragment {

    public ItemData[] detailItems;
    public SelectionAdapter adapter;
    /**
     * Static, so listView, statusText, checkBox and prefs are shared by every instance and hold
     * whatever the most recent onCreateView set.
     */
    public static ListView listView;
    public LinearLayout emptyLayout;
    public static TextView statusText;public Button actionButton;
    public static CheckBox checkBox;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;
    public final ArrayList items = new ArrayList<>();
    public final ArrayList selectedItems = new ArrayList<>();
    /**
     * Set in onCreateView, which must run before loadPendingList, since the request body and
     * refreshLayout both come from it.
     */
    public String sessionKey,userId, employeeId,companyId;
    public static SharedPreferences prefs;
   public String designVersion;
   /**
    * Limits the load triggered by setUserVisibleHint to one per fragment instance.
    */
   public boolean loaded=false;

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass receives the isVisibleToUser argument, which the load check below tests
        // too.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser) {
            if (!loaded) {
                loadPendingList();
                loaded = true;
            }
        }
    }

    /* ===================================================== */
    /* LOAD PENDING LEAVE LIST */
    /* ===================================================== */
    public final void loadPendingList() {

        // refreshLayout is null until onCreateView runs, so calling this earlier throws a
        // NullPointerException.
        refreshLayout.setRefreshing(true);

        String noConnectionStatus = getResources().getString(R.string.common_service_down);
        String url = AppConstants.baseUrl + AppConstants.pendingRequestsPath;

        JSONObject json = new JSONObject();
        try {
            // The module id is sent as the string 14, not as a number.
            json.accumulate("moduleId", String.valueOf(14));
            json.accumulate("empId", employeeId);
            json.accumulate("companyId", companyId);
            // P selects pending requests; the rejected fragment sends R to a different path.
            json.accumulate("status", "P");
            json.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient leaveRequestControllerV2 =
                new ApiClient(getActivity());

        // Mode 1 of LeaveListResponseListener handles the reply, and it receives this fragment to
        // update.
        leaveRequestControllerV2.postDialogRequest(url,json,new LeaveListResponseListener(this, 1));
    }


    /* ===================================================== */
    /* ON CREATE VIEW */
    /* ===================================================== */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the returned view is attached by the fragment framework.
        View rootView = inflater.inflate(R.layout.app_attendance_pending, null, false);
        checkBox = rootView.findViewById(R.id.check_id);

        // Each value read below defaults to the empty string when missing, except
        // app_design_version, which defaults to V.
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();

        String mobileUserName = prefs.getString("mobileUserName", "");
        userId = prefs.getString("mobileUserId", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        designVersion = prefs.getString("app_design_version", "V");
        listView = rootView.findViewById(R.id.rs_list);
        // A CompoundButton keeps only one checked-change listener, so the SelectAllCheckListener set
        // near the end of this method replaces this one.
        checkBox.setVisibility(View.GONE);
        checkBox.setOnCheckedChangeListener(new SelectAllCheckListener(this, 0));
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // The swipe listener and the posted RefreshTask receive this fragment with codes 18 and
        // 17, and those classes decide what each code does.
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(18, this));
        emptyText = rootView.findViewById(R.id.emptyText);
        refreshLayout.post(new RefreshTask(17,this));
        listView.setOnItemLongClickListener(new ListItemLongClickListener(this, 0));
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        statusText = rootView.findViewById(R.id.txt_status);
        emptyLayout.setVisibility(View.GONE);


        ImageView button = rootView.findViewById(R.id.rs_btn_back);

        // The back image and the action button share SelectionClickListener and are told apart by
        // mode 0 and mode 1.
        button.setOnClickListener(new SelectionClickListener(this, 0));


        actionButton = rootView.findViewById(R.id.btn_draftregularize);
        actionButton.setOnClickListener(new SelectionClickListener(this, 1));


        // Item taps go to AttendanceListItemClickListener with code 18 and this fragment.
        listView.setOnItemClickListener(new AttendanceListItemClickListener(18,this));

       checkBox.setOnCheckedChangeListener(new SelectAllCheckListener(this, 1));
      return  rootView;

    }


}
