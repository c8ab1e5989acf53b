/*
 * Holds the pending-approver screen's session and filter values, sends its planned-overtime
 * requests, and publishes each reply through one of five MutableLiveData holders. initWebService
 * must run before any request, because every call reads context and the stored ids it sets.
 * newRequest builds the shared body with moduleId "7" and a per-call subModuleId; listRequest and
 * approvalRequest add paging or approval fields, and post sends the body and routes the raw reply
 * to the holder passed in. Paging state lives in pageNo: a first-page load resets it, a next-page
 * load raises it, and a failed next page lowers it back.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.LazyKt;

public final class ApproverViewModel extends ViewModel {
    public JSONArray approvalItems;
    public String approvalStatus;
    public Context context;
    public String remarks;
    public String companyId;
    public String employeeCode;
    public String employeeId;
    public String sessionKey;
    public String updatedBy;
    public String requestId;
    public final Lazy validationData;
    public final Lazy validationDataProvider;
    public final Lazy requestDetailsData;
    public final Lazy requestDetailsDataProvider;
    public final Lazy approvalData;
    public final Lazy approvalDataProvider;
    public final Lazy dashboardData;
    public final Lazy dashboardDataProvider;
    public final Lazy responseData;
    public final Lazy responseDataProvider;

    /**
     * Each data/provider pair resolves to one object. The plain Lazy holds the MutableLiveData,
     * and the matching LiveDataProvider (types 2, 1, 4, 3, 0 in order) returns that same instance,
     * so a post through either field reaches the getter's observers.
     */
    public ApproverViewModel() {
        // Strings start empty, so any field not set later goes out as an empty string rather than
        // null.
        this.employeeId = "";
        this.companyId = "";
        this.updatedBy = "";
        this.sessionKey = "";
        this.remarks = "";
        this.requestId = "";
        this.approvalStatus = "";
        this.employeeCode = "";
        this.validationData = LazyKt.lazy(LiveDataFactory.factory0);
        this.validationDataProvider = LazyKt.lazy(new LiveDataProvider(this, 2));
        this.requestDetailsData = LazyKt.lazy(LiveDataFactory.factory1);
        this.requestDetailsDataProvider = LazyKt.lazy(new LiveDataProvider(this, 1));
        this.approvalData = LazyKt.lazy(LiveDataFactory.factory2);
        this.approvalDataProvider = LazyKt.lazy(new LiveDataProvider(this, 4));
        this.dashboardData = LazyKt.lazy(LiveDataFactory.factory3);
        this.dashboardDataProvider = LazyKt.lazy(new LiveDataProvider(this, 3));
        this.responseData = LazyKt.lazy(LiveDataFactory.factory4);
        this.responseDataProvider = LazyKt.lazy(new LiveDataProvider(this, 0));
    }

    /**
     * Sends the approval array through ApproverResponseCallback type 0. Only a reply whose
     * ResponseCode is "200" reaches responseData, the same holder getBulkApprove() returns. Unlike
     * newRequest bodies, this one carries no subModuleId, role or userCode.
     */
    public final void submitApprovals(JSONArray items) {
        this.approvalItems = items;
        Context ctx = this.context;
        StringBuilder urlBuilder = ExtendedHoursUtils.newStringBuilder(ctx);
        urlBuilder.append(AppConstants.baseUrl).append(AppConstants.plannedOvertimeApprovalPath);
        String url = urlBuilder.toString();
        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(ctx, R.string.empty_json, "getString(...)");
        // A JSONException is only printed. The request still goes out with whatever keys were
        // added before the failure.
        try {
            requestJson.accumulate("moduleId", "7");
            requestJson.accumulate("companyId", this.companyId);
            requestJson.accumulate("employeeId", this.employeeId);
            requestJson.accumulate("SessionKey", this.sessionKey);
            requestJson.accumulate("Employee_Code", this.employeeCode);
            requestJson.accumulate("updatedby", this.updatedBy);
            requestJson.accumulate("TB_ATT_PLANNED_OT_APPROVAL", this.approvalItems);
        }
        catch(JSONException jsonException) {
            jsonException.printStackTrace();
        }

        new ApiClient(ctx).postPinChange(url, requestJson, new ApproverResponseCallback(this, ctx, 0));
    }

    /**
     * Filter and paging fields. pageNo counts from 1, and noRecord is the page size sent with
     * every list request.
     */
    public String fromDate = "";
    public String toDate = "";
    public String requestType = "";
    public String role = "";
    public String employeeCodes = "";
    public int pageNo = 1;
    public int noRecord = 10;

    /**
     * The pending screen's session and filters, in its order: employee id, company id, mobile user
     * id, session key, the tab's status, from and to dates, request type, role, the searched
     * employee codes and the approver's own employee code.
     */
    public final void initWebService(String employeeId, String companyId, String mobileUserId, String sessionKey,
            String status, String fromDate, String toDate, String requestType, String role, String employeeCodes,
            Context context, String employeeCode) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        // mobileUserId is stored as updatedBy. It goes out as userCode in every newRequest body
        // and as updatedby in approval bodies.
        this.updatedBy = mobileUserId;
        this.sessionKey = sessionKey;
        this.approvalStatus = status;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.requestType = requestType;
        this.role = role;
        this.employeeCodes = employeeCodes;
        this.context = context;
        this.employeeCode = employeeCode;
    }

    /**
     * accumulate on a fresh object sets each key once. Adding a key that already exists would turn
     * its value into an array, and no caller here repeats a key.
     */
    private JSONObject newRequest(String moduleId, String subModuleId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", moduleId);
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("companyId", companyId);
            request.accumulate("employeeId", employeeId);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("userCode", updatedBy);
            request.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /** Posts the request; the whole reply reaches the given live data. */
    private void post(final JSONObject request, final Lazy target) {
        // Every reply, including one whose ResponseCode is not "200", goes to the target
        // unchanged; this path does no code check.
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.plannedOvertimeApprovalPath, request,
                new ResponseListener2() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ((MutableLiveData<JSONObject>) target.getValue()).postValue(response);
                    }

                    @Override
                    public void onError(String message, String title) {
                        // Only a failed next-page request rolls pageNo back, and only while that
                        // request is still the latest. For example, pageNo 2 becomes 3, the page-3
                        // request fails, and pageNo returns to 2, so the next loadNextData asks
                        // for page 3 again. If page 4 has already been requested, a page-3 failure
                        // leaves pageNo at 4.
                        if (target == requestDetailsDataProvider && request.optInt("pageNo") == pageNo) {
                            pageNo--;
                        }
                        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** The date format; the reply reaches getControlConfig(). */
    public final void getEmployeeRole() {
        // The body holds only the common fields, with subModuleId "5".
        post(newRequest("7", "5"), validationDataProvider);
    }

    private JSONObject listRequest() {
        JSONObject request = newRequest("7", "1");
        try {
            request.accumulate("status", approvalStatus);
            request.accumulate("requestType", requestType);
            request.accumulate("employeeCodes", employeeCodes);
            request.accumulate("fromDate", fromDate);
            request.accumulate("toDate", toDate);
            request.accumulate("pageNo", pageNo);
            request.accumulate("noRecord", noRecord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /** The first page of the tab's requests; the reply reaches getPendingForApproverResponse(). */
    public final void getOTFutureDatePendingforApprovval() {
        // Resetting first makes the body carry pageNo 1, and a later loadNextData continues from
        // 2.
        pageNo = 1;
        post(listRequest(), dashboardDataProvider);
    }

    /** The next page; the reply reaches getNextPage(). */
    public final void loadNextData() {
        // pageNo is raised before the body is built, so the request asks for the new page. The
        // onError rollback in post undoes the increase if the request fails.
        pageNo++;
        post(listRequest(), requestDetailsDataProvider);
    }

    private JSONObject approvalRequest(String subModuleId, JSONArray approvals) {
        // approvalItems keeps the last array sent by either approve call.
        this.approvalItems = approvals;
        JSONObject request = newRequest("7", subModuleId);
        try {
            request.accumulate("Employee_Code", employeeCode);
            request.accumulate("updatedby", updatedBy);
            request.accumulate("TB_ATT_PLANNED_OT_APPROVAL", approvals);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /** One row's decision; the reply reaches getApproveResponse(). */
    public final void approvePendingForApprover(JSONArray approvals) {
        // subModuleId "2" marks a single decision and "3" marks bulk; the two bodies are otherwise
        // built the same way.
        post(approvalRequest("2", approvals), approvalDataProvider);
    }

    /** The ticked rows' decisions; the reply reaches getBulkApprove(). */
    public final void bulkApprove(JSONArray approvals) {
        post(approvalRequest("3", approvals), responseDataProvider);
    }

    /**
     * Each getter resolves its provider Lazy, which creates the shared holder on the first call. A
     * new observer still receives the latest value, because LiveData keeps it.
     */
    public final MutableLiveData<JSONObject> getControlConfig() {
        return (MutableLiveData<JSONObject>) validationDataProvider.getValue();
    }

    public final MutableLiveData<JSONObject> getPendingForApproverResponse() {
        return (MutableLiveData<JSONObject>) dashboardDataProvider.getValue();
    }

    public final MutableLiveData<JSONObject> getNextPage() {
        return (MutableLiveData<JSONObject>) requestDetailsDataProvider.getValue();
    }

    public final MutableLiveData<JSONObject> getApproveResponse() {
        return (MutableLiveData<JSONObject>) approvalDataProvider.getValue();
    }

    public final MutableLiveData<JSONObject> getBulkApprove() {
        return (MutableLiveData<JSONObject>) responseDataProvider.getValue();
    }
}
