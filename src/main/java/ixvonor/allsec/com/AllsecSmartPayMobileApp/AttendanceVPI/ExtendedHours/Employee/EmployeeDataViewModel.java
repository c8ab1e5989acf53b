/*
 * Holds the session values of the system-generated extended hours screen and posts three kinds of
 * request to AppConstants.baseUrl plus extendedHoursPath. Each request is answered by an
 * EmployeeResponseHandler whose type picks the live data source. companyId, employeeId, sessionKey
 * and hostActivity are public fields with no setter here, so the screen must assign them before
 * the first request. hostActivity serves as both the ApiClient context and the handler's context.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import app.network2.ApiClient;

import common.AppConstants;

import org.json.JSONException;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONObject;
import kotlin.LazyKt;

public final class EmployeeDataViewModel extends ViewModel {
    public String companyId;
    public String employeeId;
    public ExtendedHours_SystemAutoGen hostActivity;
    /**
     * localRequest stores its date here before the request goes out.
     */
    public String requestDate;
    /**
     * Must be set by the caller before submitRequest; it is sent as is, with no session keys
     * added.
     */
    public JSONObject requestPayload;
    public String sessionKey;
    /**
     * Each ...LiveData lazy resolves through EmployeeLiveDataResolver to the source declared
     * beside it: cachedLiveData to cachedSource, pendingLiveData to pendingSource and
     * statusLiveData to statusSource.
     */
    public final Lazy cachedSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory19);
    public final Lazy cachedLiveData = LazyKt.lazy(new EmployeeLiveDataResolver(this, 4));
    public final Lazy pendingSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory16);
    public final Lazy pendingLiveData = LazyKt.lazy(new EmployeeLiveDataResolver(this, 1));
    public final Lazy draftSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory15);
    public final Lazy statusSource;
    public final Lazy statusLiveData;
    public final Lazy summarySource;
    public final Lazy detailSource;

    public EmployeeDataViewModel() {
        LazyKt.lazy(new EmployeeLiveDataResolver(this, 0));
        this.statusSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory20);
        this.statusLiveData = LazyKt.lazy(new EmployeeLiveDataResolver(this, 5));
        this.summarySource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory17);
        LazyKt.lazy(new EmployeeLiveDataResolver(this, 2));
        this.detailSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory18);
        LazyKt.lazy(new EmployeeLiveDataResolver(this, 3));
    }

    /** The session part of every request body. */
    private JSONObject sessionBody(String moduleId, String subModuleId) {
        // A fresh object, so accumulate adds each key once. A JSONException is printed and the
        // partial body is still returned.
        JSONObject body = new JSONObject();
        try {
            body.accumulate("moduleId", moduleId);
            body.accumulate("subModuleId", subModuleId);
            body.accumulate("employeeId", this.employeeId);
            body.accumulate("companyId", this.companyId);
            body.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /** The dates with system-generated entries; the reply goes to cachedSource (handler type 1). */
    public final void clientRequest() {
        new ApiClient(this.hostActivity).postPinChange(AppConstants.baseUrl + AppConstants.extendedHoursPath,
                sessionBody("1", "6"), new EmployeeResponseHandler(this, this.hostActivity, 1));
    }

    /** The entries of one date; the reply goes to pendingSource (handler type 0). */
    public final void localRequest(String date) {
        // Module "2", sub-module "0", plus D_Date; the date is kept in requestDate before sending.
        this.requestDate = date;
        JSONObject body = sessionBody("2", "0");
        try {
            body.accumulate("D_Date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this.hostActivity).postPinChange(AppConstants.baseUrl + AppConstants.extendedHoursPath,
                body, new EmployeeResponseHandler(this, this.hostActivity, 0));
    }

    /** Sends requestPayload, one selected entry; the reply goes to statusSource (handler type 2). */
    public final void submitRequest() {
        new ApiClient(this.hostActivity).postPinChange(AppConstants.baseUrl + AppConstants.extendedHoursPath,
                this.requestPayload, new EmployeeResponseHandler(this, this.hostActivity, 2));
    }
}
