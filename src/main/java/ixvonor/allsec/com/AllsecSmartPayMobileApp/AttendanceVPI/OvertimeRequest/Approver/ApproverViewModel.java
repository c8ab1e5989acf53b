/*
 * Holds the approver's session and filter values and the three JSON LiveData that the approver
 * dashboard observes, and starts the dashboard request. loadDashboard posts moduleId 2 with the
 * employee, company and session key. ApproverResponseCallback index 0 then posts the reply into
 * dashboardCountLiveData. Each public getter reads a private Lazy whose ApproverLiveDataProvider
 * forwards to the matching public factory Lazy, so a getter and the callback share one instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import common.AppConstants;

import app.network2.ApiClient;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.LazyKt;

public final class ApproverViewModel extends ViewModel {
    /**
     * Must be set before loadDashboard, which uses it for the URL builder, string resources and
     * ApiClient.
     */
    public Context context;
    /**
     * The string fields start empty rather than null, so request bodies built from unset fields
     * carry empty strings.
     */
    public String employeeCode = "";
    public String employeeId = "";
    public String companyId = "";
    public String userCode = "";
    public String fromDate = "";
    public String toDate = "";
    public String sessionKey = "";
    public final Lazy secondDetailsLiveData = LazyKt.lazy(LiveDataFactory.thirdFactory);
    public final Lazy dashboardCountLiveData = LazyKt.lazy(LiveDataFactory.dashboardCountFactory);
    public final Lazy requestDetailsLiveData = LazyKt.lazy(LiveDataFactory.requestDetailsFactory);
    private final Lazy secondDetailsLazy = LazyKt.lazy(new ApproverLiveDataProvider(this, 2));
    private final Lazy dashboardCountLazy = LazyKt.lazy(new ApproverLiveDataProvider(this, 1));
    private final Lazy requestDetailsLazy = LazyKt.lazy(new ApproverLiveDataProvider(this, 0));

    public final void loadDashboard() {
        Context localContext = this.context;
        String url = ExtendedHoursUtils.newUrlBuilder(localContext).append(AppConstants.baseUrl).append(AppConstants.endpoint).toString();
        JSONObject body = new JSONObject();
        String token = localContext.getResources().getString(R.string.empty_json);
        try {
            body.accumulate("moduleId", "2");
            body.accumulate("subModuleId", "0");
            body.accumulate("employeeId", this.employeeId);
            body.accumulate("companyId", this.companyId);
            body.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(localContext).postPinChange(url, body, new ApproverResponseCallback(this, localContext, 0));
    }

    /** What the dashboard observes: request details, counts and the second details. */
    public final MutableLiveData<JSONObject> getRequestDetailsLazy() {
        return (MutableLiveData<JSONObject>) requestDetailsLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getDashboardCountLazy() {
        return (MutableLiveData<JSONObject>) dashboardCountLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getSecondDetailsLazy() {
        return (MutableLiveData<JSONObject>) secondDetailsLazy.getValue();
    }
}
