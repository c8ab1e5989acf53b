/*
 * Builds and posts the approver requests to the OB approval endpoint and exposes the five LiveData
 * objects the replies arrive in. Callers set context and the public parameter fields first, then
 * call a request method; each request gets an ApproverRequestCallback whose mode picks the target
 * LiveData, so the number each method passes decides which observer sees its reply. Each LiveData
 * is created on first access by a Lazy, and each matching supplier Lazy returns that same
 * instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.AppConstants;

import kotlin.Lazy;

import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class OBRequest_PendingApprover2 extends ViewModel {
    public JSONArray requestArray;
    /**
     * Passed to ExtendedHoursUtils, to each ApiClient and to every callback, so it has to be set
     * before any request method runs.
     */
    public Context context;
    public String employeeId = "";
    public String companyId = "";
    public String updatedBy = "";
    public String sessionKey = "";
    public String approverStatus = "";
    public String fromDate = "";
    public String toDate = "";
    public String searchText = "";
    public String mobileUserId = "";
    public String status = "";
    public String employeeCodes = "";
    /**
     * 1-based page sent with list requests; noRecord is the page size of 10 rows.
     */
    public int pageNo = 1;
    public int noRecord = 10;

    public final Lazy dashboardLiveData;
    private final Lazy dashboardSupplier;
    public final Lazy validationLiveData;
    private final Lazy validationSupplier;
    public final Lazy approvalLiveData;
    private final Lazy approvalSupplier;
    public final Lazy configLiveData;
    private final Lazy configSupplier;
    public final Lazy authLiveData;
    private final Lazy authSupplier;

    public OBRequest_PendingApprover2() {
        // The LiveData Lazies come from LiveDataFactory and each supplier Lazy wraps an
        // ApproverLiveDataSupplier; Kotlin's default synchronized lazy builds each value once and
        // then caches it.
        this.dashboardLiveData = LazyKt.lazy(LiveDataFactory.seventhFactory);
        this.dashboardSupplier = LazyKt.lazy(new ApproverLiveDataSupplier(this, 2));
        this.validationLiveData = LazyKt.lazy(LiveDataFactory.sixthFactory);
        this.validationSupplier = LazyKt.lazy(new ApproverLiveDataSupplier(this, 1));
        this.approvalLiveData = LazyKt.lazy(LiveDataFactory.ninthFactory);
        this.approvalSupplier = LazyKt.lazy(new ApproverLiveDataSupplier(this, 4));
        this.configLiveData = LazyKt.lazy(LiveDataFactory.eighthFactory);
        this.configSupplier = LazyKt.lazy(new ApproverLiveDataSupplier(this, 3));
        this.authLiveData = LazyKt.lazy(LiveDataFactory.fifthFactory);
        this.authSupplier = LazyKt.lazy(new ApproverLiveDataSupplier(this, 0));
    }

    /**
     * Sends the decisions in jsonArray as TY_ATT_OB_APPROVAL with the company, employee, session
     * and updater fields, using callback mode 0, so the whole reply reaches authLiveData.
     */
    public final void submitApproval(JSONArray jsonArray) {
        this.requestArray = jsonArray;

        Context context = this.context;
        StringBuilder newStringBuilder = ExtendedHoursUtils.newStringBuilder(context);
        newStringBuilder.append(AppConstants.baseUrl).append(AppConstants.obApprovalPath);

        String baseUrl = newStringBuilder.toString();
        // The body starts from the R.string.empty_json resource; accumulate acts like put for any
        // key not yet present in it.
        JSONObject jsonObject = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");

        try {
            jsonObject.accumulate("moduleId", "7");
            jsonObject.accumulate("companyId", this.companyId);
            jsonObject.accumulate("employeeId", this.employeeId);
            jsonObject.accumulate("SessionKey", this.sessionKey);
            jsonObject.accumulate("Updated_By", this.updatedBy);

            JSONArray jsonArray2 = this.requestArray;
            // requestArray was assigned just above, so this only fails when jsonArray itself was
            // null.
            if (jsonArray2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jsonArray");
                throw null;
            }
            jsonObject.accumulate("TY_ATT_OB_APPROVAL", jsonArray2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(context).postPinChange(baseUrl, jsonObject, new ApproverRequestCallback(this, context, 0));
    }

    /**
     * Each supplier getter returns the same instance as the matching LiveData Lazy, since
     * ApproverLiveDataSupplier reads that Lazy.
     */
    public final MutableLiveData<JSONObject> getDashboardSupplier() {
        return (MutableLiveData<JSONObject>) dashboardSupplier.getValue();
    }

    public final MutableLiveData<JSONObject> getValidationSupplier() {
        return (MutableLiveData<JSONObject>) validationSupplier.getValue();
    }

    public final MutableLiveData<JSONObject> getApprovalSupplier() {
        return (MutableLiveData<JSONObject>) approvalSupplier.getValue();
    }

    public final MutableLiveData<JSONObject> getConfigSupplier() {
        return (MutableLiveData<JSONObject>) configSupplier.getValue();
    }

    public final MutableLiveData<JSONObject> getAuthSupplier() {
        return (MutableLiveData<JSONObject>) authSupplier.getValue();
    }

    /**
     * Shared body for the list and config requests: moduleId "7", the given subModuleId and the
     * identity fields, with mobileUserId sent as userCode.
     */
    private JSONObject newRequest(String subModuleId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "7");
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("companyId", this.companyId);
            request.accumulate("employeeId", this.employeeId);
            request.accumulate("SessionKey", this.sessionKey);
            request.accumulate("userCode", this.mobileUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * List request with subModuleId "1"; filters, pageNo and noRecord are read at call time, so
     * set them before calling.
     */
    private JSONObject listRequest() {
        JSONObject request = newRequest("1");
        try {
            request.accumulate("status", this.status);
            request.accumulate("employeeCodes", this.employeeCodes);
            request.accumulate("fromDate", this.fromDate);
            request.accumulate("toDate", this.toDate);
            request.accumulate("pageNo", this.pageNo);
            request.accumulate("noRecord", this.noRecord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /** Posts the request; callback mode picks the live data the reply reaches. */
    private void post(JSONObject request, int mode) {
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.obApprovalPath, request,
                new ApproverRequestCallback(this, context, mode));
    }

    /** The date format; the RequestDetails reach dashboardLiveData (callback mode 3). */
    public final void GetControlConfig() {
        post(newRequest("5"), 3);
    }

    /** The first page of the pending requests; the reply reaches configLiveData (callback mode 2). */
    public final void incrementPageAndLoadNextData() {
        // Resets to the first page, so every call here requests page 1 with 10 rows.
        pageNo = 1;
        post(listRequest(), 2);
    }

    /** The next page; the reply reaches approvalLiveData (callback mode 4). */
    public final void loadNextData() {
        // Increments before posting: after a reset to 1, the first call here requests page 2 and
        // the next page 3.
        pageNo++;
        post(listRequest(), 4);
    }
}
