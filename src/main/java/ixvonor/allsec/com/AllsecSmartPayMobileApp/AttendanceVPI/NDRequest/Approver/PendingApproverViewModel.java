/*
 * Holds the pending-approval screen's session and filter values and builds the JSON requests for
 * the date format, paged request lists, single approvals and bulk approvals. init must run first,
 * because every request method reads context and the stored ids. Each request hands its reply to
 * an ApproverResponseCallback whose index picks the store it fills. The liveData properties expose
 * those same stores through PendingApproverLiveDataProvider, so a screen observes a liveData
 * property and calls the matching request method.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class PendingApproverViewModel extends ViewModel {
    /**
     * Holds the last array sent by submit or approveOrReject; each call overwrites it.
     */
    public JSONArray jsonArray;

    /**
     * Bulk path, reached through bulk_Approve. It sends moduleId 7 with the ids, the updater and
     * the ticked rows' array to the ND approval path. Unlike the newRequest-based calls, it adds
     * no subModuleId, and it uses post rather than postPinChange.
     */
    public final void submit(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        Context context = this.context;
        String url = ExtendedHoursUtils.newStringBuilder(context)
                .append(AppConstants.baseUrl).append(AppConstants.ndApprovalPath).toString();
        JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context,
                R.string.empty_json, "getString(...)");
        try {
            request.accumulate("moduleId", "7");
            request.accumulate("companyId", companyId);
            request.accumulate("employeeId", employeeId);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("updatedby", updatedBy);
            JSONArray approvals = this.jsonArray;
            // Only a null argument reaches this. It throws an uninitialized-property exception,
            // which the JSONException catch does not handle, so no request is sent.
            if (approvals == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jsonArray");
                throw null;
            }
            request.accumulate("TB_ATT_ND_APPROVAL", approvals);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).post(url, request, new ApproverResponseCallback(this, context, 0));
    }

    /**
     * These ids start as empty strings and keep that value until init replaces them.
     */
    public String employeeId = "";

    public String companyId = "";

    public String updatedBy = "";

    public String sessionKey = "";

    public String extraOne = "";

    public String extraTwo = "";

    public String extraThree = "";

    public String extraFour = "";

    /**
     * Each store is created on first access from a StoreFactory slot. The liveData properties read
     * these same objects, so data posted by ApproverResponseCallback appears on them.
     */
    public final Lazy store6 = LazyKt.lazy(StoreFactory.storeSlot6);

    public final Lazy liveData2 = LazyKt.lazy(new PendingApproverLiveDataProvider(this, 2));

    public final Lazy store5 = LazyKt.lazy(StoreFactory.storeSlot5);

    public final Lazy liveData1 = LazyKt.lazy(new PendingApproverLiveDataProvider(this, 1));

    public final Lazy store8 = LazyKt.lazy(StoreFactory.storeSlot8);

    public final Lazy liveData4 = LazyKt.lazy(new PendingApproverLiveDataProvider(this, 4));

    public final Lazy store7 = LazyKt.lazy(StoreFactory.storeSlot7);

    public final Lazy liveData3 = LazyKt.lazy(new PendingApproverLiveDataProvider(this, 3));

    public final Lazy store4 = LazyKt.lazy(StoreFactory.storeSlot4);

    public final Lazy liveData0 = LazyKt.lazy(new PendingApproverLiveDataProvider(this, 0));

    public Context context;

    public String status = "";
    public String fromDate = "";
    public String toDate = "";
    public String requestType = "";
    public String role = "";
    public String employeeCodes = "";
    public String employeeCode = "";
    /**
     * The page counter is sent as text. OTFutureDate_PendingforApprovval resets it to 1, and
     * load_Next_Data adds 1 before sending, so the first next-page call asks for page 2.
     * noOfRecords asks for 10 rows per page.
     */
    public int pageNo = 1;
    public int noOfRecords = 10;

    /**
     * The screen's session and filter values: employee id, company id, mobile user id (sent as
     * updatedby), session key, status, from date, to date, request type, role, employee codes
     * searched and the approver's own employee code.
     */
    public final void init(String employeeId, String companyId, String mobileUserId, String sessionKey,
            String status, String fromDate, String toDate, String requestType, String role,
            String employeeCodes, Context context, String employeeCode) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.updatedBy = mobileUserId;
        this.sessionKey = sessionKey;
        this.status = status;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.requestType = requestType;
        this.role = role;
        this.employeeCodes = employeeCodes;
        this.employeeCode = employeeCode;
        this.context = context;
    }

    /**
     * Base body shared by the non-bulk requests: it starts from the empty_json resource and adds
     * the module pair and session ids. accumulate turns an existing key's value into an array, so
     * each key must be added only once. If accumulate throws, the body is returned with whatever
     * was added before the failure.
     */
    private JSONObject newRequest(String moduleId, String subModuleId) {
        JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
        try {
            request.accumulate("moduleId", moduleId);
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("companyId", companyId);
            request.accumulate("employeeId", employeeId);
            request.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Joins the base URL and the given path with no separator between them.
     */
    private String url(String path) {
        return ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(path).toString();
    }

    /** Asks for the date format; its RequestDetails reaches liveData1. */
    public final void categoryRequestData() {
        new ApiClient(context).postPinChange(url(AppConstants.requestEndpoint), newRequest("1", "0"),
                new ApproverResponseCallback(this, context, 1));
    }

    /** The first page of requests with the screen's filters; its RequestDetails reaches liveData3. */
    public final void OTFutureDate_PendingforApprovval() {
        pageNo = 1;
        fetchPage(2);
    }

    /** The next page; its RequestDetails reaches liveData2. */
    public final void load_Next_Data() {
        pageNo++;
        fetchPage(3);
    }

    /**
     * Shared by the first-page and next-page requests. callbackIndex 2 or 3 decides which store
     * receives the reply, and the caller must set pageNo before this runs.
     */
    private void fetchPage(int callbackIndex) {
        JSONObject request = newRequest("7", "0");
        try {
            request.accumulate("requestType", requestType);
            request.accumulate("Status", status);
            request.accumulate("Employee_Code", employeeCodes);
            request.accumulate("fromDate", fromDate);
            request.accumulate("toDate", toDate);
            request.accumulate("pageNo", String.valueOf(pageNo));
            request.accumulate("noOfRecords", String.valueOf(noOfRecords));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(url(AppConstants.requestEndpoint), request,
                new ApproverResponseCallback(this, context, callbackIndex));
    }

    /** One row's decision; its RequestDetails reaches liveData4. */
    public final void approveOrReject(JSONArray jsonArray) {
        // The single-row decision sends subModuleId 1 with updatedby, while the page and
        // date-format requests send 0.
        this.jsonArray = jsonArray;
        JSONObject request = newRequest("7", "1");
        try {
            request.accumulate("updatedby", updatedBy);
            request.accumulate("TB_ATT_ND_APPROVAL", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).post(url(AppConstants.ndApprovalPath), request, new ApproverResponseCallback(this, context, 4));
    }

    /** The ticked rows' decisions; the whole reply reaches liveData0. */
    public final void bulk_Approve(JSONArray jsonArray) {
        submit(jsonArray);
    }
}
