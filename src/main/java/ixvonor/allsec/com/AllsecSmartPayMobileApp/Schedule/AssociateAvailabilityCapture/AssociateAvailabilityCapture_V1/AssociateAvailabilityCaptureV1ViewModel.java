/*
 * Builds JSON requests for the version-one availability screen and posts them to the one URL
 * formed from AppConstants.baseUrl and AppConstants.apiEndpoint, with each reply routed back by a
 * numeric kind. setShiftRequestData stores the session values and the context, and newRequest
 * copies them into the body it builds, so it has to run before any request. post hands the body to
 * a new ApiClient together with a V1ResponseCallback of the same kind. A successful reply of kind
 * n lands in the nth untyped LiveData (0 first, 1 second, 2 third, 3 fourth), and the typed lazies
 * return that same instance as LiveData<JSONObject>.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1;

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

public final class AssociateAvailabilityCaptureV1ViewModel extends ViewModel {

    // Each LiveData is paired with a second lazy that resolves to the same instance.
    public final Lazy secondLiveData = LazyKt.lazy(V1LiveDataInitializer.secondFactory);
    /**
     * Reading this lazy forces secondLiveData and returns its cached instance, so both fields
     * share one MutableLiveData. Neither lazy runs until first read, so the order in which the
     * fields are declared does not matter.
     */
    public final Lazy<LiveData<JSONObject>> secondLiveDataLazy = LazyKt.lazy(new V1LiveDataResolver(this, 1));

    public final Lazy thirdLiveData = LazyKt.lazy(V1LiveDataInitializer.thirdFactory);

    public final Lazy<LiveData<JSONObject>> thirdLiveDataLazy = LazyKt.lazy(new V1LiveDataResolver(this, 2));

    public final Lazy firstLiveData = LazyKt.lazy(V1LiveDataInitializer.firstFactory);

    public final Lazy<LiveData<JSONObject>> firstLiveDataLazy = LazyKt.lazy(new V1LiveDataResolver(this, 0));

    public final Lazy fourthLiveData = LazyKt.lazy(V1LiveDataInitializer.fourthFactory);

    public final Lazy<LiveData<JSONObject>> fourthLiveDataLazy = LazyKt.lazy(new V1LiveDataResolver(this, 3));

    /**
     * Session values that newRequest adds to each body; setShiftRequestData fills them.
     */
    public String EmployeeId;
    public String CompanyId;
    public String weekId;
    public String fromDate;
    public String toDate;
    public String MobileUserId;
    public String Session_Key;
    public String instanceId;
    /**
     * Used to build the request template, to create ApiClient and to build the callback, which
     * shows toasts and may log out with it.
     */
    public Context c;
    public JSONArray jsonArray;

    /**
     * The session values of the screen's requests. The company code and role are not sent.
     */
    public final void setShiftRequestData(String employeeId, String companyId, String mobileUserId, String companyCode,
            String sessionKey, String role, Context context) {
        this.EmployeeId = employeeId;
        this.CompanyId = companyId;
        this.MobileUserId = mobileUserId;
        this.Session_Key = sessionKey;
        this.c = context;
    }

    /**
     * Asks for the weeks the associate can give availability for; the reply reaches the week
     * picker (kind 1).
     */
    public final void load_DefaultData() {
        // Kind 1, so a reply with ResponseCode "200" is posted to secondLiveData.
        post(newRequest("1", "1"), 1);
    }

    private JSONObject newRequest(String moduleId, String subModuleId) {
        // Starts from a template built from the getData string resource. accumulate turns a key
        // into a JSON array if the template already holds it, so a duplicate key is sent as an
        // array, not replaced.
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
        // A new ApiClient and a new callback are made for each request, so requests that overlap
        // each keep their own kind.
        new ApiClient(c).postPinChange(AppConstants.baseUrl + AppConstants.apiEndpoint, json, new V1ResponseCallback(this, c, kind));
    }
}
