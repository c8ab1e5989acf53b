/*
 * Shows the employee's pending attendance correction requests in a pull-to-refresh list.
 * onCreateView reads session and identity values from encrypted preferences, binds the views, and
 * wires listeners for refresh, item clicks, the select-all box and the cancel and submit buttons.
 * loadAttendance posts those values with status "P" and hands the reply to
 * AttendanceResponseHandler2 kind 0, which fills items, attendanceItems and adapter. The first
 * load waits until the fragment is both visible and shown to the user, and dataLoaded keeps it
 * from running more than once.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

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

import app.adapters2.EntryAdapter;
import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.RefreshTask;
import common.AppConstants;
import app.adapters.CheckedChangeHandler;
import models.AttendanceListItem;
import app.network2.ApiClient;
import callbacks.PermissionResultCallback;
import app.boxes.AppUtils;

public class PendingAttendanceFragment extends Fragment {
    /**
     * Read from preferences in onCreateView; each defaults to "" when absent, and loadAttendance
     * sends them as they are.
     */
    public String sessionKey, companyId, employeeId, mobileUserId;


    /**
     * Static so other classes can reach the list through the class; it holds the view of whichever
     * instance most recently created its view.
     */
    public static ListView listView;
    public EntryAdapter adapter;
    public AttendanceListItem[] attendanceItems;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText;
    public LinearLayout contentLayout;
    /**
     * Untyped list of AttendanceListItem, owned here but cleared and refilled by the response
     * handler on each successful load.
     */
    public final ArrayList items = new ArrayList<>();
    public final ArrayList selectedItems = new ArrayList<>();

    public static CheckBox selectAllCheckBox;
    public Button submitButton;
    /**
     * Set after the first visibility-triggered load so later visibility changes do not reload.
     */
    public boolean dataLoaded = false;
    public static SharedPreferences preferences;
    public static TextView headerText;

    public PendingAttendanceFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the root layout parameters are not applied here; the
        // framework attaches the returned view.
        View v = inflater.inflate(R.layout.pending_adapter_view, null, false);
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();


        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");


        listView = (ListView) v.findViewById(R.id.list);
        listView = (ListView) v.findViewById(R.id.list);

        selectAllCheckBox = (CheckBox) v.findViewById(R.id.checkAll);
        submitButton = (Button) v.findViewById(R.id.submit_button);

        // The select-all box starts hidden, though its listener is still attached below.
        selectAllCheckBox.setVisibility(View.GONE);

        selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(8, this));

        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new PermissionResultCallback(5, this));

        emptyText = (TextView) v.findViewById(R.id.emptyViewText);

        // Posting defers the task to the refresh layout's message queue, so it runs after this
        // method has returned the view.
        swipeRefresh.post(new RefreshTask(6, this));

        listView.setOnItemClickListener(new AttendanceListItemClickListener(6, this));

        contentLayout = (LinearLayout) v.findViewById(R.id.lnrBase);
        headerText = (TextView) v.findViewById(R.id.tv_mode);
        contentLayout.setVisibility(View.GONE);

        ImageView cancelButton = (ImageView) v.findViewById(R.id.cnclBtn);
        // One listener class serves both buttons: kind 0 is cancel and kind 1 is submit.
        cancelButton.setOnClickListener(new RectificationClickListener(this, 0));
        submitButton.setOnClickListener(new RectificationClickListener(this, 1));


        return v;
    }


    public final void loadAttendance() {

        // The helper is given the refresh layout and returns the builder that the URL is appended
        // to.
        StringBuilder url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(swipeRefresh, true);
        url.append(AppConstants.baseUrl).append(AppConstants.attendanceEndpoint);
        String status = "P";
        String moduleId = "2";
        JSONObject data = new JSONObject();
        getResources().getString(R.string.empty_json);
        try {
            // accumulate on a new object acts as put because no key repeats; a JSONException is
            // only printed, and the request is still sent with whatever keys were added.
            data.accumulate("moduleId", moduleId);
            data.accumulate("empId", employeeId);
            data.accumulate("companyId", companyId);
            data.accumulate("status", status);
            data.accumulate("SessionKey", sessionKey);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(getActivity()).postPinChange(url.toString(), data, new AttendanceResponseHandler2(this, 0));
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the view exists, so an early hint loads nothing and leaves
        // dataLoaded false for the next hint.
        if (isVisible() && isVisibleToUser && !dataLoaded) {
            loadAttendance();
            dataLoaded = true;
        }
    }
}
