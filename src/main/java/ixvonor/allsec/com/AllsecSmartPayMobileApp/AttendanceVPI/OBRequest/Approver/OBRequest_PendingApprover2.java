package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import common.AppConstants;

import kotlin.Lazy;

import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.KotlinRuntime;

/**
 * View model for pending approvals. String fields start empty rather than null, so requests built
 * before they are set send empty values.
 */
public final class OBRequest_PendingApprover2 extends ViewModel {
    public JSONArray requestArray;
    public Context context;
    public String employeeId = "";
    public String companyId = "";
    public String updatedBy = "";
    public String sessionKey = "";
    public String approverStatus = "";
    public String fromDate = "";
    public String toDate = "";
    public String searchText = "";

    public final Lazy dashboardLiveData;
    public final Lazy dashboardSupplier;
    public final Lazy validationLiveData;
    public final Lazy validationSupplier;
    public final Lazy approvalLiveData;
    public final Lazy approvalSupplier;
    public final Lazy configLiveData;
    public final Lazy configSupplier;
    public final Lazy authLiveData;
    public final Lazy authSupplier;

    /**
     * Each live data and its supplier are lazy, so nothing is created until first use. Each
     * supplier's mode decides which live data it returns.
     */
    public OBRequest_PendingApprover2() {
        this.dashboardLiveData = KotlinRuntime.lazy(LiveDataFactory.seventhFactory);
        this.dashboardSupplier = KotlinRuntime.lazy(new ApproverLiveDataSupplier(this, 2));
        this.validationLiveData = KotlinRuntime.lazy(LiveDataFactory.sixthFactory);
        this.validationSupplier = KotlinRuntime.lazy(new ApproverLiveDataSupplier(this, 1));
        this.approvalLiveData = KotlinRuntime.lazy(LiveDataFactory.ninthFactory);
        this.approvalSupplier = KotlinRuntime.lazy(new ApproverLiveDataSupplier(this, 4));
        this.configLiveData = KotlinRuntime.lazy(LiveDataFactory.eighthFactory);
        this.configSupplier = KotlinRuntime.lazy(new ApproverLiveDataSupplier(this, 3));
        this.authLiveData = KotlinRuntime.lazy(LiveDataFactory.fifthFactory);
        this.authSupplier = KotlinRuntime.lazy(new ApproverLiveDataSupplier(this, 0));
    }

    /**
     * The array is stored first because the body is built from the field. Passing null makes the
     * uninitialized-property check throw, and no request is sent.
     */
    public final void submitApproval(JSONArray jsonArray) {
        this.requestArray = jsonArray;

        Context context = this.context;
        StringBuilder newStringBuilder = ExtendedHoursUtils.newStringBuilder(context);
        newStringBuilder.append(AppConstants.baseUrl).append(AppConstants.obApprovalPath);

        String baseUrl = newStringBuilder.toString();
        // accumulate, unlike put, turns a key that is already present into an array, so this base
        // object must not already hold any of the keys added below.
        JSONObject jsonObject = ExtendedHoursUtils.emptyJsonFromResource(context, 2132017537, "getString(...)");

        try {
            jsonObject.accumulate("moduleId", "7");
            jsonObject.accumulate("companyId", this.companyId);
            jsonObject.accumulate("employeeId", this.employeeId);
            jsonObject.accumulate("SessionKey", this.sessionKey);
            jsonObject.accumulate("Updated_By", this.updatedBy);

            JSONArray jsonArray2 = this.requestArray;
            if (jsonArray2 == null) {
                KotlinRuntime.throwUninitializedPropertyAccessException("jsonArray");
                throw null;
            }
            jsonObject.accumulate("TY_ATT_OB_APPROVAL", jsonArray2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is handled by ApproverRequestCallback in mode 0, which posts it to
        // authLiveData.
        new ApiClient(context).postPinChange(baseUrl, jsonObject, new ApproverRequestCallback(this, context, 0));
    }
}
