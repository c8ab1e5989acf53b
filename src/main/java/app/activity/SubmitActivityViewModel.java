package app.activity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.RuntimeChecks;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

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
    public final Lazy defaultHeaders = RuntimeChecks.lazy(LiveDataFactory.first);
    public final Lazy headers = RuntimeChecks.lazy(
            new LiveDataAccessor(this, 0));
    public final Lazy defaultParams = RuntimeChecks.lazy(LiveDataFactory.second);
    public final Lazy params = RuntimeChecks.lazy(
            new LiveDataAccessor(this, 1));

    /**
     * Stores type and activityId on the view model before the request is built. Only activityId is
     * null-checked, so type may be null.
     */
    public final void submitActivity(String type, String activityId) {

        RuntimeChecks.checkNotNullParameter(activityId, "ActivityId");
        this.type = type;
        this.activityId = activityId;
        Context c= this.context;
        JSONObject newParams = ExtendedHoursUtils.emptyJsonFromResource(c, R.string.submitActivity1, "getString(...)");
        // JSONObject.accumulate turns an existing value into an array instead of replacing it. If
        // the resource template already holds one of these keys, the server gets an array for it.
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
        new ApiClient(c).postPinChange(url, newParams,
                new ResponseLiveDataHandler(this, c, 0));
    }
}
