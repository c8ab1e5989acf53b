/*
 * Drives the network calls of the past-date over-time request screen and exposes the replies as
 * live data. initViewModel stores the session values and the activity. load_count, getShiftDetails
 * and submitRequest each then post a JSON body through ApiClient with an OverTimeResponseCallback,
 * whose mode picks the result that receives the reply. The getters reach each Lazy MutableLiveData
 * through a second Lazy wrapping an OverTimeLiveDataProvider, so callbacks and observers share one
 * instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.LazyKt;

public final class OverTimeViewModel extends ViewModel {
    /**
     * Result and provider Lazies come in pairs. The provider Lazy's first read resolves the
     * matching result Lazy, so both yield the same MutableLiveData.
     */
    public final Lazy detailsResult;
    public final Lazy detailsResultProvider;
    public final Lazy listResult;
    public final Lazy listResultProvider;
    public final Lazy submitResult;
    public final Lazy submitResultProvider;
    public final Lazy approvalResult;
    public final Lazy approvalResultProvider;
    /**
     * Set by initViewModel and read by every request builder; the activity also serves as the
     * ApiClient and callback context.
     */
    public OverTime_PastDate_NewRequest activity;
    public String sessionKey;
    public String employeeId;
    public String companyId;
    public String mobileUserId;
    public String userName;
    public String role;
    public String reqId;
    /**
     * Request body for submitRequest, filled from outside and sent unchanged.
     */
    public JSONObject Post_order;
    /**
     * Holds the date most recently passed to getShiftDetails, which is also the value sent in its
     * request.
     */
    public String date;
    public String redirectScreen;

    public OverTimeViewModel() {
        // Only the Lazy wrappers are built here; no initializer runs until its Lazy is first read.
        this.detailsResult = LazyKt.lazy(ViewModelStoreFactory.factory11);
        this.detailsResultProvider = LazyKt.lazy(new OverTimeLiveDataProvider(this, 2));
        this.listResult = LazyKt.lazy(ViewModelStoreFactory.factory9);
        this.listResultProvider = LazyKt.lazy(new OverTimeLiveDataProvider(this, 0));
        this.submitResult = LazyKt.lazy(ViewModelStoreFactory.factory12);
        this.submitResultProvider = LazyKt.lazy(new OverTimeLiveDataProvider(this, 3));
        this.approvalResult = LazyKt.lazy(ViewModelStoreFactory.factory10);
        this.approvalResultProvider = LazyKt.lazy(new OverTimeLiveDataProvider(this, 1));
    }

    /**
     * Requires initViewModel first, because activity is dereferenced straight away. On a "200"
     * code, callback mode 2 posts the reply to approvalResult, which getReasonLiveData exposes.
     */
    public final void getShiftDetails(String date) {
        this.date = date;
        OverTime_PastDate_NewRequest activity = this.activity;
        String url = AppConstants.baseUrl + AppConstants.overTimeDatePath;
        // A fresh object per call, so accumulate never finds an existing key and each value stays
        // a plain entry rather than an array.
        JSONObject request = new JSONObject();
        activity.getResources().getString(R.string.client_code);
        try {
            request.accumulate("moduleId", "7");
            request.accumulate("companyId", this.companyId);
            request.accumulate("employeeId", this.employeeId);
            request.accumulate("SessionKey", this.sessionKey);
            request.accumulate("userCode", this.mobileUserId);
            request.accumulate("date", this.date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(activity).postPinChange(url, request, new OverTimeResponseCallback(this, activity, 2));
    }

    /**
     * Must run before any request method; the values are stored as given, without checks.
     */
    public final void initViewModel(String employeeId, String companyId, String role, String mobileUserId,
                                    String sessionKey, OverTime_PastDate_NewRequest activity) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.role = role;
        this.mobileUserId = mobileUserId;
        this.sessionKey = sessionKey;
        this.activity = activity;
    }

    /** Setup of the form (date format, field config, shifts and reasons); the reply goes to countLiveData. */
    public final void load_count() {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "1");
            request.accumulate("companyId", this.companyId);
            request.accumulate("employeeId", this.employeeId);
            request.accumulate("SessionKey", this.sessionKey);
            request.accumulate("userCode", this.mobileUserId);
            request.accumulate("role", this.role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Callback mode 0 posts to detailsResult, which provider mode 2 maps back for
        // getCountLiveData.
        new ApiClient(activity).postPinChange(AppConstants.baseUrl + AppConstants.overtimeDetailsPath, request,
                new OverTimeResponseCallback(this, activity, 0));
    }

    /** Saves or submits Post_order; the validation result goes to savedDataLiveData. */
    public final void submitRequest() {
        // Callback mode 3 feeds submitResult on a "200" code.
        new ApiClient(activity).postPinChange(AppConstants.baseUrl + AppConstants.overtimeEndpoint, this.Post_order,
                new OverTimeResponseCallback(this, activity, 3));
    }

    /**
     * The cast recovers the generic type. The provider Lazy resolves through
     * OverTimeLiveDataProvider mode 2 to detailsResult's value.
     */
    public final MutableLiveData<JSONObject> getCountLiveData() {
        return (MutableLiveData<JSONObject>) this.detailsResultProvider.getValue();
    }

    /**
     * Resolves through provider mode 0 to listResult, which callback mode 1 feeds.
     */
    public final MutableLiveData<JSONObject> getShiftLiveData() {
        return (MutableLiveData<JSONObject>) this.listResultProvider.getValue();
    }

    /**
     * Resolves through provider mode 1 to approvalResult, the target of getShiftDetails replies.
     */
    public final MutableLiveData<JSONObject> getReasonLiveData() {
        return (MutableLiveData<JSONObject>) this.approvalResultProvider.getValue();
    }

    /**
     * Resolves through provider mode 3 to submitResult, the target of submitRequest replies.
     */
    public final MutableLiveData<JSONObject> getSavedDataLiveData() {
        return (MutableLiveData<JSONObject>) this.submitResultProvider.getValue();
    }
}
