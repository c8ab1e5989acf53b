package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.LazyKt;

/**
 * Each field pair resolves to one MutableLiveData per view model instance. Declaration order does
 * not matter, because nothing is created until a lazy is first read.
 */
public final class AssociateAvailabilityCaptureViewModel extends ViewModel {

    // Each LiveData is paired with a second lazy that resolves to the same instance.
    public final Lazy secondLiveData = LazyKt.lazy(LiveDataInitializer.secondFactory);
    public final Lazy<LiveData<JSONObject>> secondLiveDataLazy = LazyKt.lazy(new LiveDataResolver(this, 1));

    public final Lazy thirdLiveData = LazyKt.lazy(LiveDataInitializer.thirdFactory);

    public final Lazy<LiveData<JSONObject>> thirdLiveDataLazy = LazyKt.lazy(new LiveDataResolver(this, 2));

    public final Lazy firstLiveData = LazyKt.lazy(LiveDataInitializer.firstFactory);

    public final Lazy<LiveData<JSONObject>> firstLiveDataLazy = LazyKt.lazy(new LiveDataResolver(this, 0));

    public final Lazy fourthLiveData = LazyKt.lazy(LiveDataInitializer.fourthFactory);

    public final Lazy<LiveData<JSONObject>> fourthLiveDataLazy = LazyKt.lazy(new LiveDataResolver(this, 3));

    /**
     * Plain public fields with no defaults, so each stays null until a caller assigns it.
     */
    public String EmployeeId;
    public String CompanyId;
    public String weekId;
    public String fromDate;
    public String toDate;
    public String MobileUserId;
    public String Session_Key;
    public String instanceId;
    public Context c;
    public JSONArray jsonArray;

    /**
     * Asks for the weeks the associate can give availability for; the reply reaches the week
     * picker (kind 1).
     */
    public final void cycleData() {
        post(newRequest("1", "1"), 1);
    }

    /**
     * Asks for the from and to dates of one week; the reply (kind 2) loads that week's slots.
     */
    public final void load_FromTODateData(String weekID) {
        this.weekId = weekID;
        JSONObject json = newRequest("1", "2");
        try {
            json.accumulate("WeekID", weekId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(json, 2);
    }

    /**
     * Asks for the shift slots of one week between its from and to dates; the reply (kind 0)
     * fills the grid.
     */
    public final void load_Data(String weekID, String startDate, String endDate) {
        this.weekId = weekID;
        this.fromDate = startDate;
        this.toDate = endDate;
        JSONObject json = newRequest("2", "1");
        try {
            json.accumulate("WeekID", weekId);
            json.accumulate("fromdate", fromDate);
            json.accumulate("todate", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(json, 0);
    }

    /**
     * Saves every slot of the grid under one instance id; the reply (kind 3) tells the result.
     */
    public final void sendSlotsRequest(JSONArray slots, String deviceId) {
        this.jsonArray = slots;
        this.instanceId = deviceId;
        JSONObject json = newRequest("3", "0");
        try {
            json.accumulate("InstanceID", instanceId);
            json.accumulate("TY_HRM_EMPLOYEE_SHIFT_AVAILABLE", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(json, 3);
    }

    private JSONObject newRequest(String moduleId, String subModuleId) {
        JSONObject json = ExtendedHoursUtils.emptyJsonFromResource(c, R.string.getData, "getString(...)");
        try {
            json.accumulate("moduleId", moduleId);
            json.accumulate("subModuleId", subModuleId);
            json.accumulate("employeeId", EmployeeId);
            json.accumulate("companyId", CompanyId);
            json.accumulate("userCode", MobileUserId);
            json.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private void post(JSONObject json, int kind) {
        new ApiClient(c).postPinChange(AppConstants.baseUrl + AppConstants.apiEndpoint, json, new ResponseCallback(this, c, kind));
    }
}
