/*
 * Fragment that shows the approver's pending leave requests in a swipe-to-refresh list.
 * onCreateView reads the session key, company id and employee id from encrypted preferences. It
 * then hooks handler classes keyed 20 and 21 to the refresh gesture, to an initial refresh posted
 * to the refresh layout, and to list item clicks. loadPendingRequests posts the list request and
 * passes the reply to ResponseHandler with key 21. It relies on onCreateView having run, because
 * it uses refreshLayout and the session fields set there.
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
import app.network2.ApiClient;
import com.google.android.material.datepicker.ScreenSteps;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingLeaveFragment extends Fragment {
    /**
     * Static, so every instance shares the preferences object that onCreateView assigned last.
     */
    public static SharedPreferences prefs;
    public String companyId;
    public String employeeId;
    public app.data.ItemData[] items;
    public SelectionAdapter adapter;
    public ListView listView;
    public String sessionKey;
    public SwipeRefreshLayout refreshLayout;
    public boolean loaded = false;
    public TextView emptyView;
    public final ArrayList pendingItems = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached here; the fragment framework attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_pending_leave, (ViewGroup) null, false);
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        // Missing entries default to empty strings, which are then sent unchanged in the request
        // body.
        this.sessionKey = prefs.getString("sessionKey", "");
        this.companyId = prefs.getString("companyId", "");
        this.employeeId = prefs.getString("employeeId", "");
        this.emptyView = (TextView) view.findViewById(R.id.empty);
        this.listView = (ListView) view.findViewById(R.id.list);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeQuestion);
        this.refreshLayout.setOnRefreshListener(new response.ResponseHandler(20, this));
        // post queues the task on the view's message queue, so the first refresh runs after
        // onCreateView has returned.
        this.refreshLayout.post(new RefreshTask(20, this));
        this.listView.setOnItemClickListener(new AttendanceListItemClickListener(21, this));
        return view;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass receives the argument as passed. Loading happens at
        // most once per instance and only while the fragment is visible. An invisible call leaves
        // loaded false, so a later call can still load.
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isVisible() && isVisibleToUser && !this.loaded) {
            loadPendingRequests();
            this.loaded = true;
        }
    }

    public final void loadPendingRequests() {
        // Any text the returned builder already holds comes before the base URL and path.
        StringBuilder urlString = ScreenSteps.startRefreshAndUrl(this.refreshLayout, true);
        urlString.append(AppConstants.baseUrl);
        urlString.append(AppConstants.requestListPath);
        String url = urlString.toString();
        getResources().getString(R.string.empty_json);
        JSONObject body = new JSONObject();

        try {
            // Each key is added once, so accumulate stores plain strings; moduleId "13" and status
            // "A" are fixed for this list.
            body.accumulate("moduleId", "13");
            body.accumulate("empId", this.employeeId);
            body.accumulate("companyId", this.companyId);
            body.accumulate("status", "A");
            body.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException exception) {
            // A failure here is printed, and the partly built body is still posted.
            exception.printStackTrace();
        }

        new ApiClient(this.getActivity()).postPinChange(url, body, new ResponseHandler(21, this));
    }
}
