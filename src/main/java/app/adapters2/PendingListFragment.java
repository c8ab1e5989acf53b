/*
 * Shows an approver's pending list with pull-to-refresh. onCreateView reads the stored session
 * key, company id and employee id from the encrypted "mypre" preferences and wires the list, swipe
 * layout and empty-state text. It then posts a RefreshTask of type 0, which turns the spinner on
 * and calls fetchPendingList. That method posts a JSON body to the server through ApiClient and
 * passes the reply to ResponseDispatcher kind 4, while swipes go to ResponseDispatcher kind 2.
 */
package app.adapters2;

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

import common.AppConstants;
import app.network.ResponseDispatcher;
import app.leave.models.PendingItem;
import app.network2.ApiClient;
import app.boxes.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingListFragment extends Fragment {
    public ListView listView;
    public SwipeRefreshLayout refreshLayout;
    public TextView statusText;
    public final ArrayList items = new ArrayList();

    public PendingItem[] pendingItems;
    public SelectableArrayAdapter adapter;
    public boolean loaded = false;
    /**
     * Static, so every instance shares one reference; each onCreateView replaces it with a fresh
     * lookup.
     */
    public static SharedPreferences preferences;

    public String sessionKey, companyId, employeeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_list, null, false);
        // When the fragment has no activity, every field stays null and the inflated view is
        // returned without listeners, so fetchPendingList must not run in that state.
        if (getActivity() != null) {
            preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
            String mobileUserName = preferences.getString("mobileUserName", "");
            // Missing keys yield empty strings, which are then sent unchanged in the request body.
            sessionKey = preferences.getString("sessionKey", "");
            companyId = preferences.getString("companyId", "");
            employeeId = preferences.getString("employeeId", "");

            listView = view.findViewById(R.id.recycler_view);
            refreshLayout = view.findViewById(R.id.swipeLayout);
            refreshLayout.setOnRefreshListener(new ResponseDispatcher(2, this));

            statusText = view.findViewById(R.id.empty_view);

            // Posting defers the refresh to the layout's message queue, so the spinner and the
            // fetch run after inflation has finished rather than during it.
            refreshLayout.post(new RefreshTask(0, this));
            listView.setOnItemClickListener(new AttendanceListItemClickListener(0, this));
        }

        return view;
    }

    public final void fetchPendingList() {
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.pendingListPath).toString();
        String message = getResources().getString(R.string.loading_pending);
        JSONObject params = new JSONObject();

        try {
            // On a fresh object accumulate behaves like put; moduleId, status and role are fixed
            // strings, while the other three values come from preferences.
            params.accumulate("moduleId", "10");
            params.accumulate("empId", employeeId);
            params.accumulate("companyId", companyId);
            params.accumulate("status", "A");
            params.accumulate("role", "RM");
            params.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // A failure here is only printed; the request still goes out with whichever keys were
            // added before it.
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.post(url, params, new ResponseDispatcher(4, this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment is added with its view shown, so early hints are
        // ignored; loaded then stops later hints from fetching again.
        if (isVisible() && isVisibleToUser && !loaded) {
            fetchPendingList();
            loaded = true;
        }
    }
}
