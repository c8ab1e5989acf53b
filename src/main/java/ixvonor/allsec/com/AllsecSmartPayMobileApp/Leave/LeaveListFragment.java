/*
 * Shows the holiday list for one year, loaded in two chained requests. onCreateView reads the
 * session from the encrypted "mypre" preferences, binds a RecordArrayAdapter to leaveItems and
 * posts the module 19 request. The kind 1 LeaveResponseCallback for that reply fills yearList,
 * puts the first year in the search field and calls holiday_list. holiday_list posts the module 9
 * request for selectedYear, and its kind 0 callback refills leaveItems and stops the refresh
 * spinner.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.RecordArrayAdapter;
import app.boxes.AppUtils;
import app.adapters2.RefreshTask;
import common.AppConstants;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveListFragment extends Fragment {
    public ListView listView;
    /**
     * Static, so the store is shared by every instance and replaced each time a view is created.
     */
    public static SharedPreferences preferences;
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public RecordArrayAdapter leaveAdapter;
    public TextView yearView;
    public SwipeRefreshLayout refreshLayout;
    public AlertDialog.Builder dialogBuilder;
    public ArrayList yearList;
    public TextInputEditText searchInput;
    public LinearLayout emptyLayout;
    public String selectedYear;
    /**
     * The adapter is built over this same list, so callbacks clear and refill it in place and then
     * notify the adapter; the list itself is never replaced.
     */
    public final ArrayList leaveItems = new ArrayList();

    /**
     * Needs selectedYear set first; if it is null, Android's JSONObject leaves "year" out of the
     * body. The spinner is switched on here and switched off by the kind 0 callback.
     */
    public final void holiday_list() {
        refreshLayout.setRefreshing(true);
        String baseUrl = common.AppConstants.baseUrl + AppConstants.holidayListPath;
        getResources().getString(R.string.data_not_found);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "9");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("year", selectedYear);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postJson(baseUrl, jsonObject, new LeaveResponseCallback(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the root view's layout parameters from the XML are not
        // applied.
        View inflate = layoutInflater.inflate(R.layout.leave_requests, (ViewGroup) null);
        listView = (ListView) inflate.findViewById(R.id.lvRequests);
        SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences = encryptedPrefs;
        encryptedPrefs.edit();
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        preferences.getString("mobileUserId", "");
        refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipeLayout);
        yearView = (TextView) inflate.findViewById(R.id.tvYear);
        searchInput = (TextInputEditText) inflate.findViewById(R.id.etSearch);
        emptyLayout = (LinearLayout) inflate.findViewById(R.id.leave_empty);
        yearList = new ArrayList();


        // Touches on the year field go to AttendanceTouchListener kind 6 and pull-to-refresh goes
        // to ResponseDispatcher kind 28. RefreshTask kind 28 runs later on the UI thread, once it
        // is taken from the message queue.
        searchInput.setOnTouchListener(new AttendanceTouchListener(6, this));
        refreshLayout.setOnRefreshListener(new ResponseDispatcher(28, this));
        refreshLayout.post(new RefreshTask(28, this));

        // Rows get no click or long-click handlers.
        listView.setOnItemClickListener(null);
        listView.setOnItemLongClickListener(null);
        RecordArrayAdapter recordArrayAdapter = new RecordArrayAdapter(R.layout.searched_list_item, 0, getActivity(), leaveItems);
        leaveAdapter = recordArrayAdapter;
        listView.setAdapter(recordArrayAdapter);
        String baseUrl = common.AppConstants.baseUrl + AppConstants.leaveListPath;
        getResources().getString(R.string.data_not_found);
        JSONObject jsonObject = new JSONObject();
        try {
            // Module 19 fetches the available years, so this body carries no year.
            jsonObject.accumulate("moduleId", "19");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postJson(baseUrl, jsonObject, new LeaveResponseCallback(this, 1));
        return inflate;
    }
}
