/*
 * Holds the session and filter fields of the approver dashboard and three LiveData streams for
 * server replies. Each stream has a Source lazy that makes the holder and a LiveData lazy that
 * reads the same instance back. ApproverResponseCallback posts into the Source lazies. context
 * must be set before fetchApproverCount or the details call in DashBoardApproverResponseHandler,
 * because both use it for the URL and the client.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.AppConstants;
import app.network2.ApiClient;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.LazyKt;

public final class PlannedOTApproverViewModel extends ViewModel {
    /**
     * This is not set by the constructor, so callers assign it before any request.
     */
    public Context context;
    public final Lazy<MutableLiveData<JSONObject>> countLiveData;
    public final Lazy countSource;
    public final Lazy<MutableLiveData<JSONObject>> detailsLiveData;
    public final Lazy detailsSource;
    /**
     * These start as empty strings and are sent as-is if never assigned.
     */
    public String employeeId = "";
    public String companyId = "";
    public String sessionKey = "";
    public String status = "";
    public String fromDate = "";
    public String toDate = "";
    public String employeeCode = "";
    public final Lazy<MutableLiveData<JSONObject>> listLiveData;
    public final Lazy listSource;

    /**
     * Each LiveData lazy reads its source only on its own first getValue, so the order of these
     * assignments does not matter.
     */
    public PlannedOTApproverViewModel() {
        this.detailsSource = LazyKt.lazy(ApproverLiveDataFactory.secondLiveData);
        this.detailsLiveData = LazyKt.lazy(new ApproverViewModelLiveDataProvider(this, 1));
        this.countSource = LazyKt.lazy(ApproverLiveDataFactory.firstLiveData);
        this.countLiveData = LazyKt.lazy(new ApproverViewModelLiveDataProvider(this, 0));
        this.listSource = LazyKt.lazy(ApproverLiveDataFactory.thirdLiveData);
        this.listLiveData = LazyKt.lazy(new ApproverViewModelLiveDataProvider(this, 2));
    }

    public final void fetchApproverCount() {
        Context context = this.context;
        String url = ExtendedHoursUtils.newUrlBuilder(context)
                .append(AppConstants.baseUrl).append(AppConstants.requestDetailsPath).toString();
        JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
        try {
            // moduleId 1 with subModuleId 5 selects the count query, while the details query uses
            // 7 and 0.
            request.accumulate("moduleId", "1");
            request.accumulate("subModuleId", "5");
            request.accumulate("employeeId", this.employeeId);
            request.accumulate("companyId", this.companyId);
            request.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            // A JSON error is only printed, and the request is still sent.
            e.printStackTrace();
        }
        // Callback id 0 posts the reply's RequestDetails to countSource.
        new ApiClient(context).postPinChange(url, request, new ApproverResponseCallback(this, context, 0));
    }
}
