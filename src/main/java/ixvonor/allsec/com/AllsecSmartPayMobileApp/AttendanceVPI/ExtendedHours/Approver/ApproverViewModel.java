/*
 * Keeps the approver screen's session and filter values, builds JSON request bodies from them and
 * posts them through ApiClient. Each request carries an ApproverResponseHandler whose type decides
 * which live data source receives the reply. init must run before any fetch or submit call,
 * because every body and URL reads the context and filter fields it sets. Each ...LiveData lazy is
 * resolved by ApproverLiveDataResolver to its matching source, so observers of a LiveData property
 * and the handler share one MutableLiveData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.LazyKt;

public final class ApproverViewModel extends ViewModel {
    /**
     * count and position keep the last noOfRecords and pageNo that fetchPendingList sent.
     */
    public int count;
    public int position;
    /**
     * Holds the last array handed to submitApproval and keeps it after the request is sent.
     */
    public JSONArray requestArray;
    public Context context;
    /**
     * All eleven filter values start as empty strings until init replaces them. newRequest reads
     * values 1, 2 and 4, fetchPendingList reads 5 to 8 and 10, and submitApproval reads 3.
     */
    public String filterValue1 = "";
    public String filterValue10 = "";
    public String filterValue11 = "";
    public String filterValue2 = "";
    public String filterValue3 = "";
    public String filterValue4 = "";
    public String filterValue5 = "";
    public String filterValue6 = "";
    public String filterValue7 = "";
    public String filterValue8 = "";
    public String filterValue9 = "";
    public final Lazy infoSource;
    /**
     * Field initializers run before the constructor body, so these lazies exist before infoSource
     * and infoLiveData are set there. None of them creates its MutableLiveData until first read.
     */
    public final Lazy authResultSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.employeeFactory);
    public final Lazy authResultLiveData = LazyKt.lazy(new ApproverLiveDataResolver(this, 3));
    public final Lazy pendingSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.dateFactory);
    public final Lazy pendingLiveData = LazyKt.lazy(new ApproverLiveDataResolver(this, 2));
    public final Lazy approvedSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.statusFactory);
    public final Lazy approvedLiveData = LazyKt.lazy(new ApproverLiveDataResolver(this, 1));
    public final Lazy summarySource = LazyKt.lazy(ExtendedHoursLiveDataFactory.summaryFactory);
    public final Lazy summaryLiveData = LazyKt.lazy(new ApproverLiveDataResolver(this, 7));
    public final Lazy rejectedSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.reasonFactory);
    public final Lazy rejectedLiveData = LazyKt.lazy(new ApproverLiveDataResolver(this, 5));
    public final Lazy historySource = LazyKt.lazy(ExtendedHoursLiveDataFactory.levelFactory);
    public final Lazy detailsSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.historyFactory);
    public final Lazy detailsLiveData = LazyKt.lazy(new ApproverLiveDataResolver(this, 4));
    public final Lazy infoLiveData;

    public ApproverViewModel() {
        LazyKt.lazy(new ApproverLiveDataResolver(this, 6));
        this.infoSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.tabFactory);
        this.infoLiveData = LazyKt.lazy(new ApproverLiveDataResolver(this, 0));
    }

    /**
     * The screen's session and filter values, in this order: employee id, company id, mobile user
     * id, session key, status, from date, to date, billable flag, role, employee codes searched and
     * the approver's own employee code.
     */
    public final void init(String employeeId, String companyId, String mobileUserId, String sessionKey,
            String status, String fromDate, String toDate, String billable, String role, String employeeCodes,
            Context context, String employeeCode) {
        this.filterValue1 = employeeId;
        this.filterValue2 = companyId;
        this.filterValue3 = mobileUserId;
        this.filterValue4 = sessionKey;
        this.filterValue5 = status;
        this.filterValue6 = fromDate;
        this.filterValue7 = toDate;
        this.filterValue8 = billable;
        this.filterValue9 = role;
        this.filterValue10 = employeeCodes;
        this.filterValue11 = employeeCode;
        this.context = context;
    }

    private JSONObject newRequest(String moduleId, String subModuleId) {
        // Every body starts from the empty_json resource, and the keys below are accumulated onto
        // it. accumulate turns a repeated key into an array, so each key is added here once.
        JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
        try {
            request.accumulate("moduleId", moduleId);
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("companyId", filterValue2);
            request.accumulate("employeeId", filterValue1);
            request.accumulate("SessionKey", filterValue4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    private String url(String path) {
        // Appends AppConstants.baseUrl and then the given path to the builder that
        // ExtendedHoursUtils gives for the context. fetchDateFormat, fetchPendingList and
        // checkBillable pass requestEndpoint, while submitApproval passes extendedHoursPath.
        return ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(path).toString();
    }

    /** Asks for the date format; RequestDetails reaches detailsLiveData. */
    public final void fetchDateFormat() {
        // Module "1", sub-module "0", carrying only the five keys that newRequest adds.
        new ApiClient(context).postPinChange(url(AppConstants.requestEndpoint), newRequest("1", "0"),
                new ApproverResponseHandler(this, context, 1));
    }

    /** Asks for one page of requests with the screen's filters; RequestDetails reaches approvedLiveData. */
    public final void fetchPendingList(int pageNo, int noOfRecords) {
        // Stored before the body is built, so position and count hold the newest page even if the
        // reply fails.
        this.position = pageNo;
        this.count = noOfRecords;
        JSONObject request = newRequest("7", "0");
        try {
            request.accumulate("billable", filterValue8);
            request.accumulate("Status", filterValue5);
            request.accumulate("Employee_Code", filterValue10);
            request.accumulate("fromDate", filterValue6);
            request.accumulate("toDate", filterValue7);
            // Page values go as strings: fetchPendingList(2, 10) sends "pageNo":"2" and
            // "noOfRecords":"10".
            request.accumulate("pageNo", String.valueOf(pageNo));
            request.accumulate("noOfRecords", String.valueOf(noOfRecords));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(url(AppConstants.requestEndpoint), request,
                new ApproverResponseHandler(this, context, 2));
    }

    /** Asks whether a row may be billed; the RESULT question reaches summaryLiveData. */
    public final void checkBillable(String date, String requestId) {
        // Module "7" with sub-module "2". The date and request id are sent as given, and handler
        // type 4 falls to the handler's default case.
        JSONObject request = newRequest("7", "2");
        try {
            request.accumulate("D_Date", date);
            request.accumulate("requestId", requestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(url(AppConstants.requestEndpoint), request,
                new ApproverResponseHandler(this, context, 4));
    }

    /** Sends the approve and reject decisions; the whole reply reaches authResultLiveData. */
    public final void submitApproval(JSONArray approvals) {
        // Kept in requestArray before the body is built.
        this.requestArray = approvals;
        JSONObject request = newRequest("7", "1");
        try {
            // updatedby carries filterValue3, which is the mobile user id by init's order. The
            // decisions go under TB_ATT_EH_APPROVAL as one array, and this is the only call that
            // posts to extendedHoursPath.
            request.accumulate("updatedby", filterValue3);
            request.accumulate("TB_ATT_EH_APPROVAL", approvals);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A fresh ApiClient and handler are made for each call; the handler holds this view model
        // and its context.
        new ApiClient(context).postPinChange(url(AppConstants.extendedHoursPath), request,
                new ApproverResponseHandler(this, context, 0));
    }
}
