/*
 * Holds the session values and the two reply streams of the employee overtime request screen.
 * initData must run before firstAPI, because the request reads the context, employee, company and
 * session key that it sets. firstAPI posts to the overtime-details endpoint, and
 * AuthResponseListener kind 1 delivers a "200" reply to secondaryLiveData. Each LiveData sits in a
 * Lazy built from LiveDataFactory, and the provider fields resolve to those same instances through
 * LiveDataProvider.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.LazyKt;

public final class OvertimeRequestViewModel extends ViewModel {
    /**
     * Null until initData runs. Both ApiClient and AuthResponseListener receive it.
     */
    public Context context;
    /**
     * These are empty strings until initData runs, so an earlier firstAPI would send empty ids.
     */
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public final kotlin.Lazy<MutableLiveData<JSONObject>> primaryLiveData = LazyKt.lazy(LiveDataFactory.liveData1);
    public final kotlin.Lazy primaryLiveDataProvider = LazyKt.lazy(new LiveDataProvider(this, 1));
    public final kotlin.Lazy<MutableLiveData<JSONObject>> secondaryLiveData = LazyKt.lazy(LiveDataFactory.liveData0);
    public final kotlin.Lazy secondaryLiveDataProvider = LazyKt.lazy(new LiveDataProvider(this, 0));

    /** The session values the requests send; the user name, role and dates are not sent. */
    public final void initData(String mobileUserName, String sessionKey, String companyId, String employeeId,
            String mobileUserId, String role, Context context, String fromDate, String toDate) {
        this.sessionKey = sessionKey;
        this.companyId = companyId;
        this.employeeId = employeeId;
        this.context = context;
    }

    /**
     * Asks whether the employee may claim overtime; the reply (OT_ELIGBLE) goes to
     * secondaryLiveData, and an eligible employee's counts are asked for next.
     */
    public final void firstAPI() {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "1");
            // subModuleId "0" marks this first call. OvertimeDetailsResponseHandler sends the
            // follow-up request with "1".
            request.accumulate("subModuleId", "0");
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("status", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postRequest(AppConstants.baseUrl + AppConstants.overtimeDetailsPath, request,
                new AuthResponseListener(this, context, 1));
    }
}
