/*
 * Keeps the approver's session and filter values and three lazily built detail holders.
 * fetchApproverList and fetchEmployeeData send requests whose ApproverResponseCallback writes
 * RequestDetails into tertiaryDetails and primaryDetails respectively.
 * ApproverDashBoardResponseHandler reads the filter fields to send a third request, whose answer
 * lands in secondaryDetails. The fields are plain public values that the screen must fill before
 * any request, since each request copies them when it is built.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.LazyKt;

public final class ApproverViewModel extends ViewModel {
    /**
     * Used as the ApiClient and callback context; it has no default and must be set before either
     * fetch method runs.
     */
    public Context context;
    public String employeeId = "";
    public String companyId = "";
    public String sessionKey = "";
    public String status = "";
    public String fromDate = "";
    public String toDate = "";
    public String employeeCode = "";
    /**
     * Each holder gets its own MutableLiveData on first getValue, and the provider beside it
     * returns that same holder, so reading through either gives one instance.
     */
    public final Lazy tertiaryDetails = LazyKt.lazy(LiveDataFactory.secondFactory);
    public final Lazy tertiaryDetailsProvider = LazyKt.lazy(new ViewModelLiveDataProvider(this, 1));
    public final Lazy primaryDetails = LazyKt.lazy(LiveDataFactory.firstFactory);
    public final Lazy primaryDetailsProvider = LazyKt.lazy(new ViewModelLiveDataProvider(this, 0));
    public final Lazy secondaryDetails = LazyKt.lazy(LiveDataFactory.thirdFactory);
    public final Lazy secondaryDetailsProvider = LazyKt.lazy(new ViewModelLiveDataProvider(this, 2));

    /**
     * Asks whether the approver may open the dashboard; the RequestDetails reach tertiaryDetails
     * (callback index 2), whose handler asks for the date format through fetchEmployeeData.
     */
    public final void fetchApproverList() {
        Context context2 = this.context;
        String url = ExtendedHoursUtils.urlBuilder(context2)
                .append(AppConstants.baseUrl).append(AppConstants.servicePath).toString();
        // A JSONException while adding keys is only printed, so the request still goes out with
        // the keys added so far.
        JSONObject jSONObject = ExtendedHoursUtils.jsonFromResource(context2, R.string.empty_json, "getString(...)");
        try {
            jSONObject.accumulate("moduleId", "1");
            jSONObject.accumulate("subModuleId", "5");
            jSONObject.accumulate("employeeId", this.employeeId);
            jSONObject.accumulate("companyId", this.companyId);
            jSONObject.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context2).postPinChange(url, jSONObject, new ApproverResponseCallback(this, context2, 2));
    }

    public final void fetchEmployeeData() {
        Context context2 = this.context;
        String url = ExtendedHoursUtils.urlBuilder(context2)
                .append(AppConstants.baseUrl).append(AppConstants.servicePath).toString();
        JSONObject jSONObject = ExtendedHoursUtils.jsonFromResource(context2, R.string.empty_json, "getString(...)");
        try {
            jSONObject.accumulate("moduleId", "2");
            jSONObject.accumulate("submoduleId", "1");
            jSONObject.accumulate("employeeId", this.employeeId);
            jSONObject.accumulate("companyId", this.companyId);
            jSONObject.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Callback index 0 puts a successful RequestDetails into primaryDetails.
        new ApiClient(context2).postPinChange(url, jSONObject, new ApproverResponseCallback(this, context2, 0));
    }
}
