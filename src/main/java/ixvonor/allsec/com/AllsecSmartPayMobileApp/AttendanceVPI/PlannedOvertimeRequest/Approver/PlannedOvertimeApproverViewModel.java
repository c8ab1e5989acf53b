/*
 * Holds the session and filter values for the planned overtime approver screens and three live
 * data holders for request details. Callers set the public fields, including context, before
 * making requests. DashBoardApproverResponseHandler reads these fields when it builds its filter
 * request. ApproverApiResponseCallback writes the server's RequestDetails into the live data that
 * matches its variant.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.AppConstants;

import kotlin.Lazy;

import app.network2.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.LazyKt;

public final class PlannedOvertimeApproverViewModel extends ViewModel {
    /**
     * This must be set before loadApproverDashboardCount runs, because it is used to build the
     * URL, the request body and the ApiClient.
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
     * Each Provider property resolves through ViewModelLiveDataProvider to the same instance as
     * its raw partner. pendingLiveDataProvider uses variant 1, approvedLiveDataProvider variant 0
     * and rejectedLiveDataProvider variant 2.
     */
    public final Lazy pendingLiveData = LazyKt.lazy(LiveDataFactory.factory1);

    public final Lazy<MutableLiveData<JSONObject>> pendingLiveDataProvider = LazyKt.lazy(new ViewModelLiveDataProvider(this, 1));

    public final Lazy approvedLiveData = LazyKt.lazy(LiveDataFactory.factory0);

    public final Lazy<MutableLiveData<JSONObject>> approvedLiveDataProvider = LazyKt.lazy(new ViewModelLiveDataProvider(this, 0));

    public final Lazy rejectedLiveData = LazyKt.lazy(LiveDataFactory.factory2);

    public final Lazy<MutableLiveData<JSONObject>> rejectedLiveDataProvider = LazyKt.lazy(new ViewModelLiveDataProvider(this, 2));

    /**
     * Posts the employee, company and session key with fixed module and submodule ids to the base
     * URL plus the API path. The result comes back asynchronously through
     * ApproverApiResponseCallback.
     */
    public final void loadApproverDashboardCount() {
        Context mContext = this.context;
        StringBuilder stringBuilderBaseUrl = ExtendedHoursUtils.newStringBuilder(mContext);
        stringBuilderBaseUrl.append(AppConstants.baseUrl);
        stringBuilderBaseUrl.append(AppConstants.apiPath);
        String string = stringBuilderBaseUrl.toString();
        JSONObject jSONObject = ExtendedHoursUtils.emptyJsonFromResource(mContext, R.string.empty_json, "getString(...)");
        try {
            jSONObject.accumulate("moduleId", "1");
            jSONObject.accumulate("subModuleId", "5");
            jSONObject.accumulate("employeeId", this.employeeId);
            jSONObject.accumulate("companyId", this.companyId);
            jSONObject.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            // A failure while building the body is only logged, and the request is still sent with
            // the fields added so far.
            e.printStackTrace();
        }
        // With callback variant 0, a successful response puts RequestDetails into
        // approvedLiveData.
        new ApiClient(mContext).postPinChange(string, jSONObject, new ApproverApiResponseCallback(this, mContext, 0));
    }
}
