package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the fields for a planned overtime approval request. The strings start empty, and they and
 * context must be set before submitApprovals is called.
 */
public final class ApproverViewModel extends ViewModel {
    public JSONArray approvalItems;
    public String approvalStatus;
    public Context context;
    public String remarks;
    public String companyId;
    public String employeeCode;
    public String employeeId;
    public String sessionKey;
    public String updatedBy;
    public String requestId;
    public final Lazy validationData;
    public final Lazy validationDataProvider;
    public final Lazy requestDetailsData;
    public final Lazy requestDetailsDataProvider;
    public final Lazy approvalData;
    public final Lazy approvalDataProvider;
    public final Lazy dashboardData;
    public final Lazy dashboardDataProvider;
    public final Lazy responseData;
    public final Lazy responseDataProvider;

    public ApproverViewModel() {
        this.employeeId = "";
        this.companyId = "";
        this.updatedBy = "";
        this.sessionKey = "";
        this.remarks = "";
        this.requestId = "";
        this.approvalStatus = "";
        this.employeeCode = "";
        // Each pair is a lazily created LiveData plus a provider that returns that same instance.
        // Provider type 4 falls into LiveDataProvider's default case, which is approvalData.
        this.validationData = Z5.c_2.M(LiveDataFactory.validationDataFactory);
        this.validationDataProvider = Z5.c_2.M(new LiveDataProvider(this, 2));
        this.requestDetailsData = Z5.c_2.M(LiveDataFactory.requestDetailsDataFactory);
        this.requestDetailsDataProvider = Z5.c_2.M(new LiveDataProvider(this, 1));
        this.approvalData = Z5.c_2.M(LiveDataFactory.approvalDataFactory);
        this.approvalDataProvider = Z5.c_2.M(new LiveDataProvider(this, 4));
        this.dashboardData = Z5.c_2.M(LiveDataFactory.dashboardDataFactory);
        this.dashboardDataProvider = Z5.c_2.M(new LiveDataProvider(this, 3));
        this.responseData = Z5.c_2.M(LiveDataFactory.responseDataFactory);
        this.responseDataProvider = Z5.c_2.M(new LiveDataProvider(this, 0));
    }

    /**
     * Builds the request from the current field values and posts it. Callback type 0 posts the
     * full response to responseData on a "200" code.
     */
    public final void submitApprovals(JSONArray items) {
        this.approvalItems = items;
        Context ctx = this.context;
        StringBuilder urlBuilder = ExtendedHoursUtils.newStringBuilder(ctx);
        urlBuilder.append(AppConstants.baseUrl).append(AppConstants.plannedOvertimeApprovalPath);
        String url = urlBuilder.toString();
        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(ctx, 2132017537, "getString(...)");
        // A JSONException here is only printed. The request is still sent with the keys added
        // before the failure.
        try {
            requestJson.accumulate("moduleId", "7");
            requestJson.accumulate("companyId", this.companyId);
            requestJson.accumulate("employeeId", this.employeeId);
            requestJson.accumulate("SessionKey", this.sessionKey);
            requestJson.accumulate("Employee_Code", this.employeeCode);
            requestJson.accumulate("updatedby", this.updatedBy);
            requestJson.accumulate("TB_ATT_PLANNED_OT_APPROVAL", this.approvalItems);
        }
        catch(JSONException jsonException) {
            jsonException.printStackTrace();
        }

        new ApiClient(ctx).postPinChange(url, requestJson, new ApproverResponseCallback(this, ctx, 0));
    }
}
