/*
 * Holds the extended hours approver's session values and the LiveData that server replies are
 * posted to, and sends the dashboard request. Each LiveData sits behind two Lazy fields: a data
 * field that ExtendedHoursLiveDataFactory creates empty, and a second field whose
 * ExtendedHoursLiveDataSupplier returns that same instance. Observers of either field therefore
 * see the same posts. fetchApproverData sends module 2, and its reply reaches dashboardCountData
 * through ExtendedHoursResponseCallback kind 0.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ExtendedHoursApproverViewModel extends ViewModel {
    /**
     * Must be set before fetchApproverData runs, because it is dereferenced there and handed to
     * the API client and the callback.
     */
    public Context context;
    public final Lazy correctionDetailsData;
    public final Lazy correctionDetailsLazy;
    /**
     * The string fields start empty, so a request built before they are filled sends empty values
     * instead of failing.
     */
    public String companyId = "";
    public final Lazy dashboardCountData = LazyKt.lazy(ExtendedHoursLiveDataFactory.dashboardCountFactory);
    public final Lazy dashboardCountLazy = LazyKt.lazy(new ExtendedHoursLiveDataSupplier(this, 1));
    public String employeeCode = "";
    public String employeeId = "";
    public String employeeName = "";
    public String fromDate = "";
    public final Lazy requestDetailsData = LazyKt.lazy(ExtendedHoursLiveDataFactory.requestDetailsFactory);
    public final Lazy requestDetailsLazy = LazyKt.lazy(new ExtendedHoursLiveDataSupplier(this, 0));
    public String sessionKey = "";
    public String toDate = "";

    public ExtendedHoursApproverViewModel() {
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory = ExtendedHoursLiveDataFactory.correctionFactory;
        this.correctionDetailsData = LazyKt.lazy(extendedHoursLiveDataFactory);
        this.correctionDetailsLazy = LazyKt.lazy(new ExtendedHoursLiveDataSupplier(this, 2));
    }

    /** Refreshes the dashboard counts after an action message was dismissed. */
    public final void loadData() {
        fetchApproverData();
    }

    public final void fetchApproverData() {
        Context context2 = this.context;
        String url = ExtendedHoursUtils.newUrlBuilder(context2)
                .append(AppConstants.baseUrl).append(AppConstants.requestEndpoint).toString();
        JSONObject jSONObject = new JSONObject();
        Intrinsics.checkNotNullExpressionValue(context2.getResources().getString(R.string.empty_json), "getString(...)");
        try {
            jSONObject.accumulate("moduleId", "2");
            jSONObject.accumulate("subModuleId", "0");
            jSONObject.accumulate("employeeId", this.employeeId);
            jSONObject.accumulate("companyId", this.companyId);
            jSONObject.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only ResponseCode 200 updates dashboardCountData. Any other code takes the callback's
        // message and logout path.
        new ApiClient(context2).postPinChange(url, jSONObject, new ExtendedHoursResponseCallback(this, context2, 0));
    }
}
