/*
 * Holds the signed-in user's identifiers, sends overtime calls to one server endpoint and exposes
 * six JSON results as LiveData. setData must be called before any load or action method, because
 * the getters throw an uninitialized-property exception while their field is null. Each action
 * builds a JSON body with listRequest or recordRequest and hands it to post with a kind from 0 to
 * 5. post gives that kind to an OvertimeResponseCallback, which on success posts the reply into
 * the liveDataSource of the same number, the same object the matching public LiveData field
 * exposes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class OvertimeRequestViewModel2 extends ViewModel {
    public String companyId;
    public String employeeId;
    public Context context;
    public String extraParameter;
    public String sessionKey;
    public String secondExtraParameter;
    public String thirdExtraParameter;

    /**
     * post needs this both for the ApiClient and for the callback's toasts, so it is the first
     * value an action reads.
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

    /**
     * Each of these lazies, when first read, returns through OvertimeLiveDataProvider the value of
     * the liveDataSource lazy with the same number.
     */
    public final kotlin.Lazy liveData0 = LazyKt.lazy(new OvertimeLiveDataProvider(this, 0));
    public final kotlin.Lazy liveData1 = LazyKt.lazy(new OvertimeLiveDataProvider(this, 1));
    public final kotlin.Lazy liveData2 = LazyKt.lazy(new OvertimeLiveDataProvider(this, 2));
    public final kotlin.Lazy liveData3 = LazyKt.lazy(new OvertimeLiveDataProvider(this, 3));

    /**
     * Holds whatever LiveDataFactory supplies; the callbacks write into this instance and the
     * public fields below read the same one.
     */
    public final kotlin.Lazy liveDataSource0 = LazyKt.lazy(LiveDataFactory.liveData0);

    public final kotlin.Lazy liveDataSource1 = LazyKt.lazy(LiveDataFactory.liveData1);

    public final kotlin.Lazy liveDataSource2 = LazyKt.lazy(LiveDataFactory.liveData2);

    public final kotlin.Lazy liveDataSource3 = LazyKt.lazy(LiveDataFactory.liveData3);
    public final kotlin.Lazy liveData4 = LazyKt.lazy(new OvertimeLiveDataProvider(this, 4));
    public final kotlin.Lazy liveData5 = LazyKt.lazy(new OvertimeLiveDataProvider(this, 5));

    public final kotlin.Lazy liveDataSource4 = LazyKt.lazy(LiveDataFactory.liveData4);

    public final kotlin.Lazy liveDataSource5 = LazyKt.lazy(LiveDataFactory.liveData5);

    /**
     * What the fragment observes: 0 the first page, 1 a next page, 2 a record's details, 3 the
     * delete result, 4 the submit result, 5 the cancel result.
     */
    public final MutableLiveData<JSONObject> griddata = (MutableLiveData<JSONObject>) liveData0.getValue();
    /**
     * These public fields read their lazies while the object is being built, so every
     * liveDataSource field must stay declared above them; declared below, the provider would find
     * a null lazy and throw.
     */
    public final MutableLiveData<JSONObject> addgriddata = (MutableLiveData<JSONObject>) liveData1.getValue();
    public final MutableLiveData<JSONObject> ResponseViewDetail = (MutableLiveData<JSONObject>) liveData2.getValue();
    public final MutableLiveData<JSONObject> ResponseDelete = (MutableLiveData<JSONObject>) liveData3.getValue();
    public final MutableLiveData<JSONObject> ResponseRevoke = (MutableLiveData<JSONObject>) liveData4.getValue();
    public final MutableLiveData<JSONObject> ResponseCancel = (MutableLiveData<JSONObject>) liveData5.getValue();

    /** The page asked for last; the first load starts again at 1. */
    public int pageNo = 1;
    /**
     * Sent as noRecord with each list page, so paging moves through the list ten rows at a time.
     */
    public final int noOfRecords = 10;

    /**
     * extraParameter is the user code, secondExtraParameter the company code and
     * thirdExtraParameter the role.
     */
    public final void setData(String employeeId, String companyId, String mobileUserId, String companyCode,
            String sessionKey, String role, Context context) {
        // Plain assignments with no checks; a null employeeId, companyId or sessionKey fails only
        // later, when a request body is built.
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.extraParameter = mobileUserId;
        this.secondExtraParameter = companyCode;
        this.sessionKey = sessionKey;
        this.thirdExtraParameter = role;
        this.context = context;
    }

    /** The first page of the requests with this status; the reply goes to griddata. */
    public final void loadGridData(String status) {
        // Resetting before the build makes a fresh load send page 1 even after several next pages.
        pageNo = 1;
        post(listRequest("0", status), 0);
    }

    /** The page after the last one asked for; the reply goes to addgriddata. */
    public final void loadNextGridData(String status) {
        // Incremented before the build, so after loadGridData the first call sends page 2, the
        // next page 3, and so on; a failed reply does not lower pageNo.
        pageNo++;
        post(listRequest("2", status), 1);
    }

    /** The details of one request, shown in a dialog; the reply goes to ResponseViewDetail. */
    public final void viewRecordDetail(String refId) {
        post(recordRequest("4", refId), 2);
    }

    /**
     * Sends moduleId "9" with the record id; the reply reaches ResponseDelete through kind 3.
     */
    public final void deleteRecord(String refId) {
        post(recordRequest("9", refId), 3);
    }

    /** Submits the comma-separated request ids; the reply goes to ResponseRevoke. */
    public final void submitRecords(String refIds) {
        post(recordRequest("10", refIds), 4);
    }

    /**
     * Sends moduleId "8" with the record id; the reply reaches ResponseCancel through kind 5.
     */
    public final void cancelRecord(String refId) {
        post(recordRequest("8", refId), 5);
    }

    /**
     * Both list calls send moduleId "1" and differ only in subModuleId and page; pageNo is read at
     * build time, so it must be updated before this is called.
     */
    private JSONObject listRequest(String subModuleId, String status) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "1");
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("companyId", getCompanyId());
            request.accumulate("userCode", extraParameter);
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("role", thirdExtraParameter);
            request.accumulate("status", status);
            request.accumulate("pageNo", pageNo);
            request.accumulate("noRecord", noOfRecords);
        } catch (JSONException e) {
            // A JSONException here is only printed, and the partly filled object is still returned
            // and sent.
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Unlike listRequest, the action code travels as moduleId, there is no subModuleId, and the
     * user code is sent twice, as userCode and as updatedby.
     */
    private JSONObject recordRequest(String moduleId, String refId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", moduleId);
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("companyId", getCompanyId());
            request.accumulate("userCode", extraParameter);
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("role", thirdExtraParameter);
            request.accumulate("requestId", refId);
            request.accumulate("updatedby", extraParameter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    private void post(JSONObject request, int kind) {
        // A new ApiClient is made for every call; the kind passed on decides which LiveData the
        // callback fills.
        new ApiClient(getContext()).postPinChange(AppConstants.baseUrl + AppConstants.overtimeEndpoint, request,
                new OvertimeResponseCallback(this, getContext(), kind));
    }
}
