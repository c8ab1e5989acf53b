/*
 * Keeps the session and request ids for the planned OT request screen and sends its server calls.
 * Results come back through lazily created MutableLiveData. employeeId, companyId, sessionKey and
 * activity must be set before either request method runs. requestPlan and requestDate store their
 * arguments, build a JSON body with the ids, and post it to AppConstants.baseUrl plus apiPath
 * through ApiClient. The ResponseCallback they pass pushes a "200" reply into planDetailsLiveData
 * or submitResultLiveData respectively.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class PlannedOTViewModel2 extends ViewModel {
    /**
     * companyId, employeeId and sessionKey are copied into every request body. If any of them is
     * null, the request methods throw UninitializedPropertyAccessException before anything is
     * posted.
     */
    public String companyId;
    public String date;
    public String employeeId;
    public JSONObject jsonData;
    public String planId;
    public String requestId;
    public String sessionKey;
    /**
     * Host activity, used for resources and as the ApiClient and callback context. If it is null,
     * checkNotNull in the request methods throws NullPointerException.
     */
    public PlannedOT_NewRequest activity;
    /**
     * Each live data Lazy is created by a LiveDataFactory entry on first read. The provider Lazy
     * beside it reads that same Lazy through LiveDataProvider, so both routes give one shared
     * object. Provider indexes 3, 1, 4, 2 and 0 map to summary, save, validation, submit and plan
     * details.
     */
    public final Lazy summaryLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory12);
    public final Lazy summaryProvider = LazyKt.lazy(new LiveDataProvider(this, 3));
    public final Lazy saveResultLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory10);
    public final Lazy saveProvider = LazyKt.lazy(new LiveDataProvider(this, 1));
    public final Lazy validationLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory13);
    public final Lazy validationProvider = LazyKt.lazy(new LiveDataProvider(this, 4));
    public final Lazy submitResultLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory11);
    public final Lazy submitProvider = LazyKt.lazy(new LiveDataProvider(this, 2));
    public final Lazy planDetailsLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory9);
    public final Lazy planDetailsProvider = LazyKt.lazy(new LiveDataProvider(this, 0));

    /**
     * Posts moduleId 2 and subModuleId 0 with Req_ID and Plan_ID. Null arguments are rejected by
     * checkNotNullParameter before any field is changed.
     */
    public final void requestPlan(String planId, String requestId) {
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.planId = planId;
        this.requestId = requestId;
        PlannedOT_NewRequest activity = this.activity;
        Intrinsics.checkNotNull(activity);
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject jsonObject = new JSONObject();
        Intrinsics.checkNotNullExpressionValue(activity.getResources().getString(R.string.cancel_request_link), "getString(...)");
        // Keys are added in a fixed order, and the first null field aborts the call with
        // UninitializedPropertyAccessException naming it, so nothing is posted.
        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("subModuleId", "0");
            String str = this.employeeId;
            if (str != null) {
                jsonObject.accumulate("employeeId", str);
                String str2 = this.companyId;
                if (str2 != null) {
                    jsonObject.accumulate("companyId", str2);
                    String str3 = this.sessionKey;
                    if (str3 != null) {
                        jsonObject.accumulate("SessionKey", str3);
                        String str4 = this.requestId;
                        if (str4 != null) {
                            jsonObject.accumulate("Req_ID", str4);
                            String str5 = this.planId;
                            if (str5 != null) {
                                jsonObject.accumulate("Plan_ID", str5);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("planId");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("reqId");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                throw null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(activity);
        // Index 0 makes the callback post a "200" reply into planDetailsLiveData and show any
        // client error as a long toast.
        apiClient.postPinChange(url, jsonObject, new ResponseCallback(this, activity, 0));
    }

    /**
     * Builds the same body as requestPlan but with subModuleId 1 and D_Date instead of Plan_ID.
     * str is not checked for null up front: a null date is stored and then throws
     * UninitializedPropertyAccessException("date") in the body builder, so nothing is posted.
     */
    public final void requestDate(String str, String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.date = str;
        this.requestId = requestId;
        PlannedOT_NewRequest activity = this.activity;
        Intrinsics.checkNotNull(activity);
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject jsonObject = new JSONObject();
        Intrinsics.checkNotNullExpressionValue(activity.getResources().getString(R.string.cancel_request_link), "getString(...)");
        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("subModuleId", "1");
            String str2 = this.employeeId;
            if (str2 != null) {
                jsonObject.accumulate("employeeId", str2);
                String str3 = this.companyId;
                if (str3 != null) {
                    jsonObject.accumulate("companyId", str3);
                    String str4 = this.sessionKey;
                    if (str4 != null) {
                        jsonObject.accumulate("SessionKey", str4);
                        String str5 = this.requestId;
                        if (str5 != null) {
                            jsonObject.accumulate("Req_ID", str5);
                            String str6 = this.date;
                            if (str6 != null) {
                                jsonObject.accumulate("D_Date", str6);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("date");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("reqId");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                throw null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(activity);
        // Index 3 routes a "200" reply into submitResultLiveData.
        apiClient.postPinChange(url, jsonObject, new ResponseCallback(this, activity, 3));
    }
}
