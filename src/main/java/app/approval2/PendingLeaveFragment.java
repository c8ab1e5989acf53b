/*
 * Lists the employee's pending leave records with pull-to-refresh. onCreateView reads the session
 * identity from encrypted preferences and attaches a RecordArrayAdapter over an empty list. It
 * then registers a DispatchHandler (15), a LeaveCompOffRefreshRunnable (10) posted to the refresh
 * layout and an ItemClickDispatcher (10), each given this fragment. loadLeaves posts a request
 * with status "Pending", whose reply goes to ApiResponseCallback with code 14. setUserVisibleHint
 * triggers loadLeaves once, on the first visible hint after the view exists.
 */
package app.approval2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.ItemClickDispatcher;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.RecordArrayAdapter;
import app.boxes.AppUtils;
import app.network2.ApiRequest;

import common.AppConstants;

import com.google.android.material.datepicker.ScreenSteps;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class PendingLeaveFragment extends Fragment{
    public ListView listView;
    public RecordArrayAdapter adapter;
    public ArrayList items;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;

    /**
     * One reference shared by all instances and reassigned by each onCreateView.
     */
    public static SharedPreferences prefs;
    public String  mobileUserId,employeeId, sessionKey, companyId;

    /**
     * Once true, setUserVisibleHint stops calling loadLeaves, and this class never sets it back to
     * false.
     */
    public boolean loaded = false;

    @Override
    public void setUserVisibleHint(boolean visible) {
        // The superclass receives the visible argument as given.
        super.setUserVisibleHint(visible);

        // isVisible() needs an attached view, so a hint before onCreateView is ignored and loaded
        // stays false for a later hint.
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (visible && !loaded) {
                loadLeaves();
                loaded = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout attributes on the XML root are not applied at inflation
        // time.
        View v = inflater.inflate(R.layout.fragment_leave_list, null, false);
        prefs = AppUtils.getEncryptedPrefs(getActivity(),
                "mypre");
        SharedPreferences.Editor editor = prefs.edit();

        String mobNo = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");


        listView = (ListView) v.findViewById(R.id.itemList);
        refreshLayout = v.findViewById(R.id.swipeRefresh);
        emptyView = (TextView) v.findViewById(R.id.emptyText);

        // Starts empty and is the list handed to the adapter below.
        items = new ArrayList<>();

        adapter = new RecordArrayAdapter(R.layout.row_leave_record,1, getActivity(), items);
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new DispatchHandler(15, this));
        // View.post runs the runnable on the UI thread after this method returns.
        refreshLayout.post(new LeaveCompOffRefreshRunnable(10, this));

        listView.setOnItemClickListener(new ItemClickDispatcher(10, this));




        return v;


    }







    public final void loadLeaves(){





        // The URL is built on the builder that ScreenSteps.startRefreshAndUrl returns for
        // refreshLayout, so onCreateView must already have set refreshLayout.
        String url = ScreenSteps.startRefreshAndUrl(refreshLayout,true).append
                (AppConstants.baseUrl).append(AppConstants.apiPath).toString();



        JSONObject json = new JSONObject();
        Resources res = getResources();
        String json1 = res.getString(R.string.empty_json);

        try {
            // Create the JSON object to pass parameters to web service

            json.accumulate("moduleId","1");
            // The identity fields are null until onCreateView runs, and an empty string is sent
            // when a preference key was missing.
            json.accumulate("empId",employeeId);
            json.accumulate("status","Pending");
            json.accumulate("userId",mobileUserId);
            json.accumulate("companyId",companyId);
            json.accumulate("SessionKey",sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each call sends a new request, and nothing here cancels one still in flight.
        new ApiRequest(getActivity()).postApiCallback(url, json, new ApiResponseCallback(14, this));
    }
}
