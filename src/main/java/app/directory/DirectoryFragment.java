/*
 * Shows an employee directory: onCreateView reads session fields from encrypted preferences, sets
 * up a two-column grid and a vertical list, and starts loadEmployees. Both request methods post to
 * the same search URL and hand the reply to ResponseCallback, whose mode picks the list to refill:
 * mode 1 fills employeeList for the grid, and mode 0 fills textList for the list.
 */
package app.directory;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ApproverTabSelectedListener;
import app.adapter.EmployeeSearchListener;
import app.adapter.ResultAdapter;
import app.boxes.AppUtils;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import app.ui.NotificationAdapter;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectoryFragment extends Fragment implements EmployeeSearchListener, ApproverTabSelectedListener {

    /**
     * Cleared and refilled with DetailHeader entries by ResponseCallback modes other than 0, then
     * shown through gridAdapter.
     */
    public ArrayList employeeList;
    /**
     * Cleared and refilled with TextItem entries by ResponseCallback mode 0, then shown through
     * listAdapter.
     */
    public ArrayList textList;
    public RecyclerView listView, gridView;
    public ResultAdapter gridAdapter;
    public NotificationAdapter listAdapter;
    /**
     * ResponseCallback makes this visible in place of the grid or list when a returned table has
     * no rows.
     */
    public TextView emptyView;

    public SearchView searchView;

    public static SharedPreferences prefs;
    /**
     * Copied into every request body; each is an empty string when its preference is absent, and
     * userCode comes from the role preference.
     */
    public String sessionKey, companyId, employeeId, userCode;

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_directory, null);
        employeeList = new ArrayList();
        textList = new ArrayList();

        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();

        prefs.getString("mobileUserName","");
        sessionKey = prefs.getString("sessionKey","");
        companyId = prefs.getString("companyId","");
        employeeId = prefs.getString("employeeId","");
        prefs.getString("mobileUserId","");
        userCode = prefs.getString("role","");
        prefs.getString("COMPANYCODE","");

        gridView = rootView.findViewById(R.id.rcler9);
        listView = rootView.findViewById(R.id.rcler10);
        ImageView folder = rootView.findViewById(R.id.img);
        searchView = rootView.findViewById(R.id.searchView);
        emptyView = rootView.findViewById(R.id.empty);

        gridView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        gridView.setItemAnimator(new DefaultItemAnimator());

        searchView.setOnQueryTextListener(new ResponseDispatcher(6, this));
        // The request goes out before the adapters below are built, and the mode 1 callback calls
        // gridAdapter.notifyDataSetChanged, so gridAdapter must be set by the time a response is
        // handled.
        loadEmployees();

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        NotificationAdapter adapter = listAdapter = new NotificationAdapter(getActivity(), textList, this, 1);
        listView.setAdapter(adapter);

        ResultAdapter adapter1 = new ResultAdapter(getActivity(), employeeList, new ArrayList<>(), this);
        gridAdapter = adapter1;
        gridView.setAdapter(adapter1);

        return rootView;
    }

    /**
     * Loads the unfiltered directory with moduleId 1 and an empty searchText; ResponseCallback
     * mode 1 then refills employeeList and shows the grid.
     */
    public final void loadEmployees() {
        String url = AppConstants.baseUrl + AppConstants.searchPath;
        getResources().getString(R.string.authTokenKey);

        JSONObject requestObj = new JSONObject();

        try {
            // Each key is added once to a new object, so accumulate behaves like put; userCode and
            // role both carry the role preference.
            requestObj.accumulate("moduleId", "1");
            requestObj.accumulate("subModuleId", "1");
            requestObj.accumulate("companyId", companyId);
            requestObj.accumulate("employeeId", employeeId);
            requestObj.accumulate("SessionKey", sessionKey);
            requestObj.accumulate("userCode", userCode);
            requestObj.accumulate("role", userCode);
            requestObj.accumulate("searchText", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ResponseCallback callback = new ResponseCallback(this, 1);
        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postPinChange(url, requestObj, callback);
    }

    /**
     * Runs a filtered search on the given fragment with moduleId 3 and routes the reply to
     * ResponseCallback mode 0, which fills textList and shows the list instead of the grid. For
     * example, searchItem "ra" is sent as searchText "ra" along with the fragment's session
     * fields.
     */
    public static void searchEmployees(DirectoryFragment directoryFragment, String searchItem) {
        String url = AppConstants.baseUrl + AppConstants.searchPath;
        directoryFragment.getResources().getString(R.string.authTokenKey);

        JSONObject requestObj = new JSONObject();

        try {
            requestObj.accumulate("moduleId", "3");
            requestObj.accumulate("subModuleId", "1");
            requestObj.accumulate("companyId", directoryFragment.companyId);
            requestObj.accumulate("employeeId", directoryFragment.employeeId);
            requestObj.accumulate("SessionKey", directoryFragment.sessionKey);
            requestObj.accumulate("userCode", directoryFragment.userCode);
            requestObj.accumulate("role", directoryFragment.userCode);
            requestObj.accumulate("searchText", searchItem);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ResponseCallback callback = new ResponseCallback(directoryFragment, 0);
        ApiClient apiClient = new ApiClient(directoryFragment.getActivity());
        apiClient.postPinChange(url, requestObj, callback);
    }
}
