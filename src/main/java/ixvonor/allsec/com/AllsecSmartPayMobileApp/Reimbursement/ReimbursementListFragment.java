/*
 * Shows the employee's reimbursement eligibility and loads it with two requests. onCreateView
 * reads the session values, binds an adapter to the shared groups list and posts a first request
 * whose reply goes to ReimbursementResponseListener mode 1. That reply sets payDate and calls
 * fetchDetails, which posts a second request that includes payDate. Its reply, in mode 0, refills
 * groups, reimbursementItems and itemContainer. The listener reads and writes these public fields
 * directly.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import beans.ReimbursementItem;

import common.AppConstants;

import eligibility.EligibilityGroup;

import java.util.ArrayList;

import app.cache.ReimbursementModel;

import app.network2.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import reimbursement.ReimbursementExpandableAdapter;

import app.boxes.AppUtils;

public class ReimbursementListFragment extends Fragment {


    public View rootView;
    public String sessionKey, companyId, employeeId, payDate;
    /**
     * Static and reassigned in each onCreateView; ReimbursementResponseListener reaches it through
     * the class to edit it.
     */
    public static SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public ExpandableListView expandableList;
    public ReimbursementExpandableAdapter adapter;
    public LinearLayout itemContainer;
    public int totalGroups;
    /**
     * The same list instance is handed to every adapter, and the response listener clears and
     * refills it in place.
     */
    public final ArrayList<EligibilityGroup> groups = new ArrayList<EligibilityGroup>();
    /**
     * Created in onCreateView and cleared by the mode 0 reply, so that reply must not arrive
     * before onCreateView has run.
     */
    public ArrayList<ReimbursementItem> reimbursementItems;
    public final ArrayList<ReimbursementModel> statusItems = new ArrayList<ReimbursementModel>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the framework adds the returned view itself.
        rootView = inflater.inflate(R.layout.reimbursement_list_layout, null, false);

        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        editor = preferences.edit();
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        preferences.getString("COMPANYCODE", "");


        expandableList = rootView.findViewById(R.id.expandableList);
        itemContainer = rootView.findViewById(R.id.itemContainer);
        adapter = new ReimbursementExpandableAdapter(getActivity(), groups);
        expandableList.setAdapter(adapter);
        reimbursementItems = new ArrayList<ReimbursementItem>();


        getResources().getString(R.string.api_url);
        String url = AppConstants.BASE_URL + AppConstants.REIMBURSEMENT_URL;


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(getActivity());
        // The first request carries no payDate; its reply supplies the value that fetchDetails
        // sends.
        apiClient.postRequest(url, jsonObject, new ReimbursementResponseListener(this, 1));


        return rootView;
    }



    /**
     * Static helper for the second request. It needs payDate from the first reply, and the
     * fragment must be attached, since getResources is called on it.
     */
    public static void fetchDetails(ReimbursementListFragment listener) {

        listener.getResources().getString(R.string.api_url);
        String url = AppConstants.BASE_URL + AppConstants.REIMBURSEMENT_URL;


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "4");
            jsonObject.accumulate("empId", listener.employeeId);
            jsonObject.accumulate("companyId", listener.companyId);
            jsonObject.accumulate("payDate", listener.payDate);
            jsonObject.accumulate("SessionKey", listener.sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(listener.getActivity());
        apiClient.postRequest(url, jsonObject, new ReimbursementResponseListener(listener, 0));
    }


}
