/*
 * Holds the session identifiers and paging state for a list of requests, and sends every list or
 * record call to one endpoint, baseUrl plus obRequestPath. Each request body is built through the
 * identifier getters, which throw when a value is unset. So setEmployeeId, setCompanyId,
 * setMobileUserId, setSessionKey and the context field must all be set before the first call.
 * Replies come back through AuthResponseCallback, which posts each success to one of six status
 * LiveData. Each store getter returns that same object through a second lazy built by
 * ViewModelStoreProvider.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class OBRequestViewModel2 extends ViewModel {

    /**
     * Read only through getC, which throws while it is null; it has no setter, so callers assign
     * it directly.
     */
    public Context context;
    public String activity;
    public String employeeName;
    /**
     * Each status lazy creates its LiveData on first use. The store lazy beside it resolves to
     * that same object, so a post to approvalStatus is what getApproveStore observers see.
     */
    public final kotlin.Lazy approvalStatus = LazyKt.lazy(LiveDataFactory.SIX);
    private final kotlin.Lazy approvalStore = LazyKt.lazy(new ViewModelStoreProvider(this, 4));
    public String companyId;
    public final kotlin.Lazy detailStatus = LazyKt.lazy(LiveDataFactory.THREE);
    private final kotlin.Lazy detailStore = LazyKt.lazy(new ViewModelStoreProvider(this, 1));
    public String employeeId;
    public final kotlin.Lazy listStatus = LazyKt.lazy(LiveDataFactory.TWO);
    private final kotlin.Lazy listStore = LazyKt.lazy(new ViewModelStoreProvider(this, 0));
    public String mobileUserId;
    public final kotlin.Lazy requestStatus = LazyKt.lazy(LiveDataFactory.FIVE);
    private final kotlin.Lazy requestStore = LazyKt.lazy(new ViewModelStoreProvider(this, 3));
    public final kotlin.Lazy saveStatus = LazyKt.lazy(LiveDataFactory.FOUR);
    private final kotlin.Lazy saveStore = LazyKt.lazy(new ViewModelStoreProvider(this, 2));
    public String sessionKey;
    public final kotlin.Lazy submitStatus = LazyKt.lazy(LiveDataFactory.SEVEN);
    private final kotlin.Lazy submitStore = LazyKt.lazy(new ViewModelStoreProvider(this, 5));

    public final Context getC() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("c");
        throw null;
    }

    /**
     * Like the other identifier getters, this throws instead of returning null. The throw passes
     * out of the request builders because they catch only JSONException.
     */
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

    public final String getMobileUserId() {
        String str = this.mobileUserId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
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

    /** The request ids acted on next; a multiple submit sends them comma-separated. */
    public String reqId = "";
    public String multiRefId = "";
    /** The status whose requests are listed. */
    public String page_Type = "";
    /** The last page asked for. */
    public int cur_offset = 1;
    /**
     * Page size sent as noRecord with every list call.
     */
    public int noOfRecords = 10;
    /** True while a page is being fetched; AuthResponseCallback clears it. */
    public boolean isLoading;

    public final void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public final void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public final void setMobileUserId(String mobileUserId) {
        this.mobileUserId = mobileUserId;
    }

    public final void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public final void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public final void setMultiRefId(String multiRefId) {
        this.multiRefId = multiRefId;
    }

    public final void setPage_Type(String page_Type) {
        this.page_Type = page_Type;
    }

    /** What the fragment observes; each holds the whole reply (AuthResponseCallback index). */
    public final MutableLiveData<JSONObject> getReqStore() {
        return (MutableLiveData<JSONObject>) requestStore.getValue();
    }

    public final MutableLiveData<JSONObject> getApproveStore() {
        return (MutableLiveData<JSONObject>) approvalStore.getValue();
    }

    public final MutableLiveData<JSONObject> getDetailStore() {
        return (MutableLiveData<JSONObject>) detailStore.getValue();
    }

    public final MutableLiveData<JSONObject> getListStore() {
        return (MutableLiveData<JSONObject>) listStore.getValue();
    }

    public final MutableLiveData<JSONObject> getSaveStore() {
        return (MutableLiveData<JSONObject>) saveStore.getValue();
    }

    public final MutableLiveData<JSONObject> getSubmitStore() {
        return (MutableLiveData<JSONObject>) submitStore.getValue();
    }

    /** The first page of the requests with page_Type; the reply reaches reqStore (3). */
    public final void getRequestList() {
        // Reset before the body is built, so the first page is always 1, whatever page was reached
        // before.
        cur_offset = 1;
        isLoading = true;
        post(listRequest("0"), 3);
    }

    /** The page after the last one asked for; the reply reaches approveStore (4). */
    public final void getNextPageRequestList() {
        // Incremented before listRequest runs, so the body carries the new page: after
        // getRequestList, cur_offset is 1 and this call sends pageNo 2.
        cur_offset++;
        isLoading = true;
        post(listRequest("2"), 4);
    }

    /** The details of reqId; the reply reaches approveStore (4). */
    public final void approve_API() {
        post(recordRequest("4", reqId), 4);
    }

    /** The reply reaches detailStore (1). */
    public final void delete_API() {
        post(recordRequest("9", reqId), 1);
    }

    /** The reply reaches listStore (0). */
    public final void Cancel_API() {
        post(recordRequest("8", reqId), 0);
    }

    /** Submits the multiRefId requests; the reply reaches saveStore (2). */
    public final void multi_Submit_API() {
        post(recordRequest("10", multiRefId), 2);
    }

    /**
     * Body for a page of requests: moduleId "1", the caller's subModuleId ("0" for the first page,
     * "2" for later ones), the identifiers, page_Type as Status, and the current page and page
     * size. A JSONException is only printed, so a partly filled object is still returned and sent.
     */
    private JSONObject listRequest(String subModuleId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "1");
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("companyId", getCompanyId());
            request.accumulate("userCode", getMobileUserId());
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("Status", page_Type);
            request.accumulate("pageNo", cur_offset);
            request.accumulate("noRecord", noOfRecords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Body for a single-record action. moduleId carries the action code (4, 9, 8 or 10 from the
     * API methods), and the mobile user id fills both userCode and updatedby. With reqId still at
     * its default, requestId is sent as an empty string.
     */
    private JSONObject recordRequest(String moduleId, String requestId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", moduleId);
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("companyId", getCompanyId());
            request.accumulate("userCode", getMobileUserId());
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("requestId", requestId);
            request.accumulate("updatedby", getMobileUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * A new ApiClient is built for each call, and the index picks which status LiveData the
     * callback fills on success.
     */
    private void post(JSONObject request, int index) {
        new ApiClient(getC()).postPinChange(AppConstants.baseUrl + AppConstants.obRequestPath, request,
                new AuthResponseCallback(this, getC(), index));
    }
}
