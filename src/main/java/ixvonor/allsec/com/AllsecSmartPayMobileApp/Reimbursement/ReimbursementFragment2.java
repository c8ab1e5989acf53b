/*
 * Shows the employee's reimbursement claims in an expandable list and loads claim, policy and
 * pending data from the server. onCreateView reads session values from encrypted preferences,
 * sends the first request and attaches an ExpandableClaimAdapter over componentList. The other
 * methods send further requests. Every request goes to the same URL with a module id, employee,
 * company and session key, and every reply goes to ReimbursementResponseHandler2, whose integer
 * tag tells which request it answers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import reimbursement.ExpandableClaimAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReimbursementFragment2 extends Fragment {
    public View rootView;

    /**
     * Static, so all instances share it, and each onCreateView reassigns it.
     */
    public static SharedPreferences sharedPreferences;
    public SharedPreferences.Editor prefsEditor;
    public ExpandableListView expandableListView;
    public TextView message;
    public ScrollView scrollView;
    public LinearLayout llyt_tour_new_scroll_scrollView;
    public String sessionKey, mobileUserId, claimId, empId, companyId, companyCode, expenseId, headerName, appDesignVersion;

    public String menuHeaderResult, g_headerString, headerString1, g_headerString1, menuDetailsResult, menuDetailsResult_1, menuDetailsResult_2;
    public String addDeductionDetails, addDeductionResult;
    public final ArrayList<savedAttachmentList.ClaimGroup> componentList = new ArrayList<>();
    public final ArrayList<app.cache.ReimbursementModel> claimList = new ArrayList<>();
    /** The travel claims, bills and dependents of the last replies. */
    public final ArrayList<app.cache.JourneyItem> travelList = new ArrayList<>();
    public final ArrayList<app.cache.BillEntry> billList = new ArrayList<>();
    public final ArrayList<app.cache.JourneyItem> dependentList = new ArrayList<>();
    public final ArrayList<app.cache.JourneyItem> journeyItems = new ArrayList<>();
    public String journeyId, journey, originPlace, destinations, distances, spentAmounts, travelMode;
    /** Values of the last reply handled, kept for the screens it opens. */
    public String selectedTravelId, selectedShortCode, selectedComponentId, periodFrom, periodTo, entitlementYear;
    public String description, componentType, type, fromDate, toDate, payElement, payFromDate, payToDate;
    public String relation, relationId, relationText, name, age, leaveFrom, leaveTo, currentClaimId, billCount;
    public String activeFlag;
    public TextView textView_claims;

    public String menuDetailsResult_3;

    public String fromdate, todate;

    public final ArrayList groupList = new ArrayList<>();
    public final ArrayList childList = new ArrayList<>();

    public String pendingdetailsResult;
    public final ArrayList pList = new ArrayList<>();
    public final ArrayList detailsList = new ArrayList<>();

    public String componentId, componentName, shortCode, periodDescription, payDate, claimAmount, approvedAmount, claimStatus, claimDate;
    public String remarks, travelId, yearOfEntitlement, attachmentName, attachmentId, pendingClaimId, policyResult, policyDetails;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout parameters are ignored. The inflated
        // view is returned as the fragment's root.
        rootView = inflater.inflate(R.layout.reimbursementfragment_new, null, false);
        sharedPreferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefsEditor = sharedPreferences.edit();
        sharedPreferences.getString("mobileUserName", "");
        sessionKey = sharedPreferences.getString("sessionKey", "");
        companyId = sharedPreferences.getString("companyId", "");
        empId = sharedPreferences.getString("employeeId", "");
        sharedPreferences.getString("COMPANYCODE", "");
        expandableListView = rootView.findViewById(R.id.expandableListView);

        message = rootView.findViewById(R.id.message);
        textView_claims = rootView.findViewById(R.id.textView_claims);
        scrollView = rootView.findViewById(R.id.scrollView);
        llyt_tour_new_scroll_scrollView = rootView.findViewById(R.id.llyt_tour_new_scroll_scrollView);


        String url = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject details = new JSONObject();

        String lang_value = getResources().getString(R.string.app_language);
        try {

            // This module 2 request is sent before the adapter is set, and its reply reaches the
            // handler with tag 3.
            details.accumulate("moduleId", "2");
            details.accumulate("empId", empId);
            details.accumulate("companyId", companyId);
            details.accumulate("SessionKey", sessionKey);

        } catch (JSONException je) {
            // A JSON error is only printed, and the request still goes out with the keys added so
            // far.
            je.printStackTrace();
        }
        FragmentActivity activity = getActivity();
        ApiClient apiClient = new ApiClient(activity);
        apiClient.postPinChange(url, details, new ReimbursementResponseHandler2(this, 3));

        Context context = getActivity();

        ArrayList childList = componentList;
        // The adapter gets componentList. Because that field is final and never replaced, the same
        // list object stays in use for the fragment's life.
        ExpandableClaimAdapter claimAdapter = new ExpandableClaimAdapter(context, childList);
        expandableListView.setAdapter(claimAdapter);


        return rootView;
    }


    /**
     * Static helper that asks for one claim's details as module 9, for the given claim, component
     * and date range, using the fragment's session values. The reply comes to the handler with tag
     * 2. The fragment must be attached, because the helper reads the activity's resources.
     */
    public static void loadClaimDetails(ReimbursementFragment2 fragment, String strClaimId, String strCompId, String strFromDate, String strToDate) {
        String menuHeaderResult = fragment.getActivity().getResources().getString(R.string.app_language);
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject details = new JSONObject();

        try {
            details.accumulate("moduleId", "9");
            details.accumulate("empId", fragment.empId);
            details.accumulate("companyId", fragment.companyId);
            details.accumulate("fromDate", strFromDate);
            details.accumulate("toDate", strToDate);
            details.accumulate("claimId", strClaimId);
            details.accumulate("componentId", strCompId);
            details.accumulate("SessionKey", fragment.sessionKey);

        } catch (JSONException je) {
            je.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(fragment.getActivity());
        apiClient.postPinChange(url, details, new ReimbursementResponseHandler2(fragment, 2));
    }


    /**
     * Sends two requests: module 15 with tag 5, then module 16 with nId "0" and tag 0. The
     * fragment must be attached, since getActivity() is dereferenced here and would throw if null.
     */
    public final void loadInitialData() {
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject details = new JSONObject();
        String lang_value = getActivity().getResources().getString(R.string.app_language);
        try {

            details.accumulate("moduleId", "15");
            details.accumulate("empId", empId);
            details.accumulate("companyId", companyId);
            details.accumulate("SessionKey", sessionKey);

        } catch (JSONException je) {
            je.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postPinChange(url, details, new ReimbursementResponseHandler2(this, 5));

        String menuHeaderResult_1 = getActivity().getResources().getString(R.string.app_language);
        String urlPending = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject details2 = new JSONObject();

        try {

            details2.accumulate("moduleId", "16");
            details2.accumulate("empId", empId);
            details2.accumulate("companyId", companyId);
            details2.accumulate("nId", "0");
            details2.accumulate("SessionKey", sessionKey);


        } catch (JSONException je) {
            je.printStackTrace();
        }

        ApiClient apiClient1 = new ApiClient(getActivity());
        apiClient1.postPinChange(urlPending, details2, new ReimbursementResponseHandler2(this, 0));

    }

    /**
     * Sends the same module 15 payload as loadInitialData, but its reply is routed under tag 4
     * instead of 5. Like loadInitialData, it needs an attached fragment.
     */
    public final void loadPolicyData() {
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject details = new JSONObject();
        String lang_value = getActivity().getResources().getString(R.string.app_language);
        try {

            details.accumulate("moduleId", "15");
            details.accumulate("empId", empId);
            details.accumulate("companyId", companyId);
            details.accumulate("SessionKey", sessionKey);

        } catch (JSONException je) {
            je.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postPinChange(url, details, new ReimbursementResponseHandler2(this, 4));

    }
}
