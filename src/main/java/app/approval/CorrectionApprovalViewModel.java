/*
 * Holds the session and filter values for correction approval and sends a batch of approvals to
 * the server. Callers must set context and the identity fields before submitApproval, which builds
 * a JSON body, posts it, and lets AttendanceResponseHandler with id 1 publish a successful reply
 * through approveLiveData. The details and approval live data holders are each created lazily,
 * once per view model.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;
import app.network2.ApiClient;

import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CorrectionApprovalViewModel extends ViewModel {
    /**
     * Holds the array from the last submitApproval call; it is null until the first call.
     */
    public JSONArray approvalArray;
    /**
     * Must be set before submitApproval, because the URL builder, the request body and ApiClient
     * all use it.
     */
    public Context context;
    public String role = "";
    public String userCode = "";
    public String sessionKey = "";
    public String employeeId = "";
    public String companyId = "";
    public String status = "";
    public String fromDate = "";
    public String toDate = "";
    public String employeeCodeFilter = "";
    public String employeeCode = "";
    public String companyCode = "";
    /**
     * Lazy builds the MutableLiveData on the first getValue and returns the same instance
     * afterwards, so the response handler and observers share one holder.
     */
    public final Lazy approveLiveData = LazyKt.lazy(LiveDataFactory.liveDataSeed11);
    /**
     * LiveDataProvider with id 1 resolves to the same object as approveLiveData, and
     * detailsLiveDataLazy likewise uses id 0 to reach detailsLiveData.
     */
    public final Lazy approveLiveDataLazy = LazyKt.lazy(new LiveDataProvider(this, 1));
    public final Lazy detailsLiveData = LazyKt.lazy(LiveDataFactory.liveDataSeed10);
    public final Lazy detailsLiveDataLazy = LazyKt.lazy(new LiveDataProvider(this, 0));

    public final void submitApproval(JSONArray jSONArray) {
        this.approvalArray = jSONArray;
        Context context = this.context;
        String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.correctionApprovalPath).toString();
        JSONObject emptyJsonFromResource = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.AttendanceApp, "getString(...)");
        try {
            emptyJsonFromResource.accumulate("moduleId", "9");
            emptyJsonFromResource.accumulate("employeeId", this.employeeId);
            emptyJsonFromResource.accumulate("companyId", this.companyId);
            emptyJsonFromResource.accumulate("role", this.role);
            emptyJsonFromResource.accumulate("userCode", this.userCode);
            emptyJsonFromResource.accumulate("SessionKey", this.sessionKey);
            emptyJsonFromResource.accumulate("employeeCode", this.employeeCode);
            JSONArray approvals = this.approvalArray;
            emptyJsonFromResource.accumulate("TY_MOB_ATT_CORREC_APPROVAL", approvals);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // classId 1 routes a successful response to approveLiveData.
        new ApiClient(context).postJson(url, emptyJsonFromResource, new AttendanceResponseHandler(this, context, 1));
    }
}
