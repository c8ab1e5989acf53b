/*
 * Builds the JSON bodies for the planned overtime request screen, sends them through ApiClient to
 * one endpoint, and exposes six MutableLiveData that receive the successful replies. setmoduleIds
 * must run before any request, because the employee, company, session and context getters throw
 * while their field is still null. Each request method picks a callback kind, and
 * PlannedOvertimeResponseCallback uses that kind to post the reply into the matching lazy live
 * data.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class PlannedOvertimeViewModel2 extends ViewModel {

    public String auxiliaryValueTwo;
    public Context context;
    public String auxiliaryValueOne;
    public String auxiliaryValueThree;

    public String sessionKey;
    public String employeeId;
    public String companyId;

    /**
     * Each live data comes as a pair. The plain lazy takes its value from a LiveDataFactory entry,
     * and its ...Lazy twin wraps a PlannedOvertimeLiveDataGetter that returns the plain one's
     * value, so both resolve to one shared instance. Callbacks post into the plain lazy, and the
     * public getters read the twin.
     */
    public final Lazy deleteLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_6);

    public final Lazy deleteLiveDataLazy = LazyKt.lazy(new PlannedOvertimeLiveDataGetter(this, 3));
    public final Lazy detailLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_5);

    public final Lazy detailLiveDataLazy = LazyKt.lazy(new PlannedOvertimeLiveDataGetter(this, 2));
    public final Lazy cancelLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_7);

    public final Lazy cancelLiveDataLazy = LazyKt.lazy(new PlannedOvertimeLiveDataGetter(this, 4));
    public final Lazy tableLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_4);

    public final Lazy tableLiveDataLazy = LazyKt.lazy(new PlannedOvertimeLiveDataGetter(this, 1));
    public final Lazy validationLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_3);

    public final Lazy validationLiveDataLazy = LazyKt.lazy(new PlannedOvertimeLiveDataGetter(this, 0));
    public final Lazy submitLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_8);
    public final Lazy submitLiveDataLazy = LazyKt.lazy(new PlannedOvertimeLiveDataGetter(this, 5));


    /**
     * This getter, like the three below it, throws UninitializedPropertyAccessException until
     * setmoduleIds has stored a value.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("c");
        throw null;
    }

    public final String getCompanyId() {
        String str = this.companyId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        throw null;
    }

    /** The page asked for last; the first page starts again at 1. */
    public int pageNo = 1;
    /**
     * Fixed page size, sent as noRecord with every list request.
     */
    public final int noOfRecords = 10;

    /**
     * What the fragment observes: the first page (callback 1), a next page (2), a record's details
     * (0), and the results of cancel (4), multiple submit (5) and delete (3).
     */
    public final MutableLiveData<JSONObject> getGeetwithout_movingList() {
        return (MutableLiveData<JSONObject>) tableLiveDataLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getGetReturnVisitorsList() {
        // Reads detailLiveData, which callback kind 2 fills, so the pages after the first, fetched
        // by getMoreStatusofRequest, arrive here.
        return (MutableLiveData<JSONObject>) detailLiveDataLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getMovingList() {
        // Reads validationLiveData, which callback kind 0 fills with the reply to getHoverRecord.
        return (MutableLiveData<JSONObject>) validationLiveDataLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getCancel_Response() {
        return (MutableLiveData<JSONObject>) cancelLiveDataLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getMultiple_response() {
        return (MutableLiveData<JSONObject>) submitLiveDataLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getDelete_response() {
        return (MutableLiveData<JSONObject>) deleteLiveDataLazy.getValue();
    }

    /**
     * auxiliaryValueOne is the user code, auxiliaryValueTwo the company code and
     * auxiliaryValueThree the role; the user name is not sent.
     */
    public final void setmoduleIds(String employeeId, String companyId, String mobileUserId, String mobileUserName,
            String companyCode, String sessionKey, String role, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.auxiliaryValueOne = mobileUserId;
        this.auxiliaryValueTwo = companyCode;
        this.sessionKey = sessionKey;
        this.auxiliaryValueThree = role;
        this.context = context;
    }

    /** The first page of the requests with this status. */
    public final void geetStatusOf_Request(String status) {
        // Resetting first makes the list restart at page 1 even after earlier
        // getMoreStatusofRequest calls; listRequest reads pageNo when it builds the body.
        pageNo = 1;
        post(listRequest("0", status), 1);
    }

    /** The page after the last one asked for. */
    public final void getMoreStatusofRequest(String status) {
        // Incremented before the body is built, so after geetStatusOf_Request the first call here
        // sends page 2 and the next sends page 3, each asking for 10 records. pageNo advances
        // whether or not the reply arrives.
        pageNo++;
        post(listRequest("2", status), 2);
    }

    public final void getHoverRecord(String refId) {
        // The four record methods differ only in the moduleId string and the callback kind. Their
        // replies land in validation, cancel, delete and submit live data respectively.
        post(recordRequest("4", refId), 0);
    }

    public final void geetCancelRequest(String refId) {
        post(recordRequest("8", refId), 4);
    }

    public final void getDeleteRequest(String refId) {
        post(recordRequest("9", refId), 3);
    }

    /** Submits the comma-separated request ids. */
    public final void submitmultiple_records(String refIds) {
        post(recordRequest("10", refIds), 5);
    }

    private JSONObject listRequest(String subModuleId, String status) {
        JSONObject request = new JSONObject();
        try {
            // List bodies always send moduleId "1" and carry the page fields. accumulate acts like
            // put here, because each key is added only once.
            request.accumulate("moduleId", "1");
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("companyId", getCompanyId());
            request.accumulate("userCode", auxiliaryValueOne);
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("role", auxiliaryValueThree);
            request.accumulate("status", status);
            request.accumulate("pageNo", pageNo);
            request.accumulate("noRecord", noOfRecords);
        } catch (JSONException e) {
            // Only JSONException is caught. The UninitializedPropertyAccessException from the
            // getters escapes, so no body is sent before setmoduleIds has run.
            e.printStackTrace();
        }
        return request;
    }

    private JSONObject recordRequest(String moduleId, String refId) {
        JSONObject request = new JSONObject();
        try {
            // Record bodies put the caller's code in moduleId, send no subModuleId or paging
            // fields, and repeat the user code as updatedby.
            request.accumulate("moduleId", moduleId);
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("companyId", getCompanyId());
            request.accumulate("userCode", auxiliaryValueOne);
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("role", auxiliaryValueThree);
            request.accumulate("requestId", refId);
            request.accumulate("updatedby", auxiliaryValueOne);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    private void post(JSONObject request, int kind) {
        // A new ApiClient is made for each call. The URL joins AppConstants.baseUrl and
        // plannedOvertimeRequestPath, and the callback receives the kind that routes the reply.
        new ApiClient(getContext()).postPinChange(AppConstants.baseUrl + AppConstants.plannedOvertimeRequestPath,
                request, new PlannedOvertimeResponseCallback(this, getContext(), kind));
    }
}
