/*
 * Sends two kinds of request for the clock-in/clock-out screen and holds the LiveData that receive
 * the replies. setAllData must run before either request, or the JSON bodies carry null identity
 * fields. setDelegates must also run first, or ApiClient and the resource lookup get a null
 * Context. getDetails and submitActivity each build a JSON body from those fields and post it with
 * ApiClient.postPinChange. Each passes a ResponseLiveDataHandler that is bound to this view model
 * and told apart by its last argument.
 */
package app.activity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import app.viewmodel2.LiveDataFactory;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The clock-in/clock-out screen's view model: getDetails loads the configuration into headers,
 * submitActivity sends a punch whose reply reaches params.
 */
public final class SubmitActivityViewModel extends ViewModel {

    public Context context;
    public String employeeCode;
    public String employeeId;
    public String activityId;
    public String type;
    public String sessionKey;
    public String mobileUserId;
    public String role;
    public String companyId;
    public String companyCode;
    /**
     * Created from LiveDataFactory.FIRST the first time its value is read; defaultParams works the
     * same way with SECOND.
     */
    public final Lazy<MutableLiveData<JSONObject>> defaultHeaders = LazyKt.lazy(LiveDataFactory.FIRST);
    /**
     * Built by a LiveDataAccessor bound to this view model with index 0; params uses index 1, so
     * the index chooses which of the two the accessor provides.
     */
    public final Lazy<MutableLiveData<JSONObject>> headers = LazyKt.lazy(
            new LiveDataAccessor(this, 0));
    public final Lazy<MutableLiveData<JSONObject>> defaultParams = LazyKt.lazy(LiveDataFactory.SECOND);
    public final Lazy<MutableLiveData<JSONObject>> params = LazyKt.lazy(
            new LiveDataAccessor(this, 1));

    /**
     * Overwrites all seven identity fields together; every later request reads them as they are at
     * send time.
     */
    public final void setAllData(String employeeId, String companyId, String mobileUserId, String sessionKey,
                                 String role, String employeeCode, String companyCode) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.mobileUserId = mobileUserId;
        this.sessionKey = sessionKey;
        this.role = role;
        this.employeeCode = employeeCode;
        this.companyCode = companyCode;
    }

    /**
     * The context is kept for later requests; it is not read here.
     */
    public final void setDelegates(Context context) {
        this.context = context;
    }

    /**
     * Asks for the screen's activity list and the day's punch times; the reply reaches headers.
     */
    public final void getDetails() {
        // Each key is added once to a new object, so accumulate acts like put here.
        JSONObject newParams = new JSONObject();
        try {
            newParams.accumulate("moduleId", "2");
            newParams.accumulate("empId", this.employeeId);
            newParams.accumulate("employeeCode", this.employeeCode);
            newParams.accumulate("companyId", this.companyId);
            newParams.accumulate("userCode", this.mobileUserId);
            newParams.accumulate("SessionKey", this.sessionKey);
            newParams.accumulate("role", this.role);
        } catch (JSONException e) {
            // A JSONException is only logged, and the request is still posted with whatever keys
            // were added before the failure.
            e.printStackTrace();
        }
        String url = AppConstants.baseUrl + AppConstants.GetActivityGlobalSetting;
        // Handler code 1 marks this as the settings reply; submitActivity passes 0.
        new ApiClient(this.context).postPinChange(url, newParams,
                new ResponseLiveDataHandler(this, this.context, 1));
    }

    public final void submitActivity(String type, String activityId) {

        // Throws before any field changes if activityId is null; type is not checked and may be
        // null.
        Intrinsics.checkNotNullParameter(activityId, "ActivityId");
        // The last punch's type and activity are kept on the view model, replacing the previous
        // ones.
        this.type = type;
        this.activityId = activityId;
        Context c= this.context;
        // The body starts from an object built out of the submitActivity1 string resource; any key
        // that object already held would become a JSON array once the same key is accumulated
        // below.
        JSONObject newParams = ExtendedHoursUtils.emptyJsonFromResource(c, R.string.submitActivity1, "getString(...)");
        try {
            newParams.accumulate("moduleId", "2");

            newParams.accumulate("empId", this.employeeId);
            newParams.accumulate("Type", this.type);
            newParams.accumulate("ActivityId", this.activityId);
            newParams.accumulate("employeeCode", this.employeeCode);
            newParams.accumulate("companyId", this.companyId);
            newParams.accumulate("userCode", this.mobileUserId);
            newParams.accumulate("SessionKey", this.sessionKey);
            newParams.accumulate("role", this.role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = AppConstants.baseUrl + AppConstants.SubmitActivityGlobalSetting;
        // Handler code 0 marks this as the punch reply.
        new ApiClient(c).postPinChange(url, newParams,
                new ResponseLiveDataHandler(this, c, 0));
    }
}
