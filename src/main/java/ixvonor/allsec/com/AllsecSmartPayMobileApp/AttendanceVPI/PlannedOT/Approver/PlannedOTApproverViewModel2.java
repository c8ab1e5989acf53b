/*
 * Holds the planned overtime approver's session values, sends its requests and exposes each reply
 * through LiveData. init must run first: until then the ids, key and filters are empty strings and
 * context is null, and every request builds its body from these fields. Each request passes a new
 * ApproverResponseCallback2 whose mode picks the LiveData that its success reaches. The screen
 * observes through the getters, which reach the same objects through LiveDataProvider.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import app.network2.ApiClient;

import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class PlannedOTApproverViewModel2 extends ViewModel {
    public String companyId = "";
    public Context context;
    public String employeeCode = "";
    public String employeeId = "";
    public String extraValue1 = "";
    public String extraValue2 = "";
    public String extraValue3 = "";
    /**
     * The approval list most recently sent by submitApproval or submitMultiple.
     */
    public JSONArray jsonArray;
    public String sessionKey = "";
    public String updatedBy = "";
    /**
     * Each reply has two Lazy fields. The first builds the MutableLiveData from an
     * ApproverLiveDataFactory initializer, and the second wraps a LiveDataProvider that returns
     * the first one's value, so both resolve to one object.
     */
    public final Lazy configLiveData = LazyKt.lazy(ApproverLiveDataFactory.fifthLiveData);
    public final Lazy configData = LazyKt.lazy(new LiveDataProvider(this, 2));
    public final Lazy validationLiveData = LazyKt.lazy(ApproverLiveDataFactory.sixthLiveData);
    public final Lazy validationData = LazyKt.lazy(new LiveDataProvider(this, 1));
    public final Lazy statusLiveData = LazyKt.lazy(ApproverLiveDataFactory.seventhLiveData);
    public final Lazy statusData = LazyKt.lazy(new LiveDataProvider(this, 4));
    public final Lazy dashboardLiveData = LazyKt.lazy(ApproverLiveDataFactory.eighthLiveData);
    public final Lazy dashboardData = LazyKt.lazy(new LiveDataProvider(this, 3));
    public final Lazy authLiveData = LazyKt.lazy(ApproverLiveDataFactory.ninthLiveData);
    public final Lazy authData = LazyKt.lazy(new LiveDataProvider(this, 0));

    public PlannedOTApproverViewModel2() {
    }

    public final void submitApproval(JSONArray jsonArray2) {
        this.jsonArray = jsonArray2;
        Context context2 = this.context;
        // Posts to baseUrl plus endpoint, the same path submitMultiple uses, but through
        // postRequest rather than postPinChange.
        String url = ExtendedHoursUtils.newUrlBuilder(context2).append(AppConstants.baseUrl).append(AppConstants.endpoint).toString();
        // The body starts from the R.string.empty_json resource instead of newRequest, so it
        // carries no subModuleId.
        JSONObject jSONObject = ExtendedHoursUtils.jsonFromStringResource(context2, R.string.empty_json, "getString(...)");
        try {
            jSONObject.accumulate("moduleId", "8");
            jSONObject.accumulate("companyId", this.companyId);
            jSONObject.accumulate("employeeId", this.employeeId);
            jSONObject.accumulate("SessionKey", this.sessionKey);
            jSONObject.accumulate("Employee_Code", this.employeeCode);
            jSONObject.accumulate("updatedby", this.updatedBy);
            JSONArray jSONArray = this.jsonArray;
            // jsonArray was just set from the argument, so this throws only for a null argument.
            // The catch below takes only JSONException, so in that case the request is never sent.
            if (jSONArray == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jsonArray");
                throw null;
            }
            jSONObject.accumulate("TB_ATT_PLANNED_OT_APPROVAL", jSONArray);
        } catch (JSONException e) {
            // A JSONException is printed, and the request still goes out with the keys added so
            // far.
            e.printStackTrace();
        }
        // Mode 0 sends a 200 reply whole to authLiveData.
        new ApiClient(context2).postRequest(url, jSONObject, new ApproverResponseCallback2(this, context2, 0));
    }

    /**
     * The pending screen's session and filters: extraValue1 is the tab's status, extraValue2 and
     * extraValue3 the from and to dates, employeeCode the searched employee codes and updatedBy
     * the approver's mobile user id.
     */
    public final void init(String employeeId, String companyId, String updatedBy, String sessionKey, String status,
            String fromDate, String toDate, String employeeCode, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.updatedBy = updatedBy;
        this.sessionKey = sessionKey;
        this.extraValue1 = status;
        this.extraValue2 = fromDate;
        this.extraValue3 = toDate;
        this.employeeCode = employeeCode;
        // context is passed to each ApiClient and callback; calling a request method before init
        // hands them null.
        this.context = context;
    }

    /**
     * Common body for the postPinChange requests. If a JSONException occurs, the partly filled
     * object is returned and sent anyway.
     */
    private JSONObject newRequest(String moduleId, String subModuleId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", moduleId);
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("companyId", this.companyId);
            request.accumulate("employeeId", this.employeeId);
            request.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /** The date format; its Table reaches configLiveData. */
    public final void fetchDateFormat() {
        // Module "1", sub-module "0", answered in callback mode 3.
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.requestDetailsPath,
                newRequest("1", "0"), new ApproverResponseCallback2(this, context, 3));
    }

    /** One page of the tab's requests; the rows, columns and controls reach dashboardLiveData. */
    public final void fetchPendingList(int pageNo, int noRecord) {
        JSONObject request = newRequest("7", "1");
        try {
            request.accumulate("Status", this.extraValue1);
            request.accumulate("Employee_Code", this.employeeCode);
            request.accumulate("fromDate", this.extraValue2);
            request.accumulate("toDate", this.extraValue3);
            // Page number and size are sent as text; for example, pageNo 2 and noRecord 10 send
            // "2" and "10".
            request.accumulate("pageNo", String.valueOf(pageNo));
            request.accumulate("noRecord", String.valueOf(noRecord));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.requestDetailsPath, request,
                new ApproverResponseCallback2(this, context, 2));
    }

    /** The ticked rows' decisions together; the ValidationInfo reaches validationLiveData. */
    public final void submitMultiple(JSONArray approvals) {
        this.jsonArray = approvals;
        // Unlike submitApproval, this body carries subModuleId "1" and is sent with postPinChange.
        JSONObject request = newRequest("8", "1");
        try {
            request.accumulate("Employee_Code", this.employeeCode);
            request.accumulate("updatedby", this.updatedBy);
            request.accumulate("TB_ATT_PLANNED_OT_APPROVAL", approvals);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.endpoint, request,
                new ApproverResponseCallback2(this, context, 1));
    }

    /**
     * Each getter forces its wrapping Lazy: the first call builds the LiveData, and later calls
     * return the same instance that ApproverResponseCallback2 posts into.
     */
    public final MutableLiveData<JSONObject> getAuthData() {
        return (MutableLiveData<JSONObject>) authData.getValue();
    }

    public final MutableLiveData<JSONObject> getValidationData() {
        return (MutableLiveData<JSONObject>) validationData.getValue();
    }

    public final MutableLiveData<JSONObject> getConfigData() {
        return (MutableLiveData<JSONObject>) configData.getValue();
    }

    public final MutableLiveData<JSONObject> getDashboardData() {
        return (MutableLiveData<JSONObject>) dashboardData.getValue();
    }
}
