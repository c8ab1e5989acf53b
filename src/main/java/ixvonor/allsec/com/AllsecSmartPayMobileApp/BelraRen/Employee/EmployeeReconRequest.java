/*
 * Sends the recon screen's three requests to one endpoint: an employee profile lookup, a monthly
 * attendance query and a bulk approval, told apart by the moduleId field ("4", "2" and "3").
 * initialize or from_Dateaftersreached must run first, because each request reads the context, ids
 * and session key from fields; until then the strings are empty and context is null. Each reply
 * goes to an ApiResponseHandler built with this view model and a kind number (0, 1 or 2). The
 * eight Lazy fields hold the objects that the handlers and the screen reach through this view
 * model.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import kotlin.LazyKt;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EmployeeReconRequest extends ViewModel {
    public JSONArray attendanceRecords;
    public JSONArray employeeRecords;

    public String companyId="";
    public Context context;
    public String employeeId="";

    public String sessionKey="";
    public String subModuleId="";
    public String fromMonth="";
    public String fromYear="";
    public String toMonth="";

    public String toYear="";

    /**
     * Each kotlin Lazy runs its function on the first getValue() and returns the same object
     * afterwards, so each field here is built once per view model; the provider indices run 2, 1,
     * 0, 3 down the list, not in field order.
     */
    public final Lazy firstLazy = LazyKt.lazy(EmployeeLiveDataFactory.FIRST_LIVE_DATA);
    public final Lazy firstLazyValue = LazyKt.lazy(new EmployeeLiveDataProvider(this, 2));
    public final Lazy secondLazy = LazyKt.lazy(EmployeeLiveDataFactory.SECOND_LIVE_DATA);
    public final Lazy secondLazyValue = LazyKt.lazy(new EmployeeLiveDataProvider(this, 1));
    public final Lazy thirdLazy = LazyKt.lazy(EmployeeLiveDataFactory.THIRD_LIVE_DATA);
    public final Lazy thirdLazyValue = LazyKt.lazy(new EmployeeLiveDataProvider(this, 0));
    public final Lazy fourthLazy = LazyKt.lazy(EmployeeLiveDataFactory.FOURTH_LIVE_DATA);
    public final Lazy fourthLazyValue = LazyKt.lazy(new EmployeeLiveDataProvider(this, 3));

    public final void fetchEmployeeProfile() {
        Context context = this.context;
        // The URL is the builder's start plus the API prefix and this module's path, so all three
        // requests go to the same address.
        String urlWithApi = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.apiPrefix).append(AppConstants.belraRenPath).toString();
        JSONObject payload = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.get_company_month_year, "getString(...)");
        try {
            // accumulate stores a plain value when the key is absent; if the object built from the
            // resource already held the key, the old and new values would be merged into a
            // JSONArray instead.
            payload.accumulate("moduleId", "4");
            payload.accumulate("employeeId", this.employeeId);
            payload.accumulate("companyId", this.companyId);
            payload.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postRequest(urlWithApi, payload, new ApiResponseHandler(this, context, 0));
    }

    /**
     * Needs the filter fields set by from_Dateaftersreached; initialize alone leaves subModuleId
     * and the month and year fields as empty strings, which are sent as they are.
     */
    public final void fetchMonthlyAttendance() {
        Context context = this.context;
        String urlWithApi = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.apiPrefix).append(AppConstants.belraRenPath).toString();
        JSONObject payload = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.get_company_month_year, "getString(...)");
        try {
            payload.accumulate("moduleId", "2");
            payload.accumulate("companyId", this.companyId);
            payload.accumulate("employeeId", this.employeeId);
            payload.accumulate("SessionKey", this.sessionKey);
            payload.accumulate("subModuleId", this.subModuleId);
            payload.accumulate("fromMonth", this.fromMonth);
            payload.accumulate("fromYear", this.fromYear);
            payload.accumulate("toMonth", this.toMonth);
            payload.accumulate("toYear", this.toYear);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postRequest(urlWithApi, payload, new ApiResponseHandler(this, context, 1));
    }

    /**
     * Takes the session values of the recon dashboard; the dates, user id, role and employee codes
     * are not part of its requests.
     */
    public final void initialize(String employeeId, String companyId, String mobileUserId, String sessionKey,
            String fromDate, String toDate, String role, String employeeCodes, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.sessionKey = sessionKey;
        this.context = context;
    }

    /**
     * Takes the session and filter values of the recon screen; the status goes out as
     * subModuleId. The date texts, user id and role are not part of these requests.
     */
    public final void from_Dateaftersreached(String employeeId, String companyId, String mobileUserId,
            String sessionKey, String statusCode, String fromDate, String toDate, String role,
            Context context, String fromMonth, String fromYear, String toMonth, String toYear) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.sessionKey = sessionKey;
        this.subModuleId = statusCode;
        this.context = context;
        this.fromMonth = fromMonth;
        this.fromYear = fromYear;
        this.toMonth = toMonth;
        this.toYear = toYear;
    }

    /**
     * Submits the checked recon rows with the chosen approvers; the reply (its "failed" and
     * "succeeded" texts) goes to handler index 2.
     */
    public final void bulkApprove(JSONArray details, JSONArray approvers) {
        Context context = this.context;
        String urlWithApi = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.apiPrefix).append(AppConstants.belraRenPath).toString();
        JSONObject payload = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.get_company_month_year, "getString(...)");
        try {
            payload.accumulate("moduleId", "3");
            payload.accumulate("companyId", this.companyId);
            payload.accumulate("employeeId", this.employeeId);
            payload.accumulate("SessionKey", this.sessionKey);
            // put, unlike accumulate, replaces any existing value, so each array goes out as one
            // entry under its key.
            payload.put("details", details);
            payload.put("approvers", approvers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postRequest(urlWithApi, payload, new ApiResponseHandler(this, context, 2));
    }
}
