/*
 * Shows the attendance rectifications awaiting approval and loads them from the server.
 * onCreateView reads the session key and ids from encrypted preferences. It wires the list, filter
 * icon, select-all box and action button to listeners that receive this fragment, then posts a
 * RefreshTask to the swipe layout. setUserVisibleHint starts one load the first time the fragment
 * is visible. Attendance_PendingforApprovval posts the request, and PendingAttendanceCallback in
 * mode 0 fills results, fields and the adapter. pref and checkBox are static, so every instance
 * shares them and the most recently created view sets them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import common.AppConstants;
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

import app.adapters2.EntryAdapter;
import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.RefreshTask;
import com.google.android.material.datepicker.ScreenSteps;
import config.ApiConstants;
import app.adapters.CheckedChangeHandler;
import models.AttendanceListItem;
import app.network2.ApiClient;
import listeners.SwipeRefreshCallback;
import utils.SharedPrefsHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class AttendancePendingFragment extends Fragment {

    public static SharedPreferences pref;
    public String sessionKey, mobileUserId, employeeId, companyId;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noResults;
    public ListView listview;
    /**
     * Array copy of results given to EntryAdapter; PendingAttendanceCallback replaces it on each
     * successful load.
     */
    public AttendanceListItem[] fields;
    public EntryAdapter adapter;
    /**
     * Cleared and refilled by PendingAttendanceCallback on every "200" reply, so it holds only the
     * latest load.
     */
    public final ArrayList<AttendanceListItem> results = new ArrayList<AttendanceListItem>();
    public LinearLayout seletallLyt;
    public static CheckBox checkBox;
    public Button button1;
    public final ArrayList<String> selectedList = new ArrayList<>();
    public ImageView ed;
    /**
     * Ensures setUserVisibleHint requests the list at most once per fragment instance; nothing in
     * this class sets it back to false.
     */
    public boolean isFragmentLoaded = false;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_attendance_list, null, false);
        // A missing key reads as an empty string, so without a stored session the request goes out
        // with empty ids and session key instead of failing here.
        pref = SharedPrefsHelper.getEncryptedPrefs(getActivity(), "mypre");
        pref.edit();
        pref.getString("mobileUserName", "");
        sessionKey = pref.getString("sessionKey", "");
        companyId = pref.getString("companyId", "");
        employeeId = pref.getString("employeeId", "");
        mobileUserId = pref.getString("mobileUserId", "");
        listview = (ListView) rootView.findViewById(R.id.recyclerView);
        checkBox = (CheckBox) rootView.findViewById(R.id.pendingSelectAllCheckBox);
        button1 = (Button) rootView.findViewById(R.id.actionButton);
        seletallLyt = (LinearLayout) rootView.findViewById(R.id.selectAllLayout);
        TextView title = (TextView) rootView.findViewById(R.id.listTitle);
        // The select-all row and its checkbox both start hidden, so the list first appears without
        // selection controls.
        seletallLyt.setVisibility(View.GONE);
        ed = (ImageView) rootView.findViewById(R.id.filterIcon);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
        // Each listener gets this fragment plus a mode number, which picks its behaviour for this
        // screen.
        listview.setOnItemClickListener(new AttendanceListItemClickListener(5, this));
        ed.setOnClickListener(new SelectedRectificationClickListener(this, 0));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshCallback(4, this));

        noResults = (TextView) rootView.findViewById(R.id.emptyText);

        // View.post queues the RefreshTask to run later on the UI thread, after the swipe layout
        // has been attached.
        swipeRefreshLayout.post(new RefreshTask(5, this));
        checkBox.setVisibility(View.GONE);

        checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(7, this));
        button1.setOnClickListener(new SelectedRectificationClickListener(this, 1));

        return rootView;

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is false before the view exists, so a hint that arrives earlier neither loads
        // nor sets isFragmentLoaded, and the next visible hint can still load.
        if (this.isVisible()) {
            // load the list only the first time the fragment becomes visible
            if (isVisibleToUser && !isFragmentLoaded) {
                Attendance_PendingforApprovval();
                isFragmentLoaded = true;
            }
        }
    }

    /**
     * Requests the attendance rectifications that are pending approval.
     */
    public final void Attendance_PendingforApprovval() {
        // The swipe spinner is started as part of building the URL. Both the error and the
        // response paths of PendingAttendanceCallback mode 0 turn it off again.
        String url = ScreenSteps
                .startRefreshAndUrl(swipeRefreshLayout, true).append(AppConstants.baseUrl)
                .append(ApiConstants.pendingListEndpoint).toString();
        getResources().getString(R.string.empty_json);
        JSONObject jo = new JSONObject();
        try {
            // moduleId "2" and status "S" select this list. Each key is added once to a new
            // object, so accumulate acts like put here.
            jo.accumulate("moduleId", "2");
            jo.accumulate("empId", employeeId);
            jo.accumulate("companyId", companyId);
            jo.accumulate("status", "S");
            jo.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Mode 0 makes the callback parse the reply as the pending list for this fragment.
        new ApiClient(getActivity()).sendRequest(url, jo, new PendingAttendanceCallback(this, 0));
    }
}
