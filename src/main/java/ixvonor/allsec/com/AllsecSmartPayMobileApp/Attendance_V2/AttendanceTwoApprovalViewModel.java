/*
 * Sends the approval screen's requests and hands their responses to observers. setAttributValues
 * stores the session values, list filters, paging and context. Each request method then builds a
 * JSON body from those fields, sends it through ApiClient and attaches an
 * AttendanceTwoRequestListener whose type picks the MutableLiveData that receives the result. The
 * six results are created lazily. Each getter resolves, through an
 * AttendanceTwoRequestLiveDataProvider of the same type, to the same instance the listener posts
 * to, so observers and listeners share one object. Export inputs sit in their own fields, so an
 * export never changes the list filters.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import common.AppConstants;
import kotlin.LazyKt;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttendanceTwoApprovalViewModel extends ViewModel {

    /**
     * The six data lazies hold the MutableLiveData instances that AttendanceTwoRequestListener
     * posts to. They are built from LiveDataFactory constants.
     */
    public final kotlin.Lazy authLiveDataLazy;
    /**
     * Each provider lazy pairs with the data lazy of the same name. On first access it asks an
     * AttendanceTwoRequestLiveDataProvider for that data lazy's value, so both lazies end up with
     * one instance.
     */
    public final kotlin.Lazy authLiveDataProviderLazy;
    public final kotlin.Lazy actionLiveDataLazy;
    public final kotlin.Lazy actionLiveDataProviderLazy;
    public final kotlin.Lazy approvalLiveDataLazy;
    public final kotlin.Lazy approvalLiveDataProviderLazy;
    public final kotlin.Lazy correctionLiveDataLazy;
    public final kotlin.Lazy correctionLiveDataProviderLazy;
    public final kotlin.Lazy detailsLiveDataLazy;
    public final kotlin.Lazy detailsLiveDataProviderLazy;
    public final kotlin.Lazy requestLiveDataLazy;
    public final kotlin.Lazy requestLiveDataProviderLazy;

    /**
     * The session and filter strings start as "" and are replaced by setAttributValues.
     * sessionJson and dashboardJson copy their current values into every body at the moment of the
     * call.
     */
    public String employeeId;
    public String companyId;
    public String userCode;
    public String sessionKey;
    public String status;
    public String fromDate;
    public String toDate;
    public String rectificationTypeId;
    public String requestType;
    public String role;
    public String employeeCode;
    /**
     * Stays null until sendCorrectionApproval or setCorrectionData stores the rows.
     */
    public JSONArray correctionApprovalDataList;
    public String searchKey;
    /**
     * Stays null until export_Excel_data runs, because the constructor does not initialise it.
     * generateExcelUrl sends it as "employeeCodes".
     */
    public String searchText;
    /** The rectification type chosen in the export dialog. */
    public String exportTypeId = "";
    /** The dates chosen in the export dialog ("" for none). */
    public String exportFromDate = "", exportToDate = "";

    /**
     * Only setAttributValues sets this. Every request passes it to ApiClient and to the listener,
     * which shows its toasts on it, so setAttributValues has to run before the first request.
     */
    public Context context;

    /**
     * dashboardJson sends pageSize as "noRecord" and pageNo as "pageNo".
     */
    public int pageSize;
    public int pageNo;



    /**
     * Empties each filter string except searchText. The lazies below create nothing until first
     * use.
     */
    public AttendanceTwoApprovalViewModel() {

        this.employeeId = "";
        this.companyId = "";
        this.userCode = "";
        this.sessionKey = "";
        this.status = "";
        this.fromDate = "";
        this.toDate = "";
        this.rectificationTypeId = "";
        this.requestType = "";
        this.role = "";
        this.employeeCode = "";
        this.searchKey = "";


        // The provider types match the listener types used by the request methods. CORRECTION
        // pairs with 3, ACTION with 2, DETAILS with 5, REQUEST with 1, APPROVAL with 4 and AUTH
        // with 0.
        this.correctionLiveDataLazy = LazyKt.lazy(LiveDataFactory.CORRECTION);
        this.correctionLiveDataProviderLazy = LazyKt.lazy(new AttendanceTwoRequestLiveDataProvider(this, 3));
        this.actionLiveDataLazy = LazyKt.lazy(LiveDataFactory.ACTION);
        this.actionLiveDataProviderLazy = LazyKt.lazy(new AttendanceTwoRequestLiveDataProvider(this, 2));
        this.detailsLiveDataLazy = LazyKt.lazy(LiveDataFactory.DETAILS);
        this.detailsLiveDataProviderLazy = LazyKt.lazy(new AttendanceTwoRequestLiveDataProvider(this, 5));
        this.requestLiveDataLazy = LazyKt.lazy(LiveDataFactory.REQUEST);
        this.requestLiveDataProviderLazy = LazyKt.lazy(new AttendanceTwoRequestLiveDataProvider(this, 1));
        this.approvalLiveDataLazy = LazyKt.lazy(LiveDataFactory.APPROVAL);
        this.approvalLiveDataProviderLazy = LazyKt.lazy(new AttendanceTwoRequestLiveDataProvider(this, 4));
        this.authLiveDataLazy = LazyKt.lazy(LiveDataFactory.AUTH);
        this.authLiveDataProviderLazy = LazyKt.lazy(new AttendanceTwoRequestLiveDataProvider(this, 0));


    }

    /**
     * Sends the same approval as APIPostSubmitAttendanceApprovalList, with three differences. It
     * sends no userCode, it uses postJson, and it uses listener type 0, which posts the whole
     * response to authLiveData (getCalendarResult) rather than RequestDetails to actionLiveData.
     */
    public final void sendCorrectionApproval(JSONArray approvalArray) {
        correctionApprovalDataList = approvalArray;

        Context ctx = this.context;
        // The URL is the builder from ExtendedHoursUtils, then baseUrl, then
        // correctionApprovalPath, in that order.
        StringBuilder sb = ExtendedHoursUtils.newStringBuilder(ctx);
        sb.append(AppConstants.baseUrl);
        sb.append(AppConstants.correctionApprovalPath);

        // The body starts from the JSON that the resource R.string.empty_json yields. accumulate
        // turns any key already present in it into an array instead of replacing it.
        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(
                ctx,
                R.string.empty_json,
                "getString(...)"
        );

        // A JSONException is only printed, so the request still goes out with whatever keys were
        // added before the failure.
        try {
            requestJson.accumulate("moduleId", "17");
            requestJson.accumulate("employeeId", employeeId);
            requestJson.accumulate("companyId", companyId);
            requestJson.accumulate("requestType", requestType);
            requestJson.accumulate("SessionKey", sessionKey);
            requestJson.accumulate("employeeCode", employeeCode);
            requestJson.accumulate("correctionApprovalDataList", correctionApprovalDataList);
            requestJson.accumulate("role", role);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response goes to listener type 0.
        new ApiClient(ctx).postJson(
                sb.toString(),
                requestJson,
                new AttendanceTwoRequestListener(this, ctx, 0)
        );
    }

    /** Keeps the session values and the filters of the pending list; context receives the responses. */
    public final void setAttributValues(String employeeId, String companyId, String userCode, String sessionKey,
            String status, String fromDate, String toDate, String rectificationTypeId, String requestType,
            String role, String employeeCodes, int pageNo, int pageSize, Context context, String employeeCode) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.userCode = userCode;
        this.sessionKey = sessionKey;
        this.status = status;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.rectificationTypeId = rectificationTypeId;
        this.requestType = requestType;
        this.role = role;
        // The employeeCodes argument becomes searchKey and is sent as "employeeCodes" by
        // dashboardJson. The last argument, employeeCode, is a separate value, sent only with
        // approvals.
        this.searchKey = employeeCodes;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.context = context;
        this.employeeCode = employeeCode;
    }

    /**
     * Changes paging alone. The filters from setAttributValues stay as they are, so the next
     * dashboard request pages the same list.
     */
    public final void setPaginationValues(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /** The rows of the next bulk approve or reject. */
    public final void setCorrectionData(JSONArray correctionApprovalDataList) {
        this.correctionApprovalDataList = correctionApprovalDataList;
    }

    /** The employee codes, rectification type and dates of the next export. */
    public final void export_Excel_data(String employeeCodes, String rectificationTypeId, String fromDate, String toDate) {
        // These four fields are read only by generateExcelUrl. status and requestType still come
        // from setAttributValues.
        this.searchText = employeeCodes;
        this.exportTypeId = rectificationTypeId;
        this.exportFromDate = fromDate;
        this.exportToDate = toDate;
    }

    /** The date format (type 3). */
    public final MutableLiveData getDashboardResult() {
        // Like every getter below, this resolves its provider lazy. The result is the instance
        // that the listener of the named type posts to.
        return (MutableLiveData) correctionLiveDataProviderLazy.getValue();
    }

    /** The result of a bulk approve or reject (type 2). */
    public final MutableLiveData getApprovalResult() {
        return (MutableLiveData) actionLiveDataProviderLazy.getValue();
    }

    /** A further page of the pending list (type 1). */
    public final MutableLiveData getRejectResult() {
        return (MutableLiveData) requestLiveDataProviderLazy.getValue();
    }

    /** The first page of the pending list with its display order and correction config (type 5). */
    public final MutableLiveData getExportResult() {
        return (MutableLiveData) detailsLiveDataProviderLazy.getValue();
    }

    /** The Excel file of the export (type 4). */
    public final MutableLiveData getLookupResult() {
        return (MutableLiveData) approvalLiveDataProviderLazy.getValue();
    }

    /** The result of one approve or reject (type 0). */
    public final MutableLiveData getCalendarResult() {
        return (MutableLiveData) authLiveDataProviderLazy.getValue();
    }

    /**
     * Each key is added once to a fresh object, so accumulate acts like put here. Callers add only
     * keys not already present, and a repeated key would become an array. moduleId tells the
     * requests apart: 15 is the dashboard, 16 the config, 17 an approval and 18 the export.
     */
    private JSONObject sessionJson(String moduleId) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.accumulate("moduleId", moduleId);
            requestJson.accumulate("employeeId", employeeId);
            requestJson.accumulate("companyId", companyId);
            requestJson.accumulate("userCode", userCode);
            requestJson.accumulate("SessionKey", sessionKey);
            requestJson.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJson;
    }

    /**
     * Builds the list request from the filters of setAttributValues and the current paging. The
     * first page and the next page use the same body and differ only in listener type.
     */
    private JSONObject dashboardJson() {
        JSONObject requestJson = sessionJson("15");
        try {
            requestJson.accumulate("status", status);
            requestJson.accumulate("fromDate", fromDate);
            requestJson.accumulate("toDate", toDate);
            requestJson.accumulate("rectificationTypeId", rectificationTypeId);
            requestJson.accumulate("employeeCodes", searchKey);
            requestJson.accumulate("requestType", requestType);
            requestJson.accumulate("pageNo", pageNo);
            requestJson.accumulate("noRecord", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJson;
    }

    /** Loads the date format of the list (posted to getDashboardResult). */
    public final void APIFetchCorrectionConfig() {
        // Uses the rectification endpoint with module 16 and listener type 3.
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.rectificationEndpoint,
                sessionJson("16"), new AttendanceTwoRequestListener(this, context, 3));
    }

    /** Loads page pageNo as a new list (posted to getExportResult). */
    public final void APIFetchattendancedashboardData() {
        // Listener type 5 falls to the listener's default branch, which posts RequestDetails to
        // detailsLiveData.
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.ATTENDANCE_DASHBOARD_URL,
                dashboardJson(), new AttendanceTwoRequestListener(this, context, 5));
    }

    /** Loads page pageNo to append to the list (posted to getRejectResult). */
    public final void APIFetchattendancedashboardNextPage() {
        // Listener type 1 posts to requestLiveData, so an appended page reaches observers apart
        // from a full reload.
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.ATTENDANCE_DASHBOARD_URL,
                dashboardJson(), new AttendanceTwoRequestListener(this, context, 1));
    }

    /** Sends the rows of setCorrectionData as one bulk approve or reject (posted to getApprovalResult). */
    public final void APIPostSubmitAttendanceApprovalList() {
        // Reads correctionApprovalDataList and employeeCode as they are when called, so
        // setCorrectionData has to run first. Until then the list is null.
        JSONObject requestJson = sessionJson("17");
        try {
            requestJson.accumulate("requestType", requestType);
            requestJson.accumulate("employeeCode", employeeCode);
            requestJson.accumulate("correctionApprovalDataList", correctionApprovalDataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.correctionApprovalPath,
                requestJson, new AttendanceTwoRequestListener(this, context, 2));
    }

    /** Downloads the list with the export's filters as an Excel file (posted to getLookupResult). */
    public final void generateExcelUrl() {
        // Module 18 on the dashboard URL, sent with the export dates, type and codes in place of
        // the list filters.
        JSONObject requestJson = sessionJson("18");
        try {
            requestJson.accumulate("status", status);
            requestJson.accumulate("requestType", requestType);
            requestJson.accumulate("fromDate", exportFromDate);
            requestJson.accumulate("toDate", exportToDate);
            requestJson.accumulate("employeeCodes", searchText);
            requestJson.accumulate("rectificationTypeId", exportTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // download delivers a stream to the listener's StreamResponse callback, which posts it to
        // approvalLiveData.
        new ApiClient(context).download(AppConstants.baseUrl + AppConstants.ATTENDANCE_DASHBOARD_URL,
                requestJson, new AttendanceTwoRequestListener(this, context, 4));
    }
}
