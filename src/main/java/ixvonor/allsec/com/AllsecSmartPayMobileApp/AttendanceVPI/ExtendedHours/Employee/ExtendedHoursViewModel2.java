/*
 * Holds the signed-in user's identifiers and the paging and selection state for the employee
 * extended-hours screen, builds request JSON from them, and posts it with ApiClient to one
 * endpoint. Each request carries a kind number that AuthResponseCallback uses to pick the LiveData
 * the reply lands in, and the fragment reads those through the typed getters. setData must run
 * before any fetch or action, because the request builders and post read the lateinit-style fields
 * and throw when they are null. refNo and status must be set before the call that sends them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ExtendedHoursViewModel2 extends ViewModel {
    public final Lazy cancelResult = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory4);
    /**
     * The Source lazies hold no data of their own: each resolves through LiveDataProvider to
     * another lazy's LiveData. For example, cancelSource with index 4 yields the detailsResult
     * object.
     */
    public final Lazy cancelSource = LazyKt.lazy(new LiveDataProvider(this, 4));
    public final Lazy cancelSourceAlt = LazyKt.lazy(new LiveDataProvider(this, 0));
    public String companyId;
    public Context context;
    public String dateText;
    public final Lazy deleteResult = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory6);
    public final Lazy deleteSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory3);
    public final Lazy detailsResult = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory7);
    public final Lazy detailsSource = LazyKt.lazy(new LiveDataProvider(this, 3));
    public String employeeId;
    public String remarksText;
    public String sessionKey;
    public final Lazy submitResult = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory8);
    public final Lazy submitSource = LazyKt.lazy(new LiveDataProvider(this, 1));
    public final Lazy submitSourceAlt = LazyKt.lazy(new LiveDataProvider(this, 5));
    public final Lazy tableResult = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory5);
    public final Lazy tableSource = LazyKt.lazy(new LiveDataProvider(this, 2));
    public String timeText;

    public final Context getContext() {
        final Context context = this.context;
        if (context != null) {
            return context;
        }
        // This call throws UninitializedPropertyAccessException naming the property, here "c". The
        // throw null after it never runs and only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("c");
        throw null;
    }

    public final String getCompanyId() {
        final String companyId = this.companyId;
        if (companyId != null) {
            return companyId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        final String employeeId = this.employeeId;
        if (employeeId != null) {
            return employeeId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    public final String getSession_Key() {
        final String sessionKey = this.sessionKey;
        if (sessionKey != null) {
            return sessionKey;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        throw null;
    }

    /** The request ids acted on next, comma-separated for a multiple submit. */
    public String refNo = "";
    /** The status whose requests are listed. */
    public String status = "";
    public String role = "";
    public String userCode = "";
    public String companyCode = "";
    /**
     * Page counter sent as pageNo: fetchNextPage resets it to 1 and fetchNextPageDetailed raises
     * it before building the request.
     */
    public int pageNo = 1;
    /**
     * Page size, sent under the key noRecord.
     */
    public int noOfRecords = 10;

    /**
     * mobileUserId is kept as userCode, which record requests also send as updatedby.
     */
    public final void setData(String employeeId, String companyId, String role, String mobileUserId,
            String companyCode, String sessionKey, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.role = role;
        this.userCode = mobileUserId;
        this.companyCode = companyCode;
        this.sessionKey = sessionKey;
        this.context = context;
    }

    /**
     * What the fragment observes, each the whole reply posted by AuthResponseCallback: the first
     * page (callback 2), a next page (4), and the results of cancel (1), delete (3), hover (0) and
     * multiple submit (5).
     */
    public final MutableLiveData<JSONObject> getListResponse() {
        return (MutableLiveData<JSONObject>) tableResult.getValue();
    }

    public final MutableLiveData<JSONObject> getNextPageResponse() {
        return (MutableLiveData<JSONObject>) detailsResult.getValue();
    }

    public final MutableLiveData<JSONObject> getCancelResponse() {
        return (MutableLiveData<JSONObject>) cancelResult.getValue();
    }

    public final MutableLiveData<JSONObject> getDeleteResponse() {
        return (MutableLiveData<JSONObject>) deleteResult.getValue();
    }

    public final MutableLiveData<JSONObject> getHoverResponse() {
        return (MutableLiveData<JSONObject>) deleteSource.getValue();
    }

    public final MutableLiveData<JSONObject> getSubmitResponse() {
        return (MutableLiveData<JSONObject>) submitResult.getValue();
    }

    /** The first page of the requests with this status. */
    public final void fetchNextPage() {
        pageNo = 1;
        // Sub-module "0" with kind 2 routes the reply to tableResult, which getListResponse
        // exposes.
        post(listRequest("0"), 2);
    }

    /** The page after the last one asked for. */
    public final void fetchNextPageDetailed() {
        // Incremented before the request is built, so after the first page this sends 2, then 3.
        // The counter is not lowered again if the reply is an error.
        pageNo++;
        post(listRequest("2"), 4);
    }

    public final void updateStatusWithAuth() {
        // Each record action pairs a module id with a callback kind: "4" with 0 (hover), "8" with
        // 1 (cancel), "9" with 3 (delete) and "10" with 5 (submit).
        post(recordRequest("4"), 0);
    }

    public final void cancelRequestWithAuth() {
        post(recordRequest("8"), 1);
    }

    public final void deleteRequestWithAuth() {
        post(recordRequest("9"), 3);
    }

    public final void submitRequestsMultiAltMulti() {
        post(recordRequest("10"), 5);
    }

    private JSONObject listRequest(String subModuleId) {
        // accumulate on a fresh object acts like put because each key is added once; a repeated
        // key would turn its value into an array.
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "1");
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("companyId", getCompanyId());
            request.accumulate("userCode", userCode);
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("role", role);
            request.accumulate("status", status);
            request.accumulate("pageNo", pageNo);
            request.accumulate("noRecord", noOfRecords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Acts on the ids in refNo and carries no status or page fields; userCode fills both userCode
     * and updatedby.
     */
    private JSONObject recordRequest(String moduleId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", moduleId);
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("companyId", getCompanyId());
            request.accumulate("userCode", userCode);
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("role", role);
            request.accumulate("requestId", refNo);
            request.accumulate("updatedby", userCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    private void post(JSONObject request, int kind) {
        // A new ApiClient is made for every call, and the URL is the base plus the extended-hours
        // path; kind is passed unchanged to the callback.
        new ApiClient(getContext()).postPinChange(AppConstants.baseUrl + AppConstants.extendedHoursPath,
                request, new AuthResponseCallback(this, getContext(), kind));
    }
}
