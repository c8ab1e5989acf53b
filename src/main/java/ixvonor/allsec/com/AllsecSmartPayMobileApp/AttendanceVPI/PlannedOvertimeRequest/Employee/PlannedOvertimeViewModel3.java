/*
 * Holds the state of the planned overtime request screen and sends its two lookup calls. The
 * screen must first set requestScreen, employeeId, companyId and sessionKey. Each call then stores
 * its arguments, builds a JSON body and posts it through ApiClient with a PlannedOvertimeCallback
 * whose type number picks the live data that receives a 200 reply. Each live data is created
 * lazily on first access, and a matching provider lazy resolves to that same instance through
 * LiveDataGetter2.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import androidx.lifecycle.ViewModel;

import common.AppConstants;
import app.network2.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlannedOvertimeViewModel3 extends ViewModel {
    /**
     * companyId, employeeId and sessionKey are read by both calls here and by
     * PlannedOvertimeResponseHandler2. A null value means the field has not been set yet.
     */
    public String companyId;
    public String date;
    public final Lazy employeeDetailsLiveData;
    public String employeeId;
    public final Lazy employeeDetailsProvider;
    public final Lazy requestDetailsLiveData;
    public String planId;
    public final Lazy requestDetailsProvider;

    public String requestId;
    public final Lazy saveResultLiveData;
    public final Lazy saveResultProvider;
    public String sessionKey;
    public JSONObject profileData;
    /**
     * The screen is the Context for ApiClient and the callbacks and supplies the resources. Both
     * calls fail Intrinsics.checkNotNull if it is still null.
     */
    public PlannedOvertimeRequest_NewRequest requestScreen;

    public final Lazy shiftDetailsLiveData;
    public final Lazy shiftDetailsProvider;
    public final Lazy validationLiveData;
    public final Lazy validationProvider;

    /**
     * Each provider's LiveDataGetter2 type matches its live data: 3 for shift details, 1 for
     * request details, 4 for save result, 2 for validation and 0 for employee details. Each lazy
     * initialiser runs once, on the first getValue.
     */
    public PlannedOvertimeViewModel3() {
        this.shiftDetailsLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_12);
        this.shiftDetailsProvider = LazyKt.lazy(new LiveDataGetter2(this, 3));
        this.requestDetailsLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_10);
        this.requestDetailsProvider = LazyKt.lazy(new LiveDataGetter2(this, 1));
        this.saveResultLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_13);
        this.saveResultProvider = LazyKt.lazy(new LiveDataGetter2(this, 4));
        this.validationLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_11);
        this.validationProvider = LazyKt.lazy(new LiveDataGetter2(this, 2));
        this.employeeDetailsLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_9);
        this.employeeDetailsProvider = LazyKt.lazy(new LiveDataGetter2(this, 0));
    }

    /**
     * Stores planId and requestId, then asks for plan details with moduleId 2 and subModuleId 0.
     * Callback type 0 posts a 200 reply to employeeDetailsLiveData. Both arguments are checked for
     * null on entry.
     */
    public final void requestPlanDetails(String planId, String requestId) {
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.planId = planId;
        this.requestId = requestId;
        PlannedOvertimeRequest_NewRequest screen = this.requestScreen;
        Intrinsics.checkNotNull(screen);
        String baseUrl = AppConstants.baseUrl;
        String url = baseUrl + AppConstants.endpoint;
        JSONObject jsonObject = new JSONObject();
        Intrinsics.checkNotNullExpressionValue(screen.getResources().getString(R.string.error_network_timeout), "getString(...)");
        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("subModuleId", "0");
            // A null employeeId, companyId or sessionKey throws
            // UninitializedPropertyAccessException, which the JSONException catch below does not
            // stop, so no request is sent.
            String employeeIdValue = this.employeeId;
            if (employeeIdValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                throw null;
            }
            jsonObject.accumulate("employeeId", employeeIdValue);
            String companyIdValue = this.companyId;
            if (companyIdValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                throw null;
            }
            jsonObject.accumulate("companyId", companyIdValue);
            String sessionKeyValue = this.sessionKey;
            if (sessionKeyValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                throw null;
            }
            jsonObject.accumulate("SessionKey", sessionKeyValue);
            String requestIdValue = this.requestId;
            if (requestIdValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reqId");
                throw null;
            }
            jsonObject.accumulate("Req_ID", requestIdValue);
            String planIdValue = this.planId;
            if (planIdValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("planId");
                throw null;
            }
            jsonObject.accumulate("Plan_ID", planIdValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(screen).postPinChange(url, jsonObject, new PlannedOvertimeCallback(this, screen, 0));
    }

    /**
     * Unlike planId in requestPlanDetails, date is not checked on entry. A null date is stored and
     * fails only when the body is built, throwing UninitializedPropertyAccessException for date
     * before any call is made. This call uses moduleId 2 and subModuleId 1.
     */
    public final void requestDateDetails(String date, String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        // Both calls write requestId, so the last call made decides the value kept here.
        this.date = date;
        this.requestId = requestId;
        PlannedOvertimeRequest_NewRequest screen = this.requestScreen;
        Intrinsics.checkNotNull(screen);
        String baseUrl = AppConstants.baseUrl;
        String url = baseUrl + AppConstants.endpoint;
        JSONObject jsonObject = new JSONObject();
        Intrinsics.checkNotNullExpressionValue(screen.getResources().getString(R.string.error_network_timeout), "getString(...)");
        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("subModuleId", "1");
            String employeeIdValue = this.employeeId;
            if (employeeIdValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                throw null;
            }
            jsonObject.accumulate("employeeId", employeeIdValue);
            String companyIdValue = this.companyId;
            if (companyIdValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                throw null;
            }
            jsonObject.accumulate("companyId", companyIdValue);
            String sessionKeyValue = this.sessionKey;
            if (sessionKeyValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                throw null;
            }
            jsonObject.accumulate("SessionKey", sessionKeyValue);
            String requestIdValue = this.requestId;
            if (requestIdValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reqId");
                throw null;
            }
            jsonObject.accumulate("Req_ID", requestIdValue);
            String dateValue = this.date;
            if (dateValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("date");
                throw null;
            }
            jsonObject.accumulate("D_Date", dateValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Callback type 3 posts a 200 reply to validationLiveData.
        new ApiClient(screen).postPinChange(url, jsonObject, new PlannedOvertimeCallback(this, screen, 3));
    }
}
