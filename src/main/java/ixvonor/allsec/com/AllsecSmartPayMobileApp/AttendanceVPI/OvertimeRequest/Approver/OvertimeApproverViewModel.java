/*
 * Holds the pending screen's session and filter values, builds the JSON bodies for its five
 * requests and routes each reply to a live data. init must run first, because every request copies
 * employeeId, companyId, sessionKey and approverCode set there, and context is what ApiClient and
 * the callback use. Each fetch builds a body with newRequest, adds its own keys and hands it to
 * post. post passes a kind that OvertimeApproverCallback maps to one lazy live data, which the
 * screen reads back through the getters.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;
import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Each live data is created lazily; its "Init" companion lazily returns the same instance.
public final class OvertimeApproverViewModel extends ViewModel {
    public final Lazy approvalResultLiveDataLazy = LazyKt.lazy(LiveDataFactory.fourthFactory);
    public final Lazy approvalResultLiveDataInitLazy = LazyKt.lazy(new LiveDataProvider(this,1));
    public final Lazy approveRejectLiveDataLazy = LazyKt.lazy(LiveDataFactory.ninthFactory);
    public final Lazy approveRejectLiveDataInitLazy = LazyKt.lazy(new LiveDataProvider(this,6));
    public String approverCode = "";
    /**
     * Page size from the last fetchPendingList call.
     */
    public int count;
    /**
     * The approvals array sent by the last submitApproval call.
     */
    public JSONArray dataArray;
    public final Lazy dashboardLiveDataLazy = LazyKt.lazy(LiveDataFactory.eighthFactory);
    public final Lazy dashboardLiveDataInitLazy = LazyKt.lazy(new LiveDataProvider(this,5));
    public String clientName = "";
    public String contactPerson = "";
    public Context context;
    public String employeeCode = "";
    public String fromDate = "";
    public String toDate = "";
    public String status = "";
    public String mins = "";
    public String remarks = "";
    public String requestType = "";
    public final Lazy loginLiveDataLazy = LazyKt.lazy(LiveDataFactory.sixthFactory);
    public final Lazy loginLiveDataInitLazy = LazyKt.lazy(new LiveDataProvider(this,3));
    public final Lazy overtimeDetailsLiveDataLazy = LazyKt.lazy(LiveDataFactory.seventhFactory);
    public final Lazy overtimeDetailsLiveDataInitLazy = LazyKt.lazy(new LiveDataProvider(this,4));
    public final Lazy pendingCountLiveDataLazy = LazyKt.lazy(LiveDataFactory.fifthFactory);
    public final Lazy pendingCountLiveDataInitLazy = LazyKt.lazy(new LiveDataProvider(this,2));
    /**
     * Request id from the last checkBillable call.
     */
    public String pendingRequestId = "";
    public final Lazy quarterlyLiveDataLazy = LazyKt.lazy(LiveDataFactory.tenthFactory);
    /**
     * Index 7 falls to LiveDataProvider's default branch, which returns the quarterly live data.
     */
    public final Lazy quarterlyLiveDataInitLazy = LazyKt.lazy(new LiveDataProvider(this,7));
    public String searchKey = "";
    public final Lazy requestDetailsLiveDataLazy = LazyKt.lazy(LiveDataFactory.requestDetailsFactory);
    public final Lazy requestDetailsLiveDataInitLazy = LazyKt.lazy(new LiveDataProvider(this,0));
    /**
     * Page number from the last fetchPendingList call.
     */
    public int position;
    public String employeeId = "";
    public String companyId = "";
    public String sessionKey = "";

    /**
     * The pending screen's session and filters: approver code is the mobile user id, status the
     * tab's status, requestType the list type and employeeCode the searched employee codes.
     */
    public final void init(String employeeId, String companyId, String approverCode, String sessionKey, String status,
            String fromDate, String toDate, String requestType, String employeeCode, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.approverCode = approverCode;
        this.sessionKey = sessionKey;
        this.status = status;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.requestType = requestType;
        this.employeeCode = employeeCode;
        this.context = context;
    }

    /**
     * All request kinds share these six keys and differ only in moduleId and subModuleId;
     * accumulate would turn a repeated key into an array, so each key is added once.
     */
    private JSONObject newRequest(String moduleId, String subModuleId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", moduleId);
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("companyId", companyId);
            request.accumulate("employeeId", employeeId);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("userCode", approverCode);
        } catch (JSONException e) {
            // On failure the stack trace is printed, and the partly filled object is still
            // returned and sent.
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Every kind goes to the same URL, baseUrl plus endpoint. kind becomes the callback's
     * caseIndex: 0 login, 1 overtime details, 2 approval result, 3 dashboard, 4 quarterly.
     */
    private void post(JSONObject request, int kind) {
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.endpoint, request,
                new OvertimeApproverCallback(this, context, kind));
    }

    /** The date format; the whole reply reaches loginLiveData. */
    public final void fetchDateFormat() {
        // Module "2", submodule "0"; reply kind 0 posts the whole response rather than just
        // RequestDetails.
        post(newRequest("2", "0"), 0);
    }

    /** One page of requests with the screen's filters; RequestDetails reaches dashboardLiveData. */
    public final void fetchPendingList(int pageNo, int noRecord) {
        // Kept on the model as the last requested page and size before the request is sent.
        this.position = pageNo;
        this.count = noRecord;
        JSONObject request = newRequest("7", "1");
        try {
            request.accumulate("billable", requestType);
            request.accumulate("Status", status);
            request.accumulate("Employee_Code", employeeCode);
            request.accumulate("fromDate", fromDate);
            request.accumulate("toDate", toDate);
            // Paging values go as strings, so pageNo 2 and noRecord 10 become "2" and "10"; the
            // billable key carries requestType.
            request.accumulate("pageNo", String.valueOf(pageNo));
            request.accumulate("noRecord", String.valueOf(noRecord));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, 3);
    }

    /** The consumed hours and the quarterly columns; RequestDetails reaches quarterlyLiveData. */
    public final void fetchQuarterly() {
        JSONObject request = newRequest("7", "3");
        try {
            request.accumulate("Employee_Code", employeeCode);
            request.accumulate("fromDate", fromDate);
            request.accumulate("toDate", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, 4);
    }

    /** Whether a row may be billed; RequestDetails (its RESULT question) reaches overtimeDetailsLiveData. */
    public final void checkBillable(String date, String requestId) {
        // Remembered before the request is sent, so it holds the id of the latest check.
        this.pendingRequestId = requestId;
        JSONObject request = newRequest("7", "2");
        try {
            request.accumulate("D_Date", date);
            request.accumulate("requestId", requestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, 1);
    }

    /** The approve and reject decisions; RequestDetails reaches approvalResultLiveData. */
    public final void submitApproval(JSONArray approvals) {
        this.dataArray = approvals;
        JSONObject request = newRequest("7", "4");
        try {
            request.accumulate("updatedby", approverCode);
            // The array is nested under TB_ATT_OT_APPROVAL, and updatedby repeats the approver
            // code already sent as userCode.
            request.accumulate("TB_ATT_OT_APPROVAL", approvals);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, 2);
    }

    public final MutableLiveData<JSONObject> getLoginLiveData() {
        // Returns the Init lazy's value, which is the same instance the callback posts to, so
        // observers registered here see the replies.
        return (MutableLiveData<JSONObject>) loginLiveDataInitLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getDashboardLiveData() {
        return (MutableLiveData<JSONObject>) dashboardLiveDataInitLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getQuarterlyLiveData() {
        return (MutableLiveData<JSONObject>) quarterlyLiveDataInitLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getOvertimeDetailsLiveData() {
        return (MutableLiveData<JSONObject>) overtimeDetailsLiveDataInitLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getApprovalResultLiveData() {
        return (MutableLiveData<JSONObject>) approvalResultLiveDataInitLazy.getValue();
    }
}
