/*
 * Holds the session, identity and period fields for a credit card dashboard and sends its
 * dashboard requests. Each request is a JSON body built from the identity fields and passed to
 * ApiClient together with a DashboardResponseListener. The listener's kind decides which lazily
 * created MutableLiveData receives the reply's RequestDetails. The period fields are written from
 * outside, by DashboardResponseParser, before the period-dependent request goes out. context must
 * be assigned before any call, because both the request and the listener's toasts use it.
 */
package app.callbacks;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.LazyKt;

public final class CreditCardDashboardViewModel extends ViewModel {
    /**
     * Nothing in this class assigns context; a caller must set it before post runs.
     */
    public Context context;
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String userCode;
    public String fromMonth;
    public String toMonth;
    public String fromYear;
    public String toYear;
    /**
     * Each Lazy creates its MutableLiveData on the first getValue. The matching ...Provider field
     * wraps a DashboardLiveDataProvider, which reads this field back, so both fields end up
     * holding one shared LiveData instance.
     */
    public final Lazy headerLiveData;
    public final Lazy summaryLiveData;
    public final Lazy<MutableLiveData<JSONObject>> summaryLiveDataProvider;
    public final Lazy loginLiveData;
    public final Lazy<MutableLiveData<JSONObject>> loginLiveDataProvider;
    public final Lazy detailsLiveData;
    public final Lazy<MutableLiveData<JSONObject>> detailsLiveDataProvider;

    public CreditCardDashboardViewModel() {
        // Identity and period fields start as empty strings; callers assign them before the
        // requests that read them.
        this.sessionKey = "";
        this.companyId = "";
        this.employeeId = "";
        this.userCode = "";
        this.fromMonth = "";
        this.toMonth = "";
        this.fromYear = "";
        this.toYear = "";
        this.headerLiveData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_2);
        // the header provider is created but not kept
        LazyKt.lazy(new DashboardLiveDataProvider(this, 2));
        this.summaryLiveData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_3);
        this.summaryLiveDataProvider = LazyKt.lazy(new DashboardLiveDataProvider(this, 3));
        this.loginLiveData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_0);
        this.loginLiveDataProvider = LazyKt.lazy(new DashboardLiveDataProvider(this, 0));
        this.detailsLiveData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_1);
        this.detailsLiveDataProvider = LazyKt.lazy(new DashboardLiveDataProvider(this, 1));
    }

    private void post(String moduleId, int kind) {
        JSONObject request = new JSONObject();
        try {
            // accumulate adds the key, or turns an existing value into an array. On this fresh
            // object each key is added only once, so these calls behave like put.
            request.accumulate("moduleId", moduleId);
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("userCode", userCode);
            request.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // A JSONException is only logged, and the request is still sent with whatever keys
            // were added before the failure.
            e.printStackTrace();
        }
        // The listener kind picks the target: 0 goes to loginLiveData, 1 to summaryLiveData, and
        // any other value to detailsLiveData.
        new ApiClient(context).post(AppConstants.baseUrl + AppConstants.CC_DASHBOARD_METHOD, request,
                new DashboardResponseListener(this, context, kind));
    }

    /** Loads the periods and the employee header; the reply goes to detailsLiveData. */
    public final void callModules() {
        // Kind 2 has no case of its own in DashboardResponseListener.onResponse, so it falls to
        // the default branch.
        post("1", 2);
    }

    /** Loads the approvers; the reply goes to summaryLiveData. */
    public final void callSummary() {
        post("3", 1);
    }
}
