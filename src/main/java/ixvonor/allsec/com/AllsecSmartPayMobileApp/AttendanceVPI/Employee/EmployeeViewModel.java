/*
 * Holds the employee's session values and sends the manual correction list, bulk submit, cancel,
 * delete, activity and status requests. Each request method builds a body from the shared fields
 * through request. post then sends it with an EmployeeResponseListener whose variant picks the
 * live data slot for a successful reply. Eight Lazy slots hold the live data, and eight alias
 * Lazies reach the same objects through LiveDataSupplier, so the screen can observe an alias while
 * the listener posts into the slot. context and the session fields must be set before any request.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmployeeViewModel extends ViewModel {
    /**
     * Builds each ApiClient and is passed to each listener for toasts and logout. It is read per
     * request, so replacing it affects only later calls.
     */
    public Context context;
    /**
     * The eight slots the listener posts into; none is created until its first getValue.
     */
    public final Lazy loginState;
    public final Lazy menuState;
    public final Lazy orderState;
    public final Lazy employeeListState;
    public final Lazy countState;
    public final Lazy summaryState;
    public final Lazy detailsState;
    public final Lazy holidayState;
    /**
     * Alias Lazies: each getValue returns its slot's own object and forces the slot if needed, so
     * no second live data is ever made.
     */
    public final Lazy submitLiveDataLazy;
    public final Lazy cancelReasonLiveDataLazy;
    public final Lazy statusLiveDataLazy;
    public final Lazy cancelLiveDataLazy;
    public final Lazy dashboardLiveDataLazy;
    public final Lazy messageLiveDataLazy;
    public final Lazy activityLiveDataLazy;
    public final Lazy deleteLiveDataLazy;
    /**
     * These fields are read each time a body is built, so a value set after a request has no
     * effect on that request.
     */
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public String filterKey = "";
    public String fromDate = "";
    public String toDate = "";
    public String status = "";
    public String startIndex = "0";
    public String endIndex = "0";
    public String remarks = "";
    public String reason = "";
    public String mobileUserId = "";

    /**
     * The order of the aliases does not matter, because each supplier keeps this view model and
     * looks up its slot only when first read.
     */
    public EmployeeViewModel() {
        this.loginState = LazyKt.lazy(LiveDataFactory.FACTORY_0);
        this.menuState = LazyKt.lazy(LiveDataFactory.FACTORY_1);
        this.orderState = LazyKt.lazy(LiveDataFactory.FACTORY_2);
        this.employeeListState = LazyKt.lazy(LiveDataFactory.FACTORY_3);
        this.countState = LazyKt.lazy(LiveDataFactory.FACTORY_4);
        this.summaryState = LazyKt.lazy(LiveDataFactory.FACTORY_0);
        this.detailsState = LazyKt.lazy(LiveDataFactory.FACTORY_1);
        this.holidayState = LazyKt.lazy(LiveDataFactory.FACTORY_2);
        // Each alias resolves through a LiveDataSupplier variant: submitLiveData gives
        // employeeListState, cancelReasonLiveData menuState, statusLiveData orderState,
        // cancelLiveData loginState, dashboardLiveData countState, messageLiveData summaryState,
        // activityLiveData detailsState and deleteLiveData holidayState.
        this.submitLiveDataLazy = LazyKt.lazy(new LiveDataSupplier(this, 3));
        this.cancelReasonLiveDataLazy = LazyKt.lazy(new LiveDataSupplier(this, 1));
        this.statusLiveDataLazy = LazyKt.lazy(new LiveDataSupplier(this, 2));
        this.cancelLiveDataLazy = LazyKt.lazy(new LiveDataSupplier(this, 0));
        this.dashboardLiveDataLazy = LazyKt.lazy(new LiveDataSupplier(this, 4));
        this.messageLiveDataLazy = LazyKt.lazy(new LiveDataSupplier(this, 5));
        this.activityLiveDataLazy = LazyKt.lazy(new LiveDataSupplier(this, 7));
        this.deleteLiveDataLazy = LazyKt.lazy(new LiveDataSupplier(this, 6));
    }

    /** The screen's names for the tab's status and dates: the same fields the requests send. */
    public final String getStatusCode() {
        return status;
    }

    /**
     * The setters write the same fields that request bodies read; for example, setStatusCode
     * changes the status sent by the list request in EmployeeRequestCallback.
     */
    public final void setStatusCode(String statusCode) {
        this.status = statusCode;
    }

    public final String getFromDateStr() {
        return fromDate;
    }

    public final void setFromDateStr(String fromDateStr) {
        this.fromDate = fromDateStr;
    }

    public final String getToDateStr() {
        return toDate;
    }

    public final void setToDateStr(String toDateStr) {
        this.toDate = toDateStr;
    }

    private static MutableLiveData<JSONObject> liveData(Lazy lazy) {
        // Unchecked cast; the first call creates the alias and, if needed, its slot.
        return (MutableLiveData<JSONObject>) lazy.getValue();
    }

    public final MutableLiveData<JSONObject> getSubmitLiveData() { return liveData(submitLiveDataLazy); }
    public final MutableLiveData<JSONObject> getDashboardLiveData() { return liveData(dashboardLiveDataLazy); }
    public final MutableLiveData<JSONObject> getCancelLiveData() { return liveData(cancelLiveDataLazy); }
    public final MutableLiveData<JSONObject> getDeleteLiveData() { return liveData(deleteLiveDataLazy); }
    public final MutableLiveData<JSONObject> getActivityLiveData() { return liveData(activityLiveDataLazy); }
    public final MutableLiveData<JSONObject> getStatusLiveData() { return liveData(statusLiveDataLazy); }
    public final MutableLiveData<JSONObject> getCancelReasonLiveData() { return liveData(cancelReasonLiveDataLazy); }
    public final MutableLiveData<JSONObject> getMessageLiveData() { return liveData(messageLiveDataLazy); }

    private JSONObject request(String subModuleId) {
        // The base body shared by every request here: moduleId is always 1 and userCode carries
        // mobileUserId. Errors from accumulate are printed, and the body is returned as built so
        // far.
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "1");
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("userCode", mobileUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /** Posts to the manual-correction requests; variant picks the live data of the reply. */
    private void post(JSONObject request, int variant) {
        // A new ApiClient is made on context for each call, and the listener gets that same
        // context.
        new ApiClient(context).postRequest(AppConstants.baseUrl + AppConstants.MANUAL_CORRECTION_URL, request,
                new EmployeeResponseListener(this, context, variant));
    }

    private JSONObject request(String subModuleId, String key, String value) {
        // Adds one key to the base body; for example, request("6", "requestId", "42") gives
        // moduleId 1, subModuleId 6, the session fields and requestId 42.
        JSONObject request = request(subModuleId);
        try {
            request.accumulate(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /** The date format; its handler then asks for the list (into dashboardLiveData). */
    public final void getManualCorrectionData() {
        // Submodule 1 adds no extra key, and listener variant 3 posts only the RequestDetails of
        // the reply.
        post(request("1"), 3);
    }

    /** Submits the comma-separated request ids; the ValidationInfo reaches messageLiveData. */
    public final void submitmultipleManualCorrection(String requestIds) {
        // All the ids travel as one string value under requestId, with submodule 3.
        post(request("3", "requestId", requestIds), 5);
    }

    /** The request's details for the cancel reason popup; they reach cancelReasonLiveData. */
    public final void cancelManualCorrection(String requestId, String date) {
        JSONObject request = request("4", "requestId", requestId);
        try {
            // The date is sent as given, with no format check here.
            request.accumulate("D_Date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, 2);
    }

    /** Cancels the request with the reason typed; the ValidationInfo reaches statusLiveData. */
    public final void cancelRequest(String requestId, String reason) {
        // The reason is stored on the view model as well as sent in the body.
        this.reason = reason;
        JSONObject request = request("5", "requestId", requestId);
        try {
            request.accumulate("reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, 1);
    }

    /** Deletes a saved request; the ActionStatus reaches cancelLiveData. */
    public final void deleteCurd(String requestId) {
        // Submodules 6, 7 and 8 differ only in subModuleId and listener variant.
        post(request("6", "requestId", requestId), 0);
    }

    /** The request's activity history; the table reaches deleteLiveData. */
    public final void load_ActvityData(String requestId) {
        post(request("7", "requestId", requestId), 6);
    }

    /** The request's approval status; the table reaches activityLiveData. */
    public final void load_Status_Data(String requestId) {
        post(request("8", "requestId", requestId), 7);
    }
}
