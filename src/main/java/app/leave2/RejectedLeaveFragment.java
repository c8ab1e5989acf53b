/*
 * Shows the employee's rejected leave requests in a pull-to-refresh list. onCreateView reads the
 * session key, company id and employee id from encrypted preferences, looks up the views, and
 * wires a refresh listener, an item click listener and a posted refresh task. Each of these
 * helpers receives this fragment. loadLeaves posts a JSON body with status R and module id 13 to
 * the rejected endpoint, with a ResponseHandler built with code 24 taking the reply.
 * setUserVisibleHint triggers that load once, on the first visible tab change after the view
 * exists.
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

import app.adapters.SelectionAdapter;
import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.RefreshTask;
import api.ResponseHandler;
import app.boxes.AppUtils;
import app.data.ItemData;
import app.network2.ApiClient;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RejectedLeaveFragment extends Fragment {

    public ItemData[] leaves ;
    public final ArrayList items = new ArrayList();

    /**
     * Static, so it is shared by all instances and replaced each time a view is created.
     */
    public static SharedPreferences prefs;
    public String sessionKey;
    public String companyId;
    public String employeeId;

    public SelectionAdapter adapter;
    public ListView listView;
    /**
     * Never reset here, so only the first qualifying visibility change calls loadLeaves.
     */
    public boolean loaded = false;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, so the container's layout params are not
        // applied.
        View rootView = inflater.inflate(R.layout.fragment_rejected_leave_list, null, false);

        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        prefs.getString("mobileUserName", "");
        // Missing keys fall back to empty strings, which are sent as they are in the request body.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");

        emptyView = rootView.findViewById(R.id.txtempty);

        listView = rootView.findViewById(R.id.lv_mylv);

        refreshLayout = rootView.findViewById(R.id.swipe);
        // This refresh listener comes from the response package, not the api package whose
        // ResponseHandler receives the network reply in loadLeaves.
        refreshLayout.setOnRefreshListener(new response.ResponseHandler(21, this));
        // Queued on the view's message queue, so the task runs after onCreateView has returned.
        refreshLayout.post(new RefreshTask(21,this));

        listView.setOnItemClickListener( new AttendanceListItemClickListener(22,this));

        return rootView;

    }

    public final void loadLeaves() {

        // The helper is given the refresh layout and true, and returns a builder onto which the
        // base URL and the rejected-leave path are appended.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.rejectedEndpoint).toString();
        final String noData = getResources().getString(R.string.noData);

        final JSONObject inputJSON1 = new JSONObject();
        try {

            // accumulate on a fresh object with unique keys stores single values, as put would.
            // Status R goes with the rejected endpoint.
            inputJSON1.accumulate("moduleId", "13");
            inputJSON1.accumulate("empId",  employeeId);
            inputJSON1.accumulate("companyId", companyId);
            inputJSON1.accumulate("status","R");
            inputJSON1.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            // Only printed, so the request is still posted with the keys added before the error.
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postPinChange(url, inputJSON1,  new ResponseHandler(24,this));

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // we check that the fragment is becoming visible
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible stays false until the view exists, so loadLeaves is not reached while
        // refreshLayout is null.
        if (this.isVisible() && isVisibleToUser && !loaded) {
            loadLeaves(); // load leaves only when the user get in the tab, not in other tabs/activities
            loaded = true;
        }
    }
}
