/*
 * Keeps the session, filter and paging values of the attendance rectification screens and turns
 * them into JSON requests sent through ApiClient. Each request method builds its body from the
 * shared session fields plus its own keys. It then posts the body with a ResponseCallbackHandler
 * whose case id decides which live data receives the reply. The public fields are read at call
 * time, so context, the session values, the filters and pageNo must be set before a request. The
 * Excel export reports to a callback given by the caller instead of to live data.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;

import kotlin.LazyKt;
import app.network2.ApiClient;
import common.AppConstants;

public final class AttendanceTwoViewModel extends ViewModel {
    public String sessionKey = "";
    public String rectificationTypeId = "";
    public String companyId = "";
    public String userCode = "";
    public String status = "";
    public String searchText = "";
    public String searchKey = "";
    public String employeeId = "";
    public String role = "";
    public String toDate = "";
    public String employeeCodes = "";
    public Context context;
    /**
     * pageNo is sent unchanged as "pageNo" and pageSize as "noRecord". Nothing here changes
     * pageNo, so a caller that pages sets it before calling getPendingList or getNextPage.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public String fromDate = "";
    public String selectedTab = "0";
    /**
     * Each result has two lazy fields. The ...LiveData field comes from a LiveDataFactory constant
     * and is what ResponseCallbackHandler posts into. The ...Initializer field comes from a
     * provider and is what the get...Result methods return.
     */
    public final Lazy pendingListLiveData;
    public final Lazy listLiveData;
    public final Lazy approvalInitializer;
    public final Lazy countInitializer;
    public final Lazy correctionConfigLiveData;
    public final Lazy detailsInitializer;
    public final Lazy dateFormatLiveData;
    public final Lazy pendingListInitializer;
    public final Lazy listInitializer;
    public final Lazy correctionConfigInitializer;
    public final Lazy detailsLiveData;
    public final Lazy approvalLiveData;
    public final Lazy countLiveData;
    public final Lazy dateFormatInitializer;

    public AttendanceTwoViewModel() {
        // Nothing is built here; each Lazy runs its factory on the first getValue(). Provider
        // indexes are 0 count, 1 correction config, 2 date format, 3 list, 4 approval, 5 pending
        // list and 6 details, which is not the numbering of the ResponseCallbackHandler cases.
        this.countLiveData = LazyKt.lazy(LiveDataFactory.COUNT);
        this.countInitializer = LazyKt.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 0));
        this.correctionConfigLiveData = LazyKt.lazy(LiveDataFactory.CORRECTION_CONFIG);
        this.correctionConfigInitializer = LazyKt.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 1));
        this.dateFormatLiveData = LazyKt.lazy(LiveDataFactory.DATE_FORMAT);
        this.dateFormatInitializer = LazyKt.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 2));
        this.listLiveData = LazyKt.lazy(LiveDataFactory.LIST);
        this.listInitializer = LazyKt.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 3));
        this.approvalLiveData = LazyKt.lazy(LiveDataFactory.APPROVAL);
        this.approvalInitializer = LazyKt.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 4));
        this.pendingListLiveData = LazyKt.lazy(LiveDataFactory.PENDING_LIST);
        this.pendingListInitializer = LazyKt.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 5));
        this.detailsLiveData = LazyKt.lazy(LiveDataFactory.DETAILS);
        this.detailsInitializer = LazyKt.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 6));
    }

    /** Rectification types of the search and export choices (ResponseCallbackHandler 0). */
    public final MutableLiveData getCountResult() {
        return (MutableLiveData) countInitializer.getValue();
    }

    /** The correction config, RequestDetails.CorrectionConfig (2). */
    public final MutableLiveData getCorrectionConfigResult() {
        return (MutableLiveData) correctionConfigInitializer.getValue();
    }

    /** The date format, a String (4). */
    public final MutableLiveData getDateFormatResult() {
        return (MutableLiveData) dateFormatInitializer.getValue();
    }

    /** A further page of the list (1). */
    public final MutableLiveData getListResult() {
        return (MutableLiveData) listInitializer.getValue();
    }

    /** The result of a delete or a cancellation (any other case). */
    public final MutableLiveData getApprovalResult() {
        return (MutableLiveData) approvalInitializer.getValue();
    }

    /** The first page of the list (3). */
    public final MutableLiveData getPendingListResult() {
        return (MutableLiveData) pendingListInitializer.getValue();
    }

    /** The approval status of one request (5). */
    public final MutableLiveData getDetailsResult() {
        return (MutableLiveData) detailsInitializer.getValue();
    }

    /**
     * Holds the keys every request carries: module "14", the caller's submodule id and the session
     * fields. The object is new on each call, so accumulate acts as put here; on a key already
     * present it would turn the value into an array.
     */
    private JSONObject sessionJson(String submoduleId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "14");
            request.accumulate("submoduleId", submoduleId);
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("userCode", userCode);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("role", role);
        } catch (JSONException e) {
            // Only the stack trace is printed, and the partly filled object is still returned and
            // sent.
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Adds the current filters and paging to a submodule "6" body. For example, pageNo 2 with
     * pageSize 10 sends pageNo 2 and noRecord 10.
     */
    private JSONObject listJson() {
        JSONObject request = sessionJson("6");
        try {
            request.accumulate("status", status);
            request.accumulate("requestType", selectedTab);
            request.accumulate("fromDate", fromDate);
            request.accumulate("toDate", toDate);
            request.accumulate("rectificationTypeId", rectificationTypeId);
            request.accumulate("pageNo", pageNo);
            request.accumulate("noRecord", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Each call creates a new ApiClient from whatever context holds at that moment; context starts
     * null and this class never assigns it. The request goes to the base URL joined with path.
     */
    private void post(String path, JSONObject request, int caseId) {
        new ApiClient(context).postPinChange(AppConstants.baseUrl + path, request,
                new ResponseCallbackHandler(this, context, caseId));
    }

    public final void getDateFormat() {
        // Submodule "5". Handler case 4 posts only the first row's DateFormat string, so an empty
        // Table leaves the live data unchanged.
        post(AppConstants.rectificationEndpoint, sessionJson("5"), 4);
    }

    public final void getCorrectionConfig() {
        post(AppConstants.rectificationEndpoint, sessionJson("1"), 2);
    }

    public final void getRectificationTypes() {
        post(AppConstants.ATTENDANCE_DASHBOARD_URL, sessionJson("4"), 0);
    }

    /** Page pageNo as a new list. */
    public final void getPendingList() {
        // Sends the same body as getNextPage. Only the case id differs (3 against 1), so the reply
        // goes to pendingListLiveData instead of listLiveData.
        post(AppConstants.ATTENDANCE_DASHBOARD_URL, listJson(), 3);
    }

    /** Page pageNo to append to the list. */
    public final void getNextPage() {
        post(AppConstants.ATTENDANCE_DASHBOARD_URL, listJson(), 1);
    }

    /** The approval status of one request. */
    public final void getStatusDetails(String requestId) {
        // Submodule "7". Case 5 sends the reply to detailsLiveData.
        JSONObject request = sessionJson("7");
        try {
            request.accumulate("RectificationId", requestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(AppConstants.rectificationDetailsEndpoint, request, 5);
    }

    /** Deletes a saved request. */
    public final void deleteRequest(String requestId) {
        JSONObject request = sessionJson("8");
        try {
            request.accumulate("RectificationId", requestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Case 6 falls into the handler's default branch, so delete and cancel both post into
        // approvalLiveData, and an observer cannot tell them apart by the live data alone.
        post(AppConstants.rectificationEndpoint, request, 6);
    }

    /** Cancels a request with the employee's remarks. */
    public final void cancelRequest(String requestId, String remarks) {
        JSONObject request = sessionJson("9");
        try {
            request.accumulate("RectificationId", requestId);
            request.accumulate("remarks", remarks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(AppConstants.cancelRectificationPath, request, 6);
    }

    /** Downloads the list for the export's dates and rectification type as an Excel file. */
    public final void exportExcel(String fromDate, String toDate, String rectificationTypeId,
            selectedValues.NetworkCallback callback) {
        // The parameters shadow the fields of the same names. The export uses the dates and type
        // passed in, but status and selectedTab still come from the fields, and no paging keys are
        // sent.
        JSONObject request = sessionJson("10");
        try {
            request.accumulate("status", status);
            request.accumulate("requestType", selectedTab);
            request.accumulate("fromDate", fromDate);
            request.accumulate("toDate", toDate);
            request.accumulate("rectificationTypeId", rectificationTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // download reports only to the given callback, so an export changes no live data.
        new ApiClient(context).download(AppConstants.baseUrl + AppConstants.ATTENDANCE_DASHBOARD_URL, request, callback);
    }
}
