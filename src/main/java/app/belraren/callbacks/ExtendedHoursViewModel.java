/*
 * Sends three approver requests: a list query by employee codes, a list query by month range, and
 * an approval submit. Each request is built from the session fields, which must be set along with
 * context before any call, and posted through ApiClient with a LoginResponseCallback whose kind
 * decides which LiveData gets the reply's RequestDetails: 0 primaryLiveData, 1 secondaryLiveData,
 * 2 tertiaryLiveData.
 */
package app.belraren.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import common.AppConstants;

import kotlin.Lazy;

import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ExtendedHoursViewModel extends ViewModel {
    public JSONArray employeeList;
    /**
     * Must be set before any request method, since each uses it for the URL, the body and the
     * ApiClient.
     */
    public Context context;
    public String employeeId = "";
    public String companyId = "";
    public String sessionKey = "";
    public String approverStatus = "";
    public String employeeCode = "";
    public String startDate = "";
    public String endDate = "";
    public String searchText = "";
    public String statusFilter = "";
    /**
     * Each LiveData lazy creates a new MutableLiveData on first access; the matching *Value lazy,
     * through ViewModelValueProvider, returns that same instance rather than another one.
     */
    public final Lazy secondaryLiveData = LazyKt.lazy(LiveDataFactory.tertiaryFactory);
    public final Lazy secondaryLiveDataValue = LazyKt.lazy(new ViewModelValueProvider(this, 1));
    public final Lazy tertiaryLiveData = LazyKt.lazy(LiveDataFactory.quaternaryFactory);
    public final Lazy tertiaryLiveDataValue = LazyKt.lazy(new ViewModelValueProvider(this, 2));
    public final Lazy primaryLiveData = LazyKt.lazy(LiveDataFactory.secondaryFactory);
    public final Lazy primaryLiveDataValue = LazyKt.lazy(new ViewModelValueProvider(this, 0));

    /**
     * Stores the codes, then queries the request list by employee code with approverStatus but
     * without dates; the reply lands in secondaryLiveData.
     */
    public final void submitEmployeeCodes(String empCodes) {
        // A null empCodes is rejected here, before the field changes or anything is sent.
        Intrinsics.checkNotNullParameter(empCodes, "empCodes");
        this.employeeCode = empCodes;
        Context ctx = this.context;
        StringBuilder sb = ExtendedHoursUtils.newStringBuilder(ctx);
        sb.append(AppConstants.baseUrl);
        String url = sb.append(AppConstants.requestListPath).toString();
        JSONObject requestBody = requestListBody(ctx);
        try {
            requestBody.accumulate("employeeCode", this.employeeCode);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        new ApiClient(ctx).postPinChange(url, requestBody, new LoginResponseCallback(this, ctx, 1));
    }

    /** The request list query's common keys (module 7, submodule 1, the session and the status). */
    private JSONObject requestListBody(Context ctx) {
        JSONObject requestBody = ExtendedHoursUtils.emptyJsonFromResource(ctx, R.string.empty_json, "getString(...)");
        try {
            requestBody.accumulate("moduleId", "7");
            requestBody.accumulate("submoduleId", "1");
            requestBody.accumulate("employeeId", this.employeeId);
            requestBody.accumulate("companyId", this.companyId);
            requestBody.accumulate("SessionKey", this.sessionKey);
            // approverStatus is sent as it stands, empty unless a caller has set the field first.
            requestBody.accumulate("approverStatus", this.approverStatus);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return requestBody;
    }

    /**
     * Posts the request list query for the month range in startDate and endDate ("month|year",
     * empty for no bound); the reply goes to LoginResponseCallback kind 2, which posts
     * RequestDetails to tertiaryLiveData.
     */
    public final void loadRequests() {
        // Unlike submitEmployeeCodes, no employeeCode key is added, even if the field was set by
        // an earlier call.
        Context ctx = this.context;
        String url = ExtendedHoursUtils.newStringBuilder(ctx).append(AppConstants.baseUrl)
                .append(AppConstants.requestListPath).toString();
        JSONObject requestBody = requestListBody(ctx);
        try {
            requestBody.accumulate("startDate", this.startDate);
            requestBody.accumulate("endDate", this.endDate);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        new ApiClient(ctx).postPinChange(url, requestBody, new LoginResponseCallback(this, ctx, 2));
    }

    /**
     * Sends the approver's decisions on the checked rows; the reply goes to LoginResponseCallback
     * kind 0, which posts RequestDetails (its "Status") to primaryLiveData.
     */
    public final void submitApprovals(JSONArray details) {
        Context ctx = this.context;
        String url = ExtendedHoursUtils.newStringBuilder(ctx).append(AppConstants.baseUrl)
                .append(AppConstants.approveSelectedPath).toString();
        // Built without requestListBody, so the approval submit carries no approverStatus.
        JSONObject requestBody = ExtendedHoursUtils.emptyJsonFromResource(ctx, R.string.empty_json, "getString(...)");
        try {
            requestBody.accumulate("moduleId", "7");
            requestBody.accumulate("submoduleId", "1");
            requestBody.accumulate("employeeId", this.employeeId);
            requestBody.accumulate("companyId", this.companyId);
            requestBody.accumulate("SessionKey", this.sessionKey);
            // put stores the array as the details value in one step.
            requestBody.put("details", details);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        new ApiClient(ctx).postPinChange(url, requestBody, new LoginResponseCallback(this, ctx, 0));
    }
}
