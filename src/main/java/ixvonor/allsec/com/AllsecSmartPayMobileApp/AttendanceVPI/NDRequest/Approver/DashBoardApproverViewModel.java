/*
 * Holds the approver's session and filter fields plus three live data holders for request details,
 * and sends the request-details query. Each holder is built lazily in two steps. A Lazy created
 * from a StoreFactory slot makes the holder, and a second Lazy backed by RequestDetailsProvider
 * returns that same holder to the getters. RequestDetailsResponseListener posts replies into the
 * first Lazy, so observers of a getter see them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;
import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DashBoardApproverViewModel extends ViewModel {
    /**
     * Read by fetchRequestDetails and by DashBoardApproverResponseHandler for the URL, the JSON
     * template and the ApiClient; this class never assigns it.
     */
    public Context context;
    /**
     * The session and filter values default to empty strings and are copied into request bodies as
     * they stand at send time.
     */
    public String employeeId = "";
    public String companyId = "";
    public String sessionKey = "";
    public String status = "";
    public String fromDate = "";
    public String toDate = "";
    public String employeeCode = "";
    public final Lazy rejectedDetailsLazy = LazyKt.lazy(StoreFactory.storeSlot1);
    /**
     * RequestDetailsProvider with index 1 returns the rejected holder, so getRejectedDetails and
     * rejectedDetailsLazy share one MutableLiveData; the pending and approved pairs work the same
     * way with 0 and 2.
     */
    public final Lazy rejectedDetailsProviderLazy = LazyKt.lazy(new RequestDetailsProvider(this, 1));
    public final Lazy pendingDetailsLazy = LazyKt.lazy(StoreFactory.storeSlot0);
    public final Lazy pendingDetailsProviderLazy = LazyKt.lazy(new RequestDetailsProvider(this, 0));
    public final Lazy approvedDetailsLazy = LazyKt.lazy(StoreFactory.storeSlot2);
    public final Lazy approvedDetailsProviderLazy = LazyKt.lazy(new RequestDetailsProvider(this, 2));

    public final MutableLiveData<JSONObject> getRejectedDetails() {
        return (MutableLiveData<JSONObject>) rejectedDetailsProviderLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getPendingDetails() {
        return (MutableLiveData<JSONObject>) pendingDetailsProviderLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getApprovedDetails() {
        return (MutableLiveData<JSONObject>) approvedDetailsProviderLazy.getValue();
    }

    /** Loads the details again after an action message was dismissed. */
    public final void loadData() {
        fetchRequestDetails();
    }

    /**
     * Posts the base request-details query with module "1" and submodule "5" and only the identity
     * and session fields; status and dates are not sent by this method.
     */
    public final void fetchRequestDetails() {
        Context context = this.context;
        StringBuilder sbNewStringBuilder = ExtendedHoursUtils.newStringBuilder(context);
        sbNewStringBuilder.append(AppConstants.baseUrl);
        sbNewStringBuilder.append(AppConstants.requestDetailsUrl);
        String string = sbNewStringBuilder.toString();
        JSONObject jSONObject = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
        try {
            jSONObject.accumulate("moduleId", "1");
            jSONObject.accumulate("subModuleId", "5");
            jSONObject.accumulate("employeeId", this.employeeId);
            jSONObject.accumulate("companyId", this.companyId);
            jSONObject.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            // A failure while adding fields is only printed, and the request below is still sent.
            e.printStackTrace();
        }
        // With index 0 the listener posts the reply's "RequestDetails" into pendingDetailsLazy,
        // the holder getPendingDetails returns.
        new ApiClient(context).postPinChange(string, jSONObject, new RequestDetailsResponseListener(this, context, 0));
    }
}
