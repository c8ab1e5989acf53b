/*
 * Holds the caller's session and filter values and sends the pending-request query, whose reply is
 * handled by DashboardResponseHandler variant 0. initialize must run before submitRequest, because
 * the context and all IDs come from it; before that the strings are empty and the context is null.
 * Three live data holders are created lazily on first access through ViewModelLiveDataGetter.
 */
package app.approval;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import kotlin.LazyKt;
import common.AppConstants;
import app.network2.ApiClient;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class PendingRequestViewModel extends ViewModel {

    public Context context;

    /**
     * Every string starts empty, so a request sent before initialize carries empty values rather
     * than nulls.
     */
    public String employeeId = "";
    public String companyId = "";
    public String userCode = "";
    public String sessionKey = "";
    public String status = "";
    public String fromDate = "";
    public String toDate = "";
    public String employeeCode = "";
    public String role = "";
    public String employeeCodes = "";

    /**
     * Each public Lazy is seeded from LiveDataFactory, and each private holder below is built by
     * ViewModelLiveDataGetter with this view model and an index of 0, 1 or 2. A Lazy computes its
     * value once and then returns that same value.
     */
    public final Lazy approverListData = LazyKt.lazy(LiveDataFactory.liveDataSeed0);

    private final Lazy approverListHolder = LazyKt.lazy(new ViewModelLiveDataGetter(this, 0));
    public final Lazy requestDetailsData = LazyKt.lazy(LiveDataFactory.liveDataSeed1);

    private final Lazy requestDetailsHolder = LazyKt.lazy(new ViewModelLiveDataGetter(this, 1));
    public final Lazy dashboardData = LazyKt.lazy(LiveDataFactory.liveDataSeed2);

    private final Lazy dashboardHolder = LazyKt.lazy(new ViewModelLiveDataGetter(this, 2));


    /**
     * The cast to MutableLiveData is checked at run time but its type argument is erased, so a
     * holder carrying values of another type fails only where a value is read.
     */
    public final MutableLiveData<JSONObject> getApproverListHolder() {
        return (MutableLiveData<JSONObject>) approverListHolder.getValue();
    }

    public final MutableLiveData<String> getRequestDetailsHolder() {
        return (MutableLiveData<String>) requestDetailsHolder.getValue();
    }

    public final MutableLiveData<JSONObject> getDashboardHolder() {
        return (MutableLiveData<JSONObject>) dashboardHolder.getValue();
    }

    public final void initialize(String employeeId, String companyId, String userCode, String sessionKey, String status,
                                 String fromDate, String toDate, String role, String employeeCode, String employeeCodes,
                                 Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.userCode = userCode;
        this.sessionKey = sessionKey;
        this.status = status;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.role = role;
        this.employeeCode = employeeCode;
        this.employeeCodes = employeeCodes;
        this.context = context;
    }

    public final void callPendingRequestApi() {
        submitRequest();
    }

    public void submitRequest() {
        Context ctx = context;
        StringBuilder sb = ExtendedHoursUtils.newStringBuilder(ctx);
        sb.append(AppConstants.baseUrl);
        String URL = sb.append(AppConstants.moduleRequestPath).toString();


        JSONObject postData = ExtendedHoursUtils.emptyJsonFromResource(ctx, R.string.empty_json, "getString(...)");
        try{
            // Only moduleId "1", submoduleId "4" and the four identity fields are sent; the
            // status, dates, role and employee codes stored by initialize are not part of this
            // body.
            postData.accumulate("moduleId","1");
            postData.accumulate("submoduleId","4");
            postData.accumulate("employeeId",employeeId);
            postData.accumulate("companyId", companyId);
            postData.accumulate("userCode", userCode);
            postData.accumulate("SessionKey",sessionKey);
        }
        catch (JSONException e) {
            // A failure while building the body is printed, and the request is still sent.
            e.printStackTrace();
        }
        ApiClient clientInstance = new ApiClient(ctx);

        clientInstance.postJson(URL, postData, new DashboardResponseHandler(this, ctx,0));
    }

}
