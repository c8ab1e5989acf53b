/*
 * Lists the employee's claims and holds the state shared by the claim listeners and dialogs of
 * this package. onCreateView reads the session values from the encrypted "mypre" store, posts a
 * moduleId "2" request to the claims path answered by ReimbursementResponseHandler in mode 4, then
 * builds a ClaimListAdapter field by field, which posts its own request, and attaches that adapter
 * to listView. ClaimActionClickListener, ClaimDeleteDialogListener and ClaimOkDialogListener later
 * read employeeId, companyId, userId, payDate and sessionKey straight from the public fields when
 * they build their requests.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import reimbursement.ClaimListAdapter;
import reimbursement.ResponseHandler2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

public class ReimbursementListFragment2 extends Fragment {
    public String claimStatus;

    public String fareText;

    public String vendorCode;

    /**
     * Set from "sessionKey" in onCreateView and sent as SessionKey by each request in these files
     * that is built from this fragment.
     */
    public String sessionKey;

    public String companyId;

    public String employeeId;

    /**
     * Not assigned in onCreateView; the delete and NON_LTA submit requests send whatever value it
     * holds when they run.
     */
    public String payDate;

    public String designVersion;

    /**
     * Static, shared by all instances and replaced on each onCreateView.
     */
    public static SharedPreferences prefs;
    public ExpandableListView listView;
    public final ArrayList headers = new ArrayList<>();
    /**
     * Element types are declared only on these lists; headers and the cache lists below are raw
     * and accept any object.
     */
    public final ArrayList<app.cache.ReimbursementModel> children = new ArrayList<>();
    /**
     * Handed to the adapter as the same list object, so changes made through either reference are
     * seen by both.
     */
    public final ArrayList<savedAttachmentList.ClaimGroup> groups = new ArrayList<>();
    /** The saved bills, the travel claims and the dependents of the last replies. */
    public final ArrayList<app.cache.BillEntry> listeners = new ArrayList<>();
    public final ArrayList<app.cache.JourneyItem> selectedValues = new ArrayList<>();
    public final ArrayList<app.cache.JourneyItem> dependents = new ArrayList<>();
    public final ArrayList<app.cache.JourneyItem> journeyItems = new ArrayList<>();
    public String journeyId, journey, originPlace, destinations, distances, spentAmounts;
    /** Values of the last reply handled, kept for the screens it opens. */
    public String alertMessage, fromDate, toDate, currentClaimId, billCount, claimFromDate, claimToDate;
    public String claimComponentId, activeFlag, type, leaveFrom, leaveTo, claimTravelId, componentType;
    public String travelId, entitlementYear, yearOfEntitlement, periodFrom, periodTo, claimId, payElement;
    public String shortName, componentId, dependentName, age, relationship, relationId, relationText;
    public TextView totalText;

    public String typeText;

    /**
     * Read from "mobileUserId" and sent as userId by the delete and submit requests.
     */
    public String userId;

    public View rootView;






    public String statusText;

    public android.content.SharedPreferences.Editor prefsEditor;











    public String categoryText;

    public String remarksText;

    public String selectedItem;


    public ScrollView scrollView;

    public String billNumber;

    public String advanceText;

    public String remarkText;

    public String filterText = "";

    public String claimTypeCode;


    public String fromCity;

    public String periodText;

    public String travelMode;


    public String dateText;

    public String referenceText;

    public String vendorName;

    public String claimTypeName;


    public String toCity;

    public String fromDateText;

    public String balanceText;

    public String toDateText;

    public String attachmentName;

    public String mileageText;

    public String travelDate;

    public String remarksOther;

    public String taxText;

    public String approverName;




    public String currencyText;

    public final ArrayList groupsCache = new ArrayList<>();

    public final ArrayList childrenCache = new ArrayList<>();

    public final ArrayList headersCache = new ArrayList<>();

    public final ArrayList itemsCache = new ArrayList<>();

    public String vehicleType;


    public String payModeText;

    public String totalAmountText;

    public String amountText;

    public LinearLayout container;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.timesheet_list, null, false);
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefsEditor = prefs.edit();
        prefs.getString("mobileUserName", "");
        this.sessionKey = prefs.getString("sessionKey", "");
        this.companyId = prefs.getString("companyId", "");
        this.employeeId = prefs.getString("employeeId", "");
        prefs.getString("COMPANYCODE", "");
        // userId comes from the "mobileUserId" key, the same key ReimbursementFragment stores in
        // userCode.
        this.userId = prefs.getString("mobileUserId", "");
        // Defaults to "V" when the key is absent.
        this.designVersion = prefs.getString("app_design_version", "V");

        listView = rootView.findViewById(R.id.expandableListView);
        // totalText is bound to the view whose id is emptyText in this layout.
        totalText = rootView.findViewById(R.id.emptyText);

        // The fragment's own request; its reply goes to ReimbursementResponseHandler in mode 4,
        // the same handler class the submit and delete dialogs use with modes 2, 3 and 6.
        String url = AppConstants.baseUrl + AppConstants.claimsPath;
        getResources().getString(R.string.parse_error);
        final JSONObject param = new JSONObject();
        try {
            param.accumulate("moduleId", "2");
            param.accumulate("empId", employeeId);
            param.accumulate("companyId", companyId);
            param.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FragmentActivity activity = this.getActivity();
        ApiClient apiClient = new ApiClient(activity);

        apiClient.postPinChange(url, param, new
                ReimbursementResponseHandler(this, 4));

        this.container = rootView.findViewById(R.id.reimbursementContainer);
        scrollView = rootView.findViewById(R.id.scrollView);

        // The adapter is set up field by field and loads its own claim list
        Context context = getActivity();
        // The adapter holds this list itself, not a copy, so whatever the fragment puts into
        // groups is the data the adapter has.
        ArrayList adapterGroups = this.groups;
        // The adapter's five lists are replaced with fresh ones before use. Its session fields are
        // read from the same "mypre" store, so both requests carry identical values.
        ClaimListAdapter adapter = new ClaimListAdapter();
        adapter.statusList = UiHelper.createArrayList();
        adapter.journeys = new ArrayList<>();
        adapter.dependents = new ArrayList<>();
        adapter.billEntries = new ArrayList<>();
        adapter.journeyItems = new ArrayList<>();
        // The hosting activity is used as the adapter's context and for the adapter's own
        // ApiClient.
        adapter.context = context;
        adapter.groups = adapterGroups;
        (ClaimListAdapter.sharedPreferences = AppUtils.getEncryptedPrefs(context, "mypre")).edit();
        // ClaimListAdapter.sharedPreferences is static, so assigning it replaces the store for every adapter
        // instance.
        ClaimListAdapter.sharedPreferences.getString("mobileUserName", "");
        String adapterSessionKey = adapter.sessionKey = ClaimListAdapter.sharedPreferences.getString("sessionKey", "");
        String adapterCompanyId = adapter.companyId = ClaimListAdapter.sharedPreferences.getString("companyId", "");
        String adapterEmployeeId = adapter.employeeId = ClaimListAdapter.sharedPreferences.getString("employeeId", "");
        ClaimListAdapter.sharedPreferences.getString("COMPANYCODE", "");
        adapter.mobileUserId = ClaimListAdapter.sharedPreferences.getString("mobileUserId", "");
        adapter.designVersion = ClaimListAdapter.sharedPreferences.getString("app_design_version", "V");
        String adapterUrl = AppConstants.baseUrl + AppConstants.claimsPath;
        final JSONObject adapterParam = new JSONObject();
        context.getResources().getString(R.string.parse_error);
        try {
            adapterParam.accumulate("moduleId", "2");
            adapterParam.accumulate("empId", adapterEmployeeId);
            adapterParam.accumulate("companyId", adapterCompanyId);
            adapterParam.accumulate("SessionKey", adapterSessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is handled by ResponseHandler2 with request type 4, bound to this adapter
        // instance.
        new ApiClient(context).postPinChange(adapterUrl, adapterParam, new ResponseHandler2(adapter, 4));

        // Attached last, after every field the adapter and its request use has been set.
        listView.setAdapter(adapter);



        return rootView;
    }

}
