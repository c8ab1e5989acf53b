/*
 * Fragment that lists requests with status R. onCreateView reads the session key, company id and
 * employee id from encrypted preferences, binds the list and refresh layout, and posts a
 * RefreshTask. loadRejectedList posts the status-R request and hands the reply to a
 * ResponseHandler with code 27 and this fragment. As in the pending fragment, the first moment it
 * is visible to the user triggers a single load, guarded by the loaded flag.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import response.ResponseHandler;
import common.AppConstants;

public class RejectedCancellationFragment extends Fragment {


    public ItemData[] detailItems;
    public SelectionAdapter adapter;
    public ListView listView;
    public TextView statusText;
    public SwipeRefreshLayout refreshLayout;
    public final ArrayList items = new ArrayList<>();
    public String sessionKey, employeeId, companyId;
    /**
     * Static, so every instance shares the preferences object from the most recent onCreateView.
     */
    public static SharedPreferences prefs;
/**
 * Set after the first load triggered by visibility, so later visibility changes do not reload
 * through that path.
 */
public boolean loaded=false;
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass receives the real argument, as the load check does.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser) {
            if (!loaded) {
                loadRejectedList();
                loaded = true;
            }
        }
    }

    /* ===================================================== */
    /* LOAD REJECTED LEAVE LIST */
    /* ===================================================== */
    public final void loadRejectedList() {

        // Needs onCreateView to have run first, because refreshLayout is null before then.
        refreshLayout.setRefreshing(true);
        String noConnectionStatus = getResources().getString(R.string.common_service_down);
        String url = AppConstants.baseUrl + AppConstants.rejectedRequestsPath;

        JSONObject json = new JSONObject();
        try {
            // moduleId is the literal string 14, the same value the pending fragment sends.
            json.accumulate("moduleId", "14");
            json.accumulate("empId", employeeId);
            json.accumulate("companyId", companyId);
            json.accumulate("status", "R");
            json.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiClient leaveRequestControllerV2 =
                new ApiClient(getActivity());

        // api.ResponseHandler here is written fully qualified and is a different class from the
        // imported response.ResponseHandler used for swipe refresh below.
        leaveRequestControllerV2.postDialogRequest(url,json,new api.ResponseHandler(27,this));

    }

    /* ===================================================== */
    /* ON CREATE VIEW */
    /* ===================================================== */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.app_attendance_rejected, null, false);
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();
        String mobileUserName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");

        listView = rootView.findViewById(R.id.rl_list);


        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // statusText is bound to this layout's emptyText view.
        statusText = rootView.findViewById(R.id.emptyText);
        // Swipe-to-refresh goes to response.ResponseHandler with code 18 and this fragment.
        refreshLayout.setOnRefreshListener(new ResponseHandler(18, this));
        // Posted, so the RefreshTask runs later on the UI thread, after this method has returned.
        refreshLayout.post(new RefreshTask(18,this));
        // Item taps use AttendanceListItemClickListener with code 19.
        listView.setOnItemClickListener(new AttendanceListItemClickListener(19,this));



        return  rootView;

    }


}
