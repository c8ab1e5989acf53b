/*
 * Holds the approver screen's session and filter values and builds JSON requests from them for the
 * planned-OT endpoint, baseUrl plus plannedOtPath. setData has to run before any request, because
 * every request reads context and the session strings; until then context is null and the strings
 * are empty. The module ids used here are "3" for the options call, "5" for one list page and "7"
 * for submitting decisions. Each post hands its reply to an ApproverDataCallback picked by index.
 * LiveData channels are exposed through Lazy fields, so nothing is created until a getter first
 * asks.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class PlannedOtApprovalViewModel extends ViewModel {

    /**
     * Each channel is a pair. One lazy comes from ApproverLiveDataFactory and its partner from
     * ApproverLiveDataProvider with its own number: employee 2, status 1, approval 4, reject 3,
     * count 0. The getters below read only the factory-side lazies.
     */
    public final Lazy employeeLiveDataLazy;
    public final Lazy employeeResponseLazy;
    public final Lazy statusLiveDataLazy;
    public final Lazy statusResponseLazy;
    public final Lazy approvalLiveDataLazy;
    public final Lazy approvalResponseLazy;

    public final Lazy rejectLiveDataLazy;
    public final Lazy rejectResponseLazy;

    public final Lazy countLiveDataLazy;
    public final Lazy countResponseLazy;
    public Context context;

    /**
     * Both are sent only by pendingForApproval. loadNextPage resends with the current pageNo and
     * does not change it.
     */
    public int pageNo;
    public int noRecord;
    /**
     * Holds the last array passed to submitPlannedOtApproval after the call ends, and bulkApprove
     * replaces it too.
     */
    public JSONArray jsonArray;
    public String employeeId = "";
    public String companyId = "";

    public String userCode = "";
    public String sessionKey = "";
    public String status = "";
    public String fromDate = "";
    public String toDate = "";
    public String role = "";
    public String employeeCodes = "";
    public String requestType = "";
    public String employeeCode = "";

    /**
     * LazyKt.lazy defaults to synchronized initialization, so each initializer runs at most once
     * even under concurrent first access.
     */
    public PlannedOtApprovalViewModel() {

        //Fetch Data Start
        employeeLiveDataLazy = LazyKt.lazy(ApproverLiveDataFactory.INSTANCE_0);



        employeeResponseLazy = LazyKt.lazy(new ApproverLiveDataProvider(PlannedOtApprovalViewModel.this,2));


        //Status Data Start
        statusLiveDataLazy = LazyKt.lazy(ApproverLiveDataFactory.INSTANCE_1);


        statusResponseLazy = LazyKt.lazy(new ApproverLiveDataProvider(PlannedOtApprovalViewModel.this,1));

        //Approval Call Start
        approvalLiveDataLazy = LazyKt.lazy(ApproverLiveDataFactory.INSTANCE_2);

        approvalResponseLazy = LazyKt.lazy(new ApproverLiveDataProvider(PlannedOtApprovalViewModel.this,4));

        //Rejection Call Start

        rejectLiveDataLazy = LazyKt.lazy(ApproverLiveDataFactory.INSTANCE_3);

        rejectResponseLazy = LazyKt.lazy(new ApproverLiveDataProvider(PlannedOtApprovalViewModel.this,3));

        countLiveDataLazy = LazyKt.lazy(ApproverLiveDataFactory.INSTANCE_4);

        countResponseLazy = LazyKt.lazy(new ApproverLiveDataProvider(PlannedOtApprovalViewModel.this, 0));


    }

    /**
     * Posts moduleId "7" with the session keys and the decision array under
     * TY_ATT_PLANNED_OT_APPROVAL. The reply goes to ApproverDataCallback index 0.
     */
    public final void submitPlannedOtApproval(JSONArray jsonArray1) {
        jsonArray = jsonArray1;
        String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.plannedOtPath).toString();
        final JSONObject mainJen = ExtendedHoursUtils.jsonFromResource(context, R.string.empty_json, "getString(...)");
        try {
            mainJen.accumulate("moduleId", "7");
            mainJen.accumulate("companyId", companyId);
            mainJen.accumulate("employeeId", employeeId);
            mainJen.accumulate("SessionKey", sessionKey);
            mainJen.accumulate("userCode", userCode);
            mainJen.accumulate("role", role);
            mainJen.accumulate("TY_ATT_PLANNED_OT_APPROVAL", jsonArray);

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        new ApiClient(context).post(url, mainJen, new ApproverDataCallback(PlannedOtApprovalViewModel.this,context,0));
    }

    /** The screen's session values and filters, with the first page to ask for. */
    public final void setData(String employeeId, String companyId, String userCode, String sessionKey, String status,
                              String fromDate, String toDate, String requestType, String role, String employeeCodes,
                              int pageNo, int noRecord, Context context, String employeeCode) {
        // Values are stored as given, with no checks. A null string reaches the request body as it
        // is.
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.userCode = userCode;
        this.sessionKey = sessionKey;
        this.status = status;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.requestType = requestType;
        this.role = role;
        this.employeeCodes = employeeCodes;
        this.pageNo = pageNo;
        this.noRecord = noRecord;
        this.context = context;
        this.employeeCode = employeeCode;
    }

    /**
     * Builds the six keys common to getDashboard and pendingForApproval. submitPlannedOtApproval
     * builds the same keys inline instead.
     */
    private JSONObject sessionRequest(String moduleId) {
        JSONObject request = ExtendedHoursUtils.jsonFromResource(context, R.string.empty_json, "getString(...)");
        try {
            request.accumulate("moduleId", moduleId);
            request.accumulate("companyId", companyId);
            request.accumulate("employeeId", employeeId);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("userCode", userCode);
            request.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Recomputed on every call from context and the constants, so it cannot be called before
     * setData supplies context.
     */
    private String url() {
        return ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.plannedOtPath).toString();
    }

    /** The row controls' options (moduleId "3"); the reply goes to statusLiveData. */
    public final void getDashboard() {
        // Sends only the session keys. The reply goes to ApproverDataCallback index 1.
        new ApiClient(context).post(url(), sessionRequest("3"), new ApproverDataCallback(this, context, 1));
    }

    /** One page of the pending list (moduleId "5", as the dashboard's list request); the reply goes to statusResponse. */
    public final void pendingForApproval() {
        // Sends the session keys plus status, paging, employeeCodes and the date range, all read
        // from the current field values. The reply goes to ApproverDataCallback index 3.
        JSONObject request = sessionRequest("5");
        try {
            request.accumulate("status", status);
            request.accumulate("pageNo", pageNo);
            request.accumulate("noRecord", noRecord);
            request.accumulate("employeeCodes", employeeCodes);
            request.accumulate("fromDate", fromDate);
            request.accumulate("toDate", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).post(url(), request, new ApproverDataCallback(this, context, 3));
    }

    /**
     * To fetch a different page, set pageNo first; this method sends whatever value it currently
     * holds.
     */
    public final void loadNextPage() {
        pendingForApproval();
    }

    /** Several decisions at once, sent like submitPlannedOtApproval; the reply goes to countResponse. */
    public final void bulkApprove(JSONArray jsonArray1) {
        // Same request, module id and callback as a single submission, and it also replaces
        // jsonArray.
        submitPlannedOtApproval(jsonArray1);
    }

    /**
     * Only the raw MutableLiveData class is checked at runtime; the Result<JSONObject> type
     * argument is not.
     */
    @SuppressWarnings("unchecked")
    private MutableLiveData<Result<JSONObject>> liveData(Lazy lazy) {
        return (MutableLiveData<Result<JSONObject>>) lazy.getValue();
    }

    /**
     * Returns the LiveData held by statusLiveDataLazy, created on first call.
     */
    public final MutableLiveData<Result<JSONObject>> getStatusLiveData() {
        return liveData(statusLiveDataLazy);
    }

    /**
     * Returns the LiveData held by employeeLiveDataLazy, the one built by
     * ApproverLiveDataFactory.INSTANCE_0.
     */
    public final MutableLiveData<Result<JSONObject>> getStatusResponse() {
        return liveData(employeeLiveDataLazy);
    }

    public final MutableLiveData<Result<JSONObject>> getApprovalResponse() {
        return liveData(approvalLiveDataLazy);
    }

    public final MutableLiveData<Result<JSONObject>> getRejectResponse() {
        return liveData(rejectLiveDataLazy);
    }

    public final MutableLiveData<Result<JSONObject>> getCountResponse() {
        return liveData(countLiveDataLazy);
    }
}
