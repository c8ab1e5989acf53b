/*
 * Shows the employee's approved leave requests in a pull-to-refresh list. onCreateView reads the
 * session key, company id and employee id from encrypted preferences, looks up the views, and
 * wires a refresh listener, an item click listener and a posted refresh task. Each of these
 * helpers receives this fragment. loadLeaves builds a JSON body with status A and posts it to the
 * approved endpoint, handing the reply to a ResponseHandler that also holds this fragment.
 * setUserVisibleHint runs that load once, the first time the tab becomes visible after its view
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
import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovedLeaveFragment extends Fragment {

    public ItemData[] leaves ;
    public final ArrayList items = new ArrayList();

    /**
     * Static, so every instance of this fragment shares one reference, and each onCreateView
     * replaces it.
     */
    public static SharedPreferences prefs;
    public String sessionKey;
    public String companyId;
    public String employeeId;

    public SelectionAdapter adapter;
    public ListView listView;
    /**
     * Set when the first visible-tab load starts and never reset here, so later visibility changes
     * do not reload through this path.
     */
    public boolean loaded = false;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent and attach false, so no layout params from the container are
        // applied to the root view.
        View rootView = inflater.inflate(R.layout.approved_leave, null, false);

        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        prefs.getString("mobileUserName", "");
        // A missing key yields an empty string, which is then sent unchanged in the request body.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");

        listView = rootView.findViewById(R.id.lv_mylv);
        emptyView = rootView.findViewById(R.id.txtempty);

        refreshLayout = rootView.findViewById(R.id.swipe);
        refreshLayout.setOnRefreshListener(new ResponseDispatcher(17,this));

        // post queues the task on the view's message queue, so it runs after this method has
        // returned the root view.
        refreshLayout.post(new RefreshTask(16,this));

        listView.setOnItemClickListener( new AttendanceListItemClickListener(17,this));

        return rootView;

    }

    /**
     * Sends the request and returns without reading the reply. Reading the reply is left to the
     * ResponseHandler built with code 19 and this fragment.
     */
    public final void loadLeaves() {

        // The helper receives the refresh layout and true, and returns a builder. The base URL and
        // the approved-leave path are appended to that builder in order.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.approvedEndpoint).toString();
        final String noData = getResources().getString(R.string.noData);

        final JSONObject inputJSON1 = new JSONObject();
        try {

            // On a fresh object with distinct keys, accumulate stores each value once, as put
            // would. The module id is sent as the string 14, and status A goes with the approved
            // endpoint.
            inputJSON1.accumulate("moduleId", "14");
            inputJSON1.accumulate("empId", this.employeeId);
            inputJSON1.accumulate("companyId", this.companyId);
            inputJSON1.accumulate("status","A");
            inputJSON1.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postPinChange(url, inputJSON1,  new ResponseHandler(19,this));

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // we check that the fragment is becoming visible
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is false until the view is created and shown, which keeps this call from
        // reaching loadLeaves while refreshLayout is still null.
        if (this.isVisible() && isVisibleToUser && !loaded) {
            loadLeaves(); // load leaves only when the user get in the tab, not in other tabs/activities
            loaded = true;
        }
    }
}
