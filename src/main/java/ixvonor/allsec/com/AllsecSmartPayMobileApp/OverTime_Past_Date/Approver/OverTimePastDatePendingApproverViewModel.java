/*
 * Holds the request values of the past-date overtime approver dashboard and sends its first
 * request. tabCountLiveDataLazy and statusLiveDataLazy wrap LazyViewModelGetter with indexes 0 and
 * 1, and their getters force them on first use. getdatainapiCall only stores values; loadTabCount
 * builds the request from those values and hands the reply to AuthResponseCallback.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.LazyKt;

/**
 * View model of the past-date overtime approver dashboard. getdatainapiCall keeps the request
 * values; loadTabCount asks for the date format and the first page, whose RequestDetails
 * AuthResponseCallback index 0 posts into lazyFirst (tabCountLiveData). The list request that
 * ApproverDashboardResponseHandler then sends posts into lazySecond (statusLiveData).
 */
public final class OverTimePastDatePendingApproverViewModel extends ViewModel {
    public Context context;
    public String employeeId = "";
    public String companyId = "";
    public String userCode = "";
    public String sessionKey = "";
    public String status = "";
    public String fromDate = "";
    public String toDate = "";
    public String role = "";
    public String employeeCodes = "";
    public int pageNo;
    public int noRecord;

    /**
     * Raw Lazy objects made from LazyViewModelFactory, paired with the typed lazies on the
     * following lines by index.
     */
    public final Lazy lazyFirst = LazyKt.lazy(LazyViewModelFactory.FACTORY_0);
    public final Lazy<MutableLiveData<JSONObject>> tabCountLiveDataLazy = LazyKt.lazy(new LazyViewModelGetter(this, 0));
    public final Lazy lazySecond = LazyKt.lazy(LazyViewModelFactory.FACTORY_1);
    public final Lazy<MutableLiveData<JSONObject>> statusLiveDataLazy = LazyKt.lazy(new LazyViewModelGetter(this, 1));

    public final MutableLiveData<JSONObject> getTabCountLiveData() {
        return tabCountLiveDataLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getStatusLiveData() {
        return statusLiveDataLazy.getValue();
    }

    /**
     * Stores every argument as given, including nulls, and sends nothing.
     */
    public final void getdatainapiCall(String employeeId, String companyId, String userCode, String sessionKey,
            String status, String fromDate, String toDate, String role, String employeeCodes, int pageNo,
            int noRecord, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.userCode = userCode;
        this.sessionKey = sessionKey;
        this.status = status;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.role = role;
        this.employeeCodes = employeeCodes;
        this.pageNo = pageNo;
        this.noRecord = noRecord;
        this.context = context;
    }

    /** context must be set (getdatainapiCall) first: it builds the URL and the client. */
    public final void loadTabCount() {
        Context context = this.context;
        // The URL is baseUrl followed by apiPath.
        String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.apiPath).toString();
        JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
        try {
            // Only the identity fields go into this request. status, the dates, the employee codes
            // and the paging values stored by getdatainapiCall are not sent here.
            request.accumulate("moduleId", "2");
            request.accumulate("subModuleId", "5");
            request.accumulate("employeeId", this.employeeId);
            request.accumulate("companyId", this.companyId);
            request.accumulate("userCode", this.userCode);
            request.accumulate("SessionKey", this.sessionKey);
            request.accumulate("role", this.role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Index 0 makes AuthResponseCallback handle this reply as the tab-count request. A new
        // ApiClient is built on the stored context on every call.
        new ApiClient(context).postPinChange(url, request, new AuthResponseCallback(this, context, 0));
    }
}
