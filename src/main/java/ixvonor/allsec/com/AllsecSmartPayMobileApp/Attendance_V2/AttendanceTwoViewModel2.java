package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;

import app.network2.ApiClient;
import common.AppConstants;
import kotlin.LazyKt;

public final class AttendanceTwoViewModel2 extends ViewModel {
    public Context appContext;
    /**
     * These request fields start as empty strings rather than null.
     */
    public String employeeCode = "";
    public String startDate = "";
    public String endDate = "";
    public String startTime = "";
    public String endTime = "";
    public String reason = "";
    public String status = "";

    public final Lazy dateFormatData = LazyKt.lazy(LiveDataFactory.dateFormatFactory);

    /**
     * The provider reads dateFormatData, so this resolves to the value dateFormatData holds.
     */
    public final Lazy dateFormatLiveData = LazyKt.lazy(new AttendanceTwoLiveDataProvider(this, 1));

    public final Lazy dashboardData = LazyKt.lazy(LiveDataFactory.dashboardFactory);

    public final Lazy dashboardLiveData = LazyKt.lazy(new AttendanceTwoLiveDataProvider(this, 0));

    /**
     * The session and filters of the employee dashboard, under the names the screen sets them:
     * employeeCode holds the session key, startDate the company, endDate the employee, startTime
     * the user code, endTime and reason the date range and status the rectification type.
     */
    private JSONObject requestJson(String submoduleId) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.accumulate("moduleId", "14");
            requestJson.accumulate("submoduleId", submoduleId);
            requestJson.accumulate("SessionKey", employeeCode);
            requestJson.accumulate("companyId", startDate);
            requestJson.accumulate("employeeId", endDate);
            requestJson.accumulate("userCode", startTime);
            requestJson.accumulate("fromDate", endTime);
            requestJson.accumulate("toDate", reason);
            requestJson.accumulate("rectificationTypeId", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJson;
    }

    /** Loads the date format (posted to getDateFormatProvider). */
    public final void getDateFormat() {
        new ApiClient(appContext).postPinChange(AppConstants.baseUrl + AppConstants.rectificationEndpoint,
                requestJson("5"), new AttendanceTwoResponseHandler(this, appContext, 0));
    }

    /** Loads the counts and rectification types of the dashboard (posted to getDashboardProvider). */
    public final void getDashboard() {
        new ApiClient(appContext).postPinChange(AppConstants.baseUrl + AppConstants.ATTENDANCE_DASHBOARD_URL,
                requestJson("4"), new AttendanceTwoResponseHandler(this, appContext, 1));
    }

    public final MutableLiveData<String> getDateFormatProvider() {
        return (MutableLiveData<String>) dateFormatLiveData.getValue();
    }

    public final MutableLiveData<JSONObject> getDashboardProvider() {
        return (MutableLiveData<JSONObject>) dashboardLiveData.getValue();
    }
}
