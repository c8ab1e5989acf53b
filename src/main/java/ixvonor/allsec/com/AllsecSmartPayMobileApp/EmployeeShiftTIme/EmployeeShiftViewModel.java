/*
 * Holds the session values for the employee shift screen, builds JSON requests for the employee
 * calendar service and exposes the replies as LiveData. initialize must run before any request.
 * send reads the context through getContext, which fails when it is unset, and every request
 * carries the stored session fields. Each request is posted with a LoginResponseHandler whose kind
 * routes a "200" reply into primaryLiveData (kind 0, shift rows) or secondaryLiveData (kind 1,
 * periods). The holder getters return those same objects through LiveDataProvider.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;

import runtime.RuntimeHelpers;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmployeeShiftViewModel extends ViewModel {
    public Context appContext;
    public String firstValue;
    public String fourthValue;
    public String fifthValue;
    public String sixthValue;
    public String secondValue;
    public String thirdValue;

    /**
     * The holder lazies resolve to the very objects these lazies create. Posting to
     * secondaryLiveData or primaryLiveData therefore reaches observers of the matching holder.
     */
    public final Lazy secondaryLiveData = RuntimeHelpers.lazy(LiveDataFactory.secondaryFactory);
    public final Lazy secondaryLiveDataHolderLazy = RuntimeHelpers.lazy(new LiveDataProvider(this, 1));
    public final Lazy primaryLiveData = RuntimeHelpers.lazy(LiveDataFactory.primaryFactory);
    public final Lazy primaryLiveDataHolderLazy = RuntimeHelpers.lazy(new LiveDataProvider(this, 0));

    public final Context getContext() {
        Context context = this.appContext;
        if (context != null) {
            return context;
        }
        // Reached when a request is sent before initialize has set the context; the label names
        // the property mcontext.
        RuntimeHelpers.throwUninitializedProperty("mcontext");
        throw null;
    }

    /**
     * The shift periods, as the screen observes them (posted by LoginResponseHandler kind 1).
     */
    public final LiveData<JSONObject> getSecondaryLiveDataHolder() {
        return (LiveData<JSONObject>) secondaryLiveDataHolderLazy.getValue();
    }

    /**
     * The shift rows of one period, as the screen observes them (posted by LoginResponseHandler
     * kind 0).
     */
    public final LiveData<JSONObject> getPrimaryLiveDataHolder() {
        return (LiveData<JSONObject>) primaryLiveDataHolderLazy.getValue();
    }

    /**
     * The session values the requests send: employee, company, session key and mobile user.
     */
    public final void initialize(String employeeId, String companyId, String sessionKey, String userCode, Context context) {
        this.firstValue = employeeId;
        this.secondValue = companyId;
        this.thirdValue = sessionKey;
        this.fourthValue = userCode;
        this.appContext = context;
    }

    /**
     * Asks for the shift periods (sub-module "1"); the reply goes to the period list.
     */
    public final void getShiftData(String subModuleId) {
        send(newRequest(subModuleId), 1);
    }

    /**
     * Asks for the shifts from fromDate to toDate (sub-module "2"); the reply goes to the shift
     * rows.
     */
    public final void getAttendanceData(String subModuleId, String fromDate, String toDate) {
        this.fifthValue = fromDate;
        this.sixthValue = toDate;
        JSONObject request = newRequest(subModuleId);
        try {
            // accumulate acts like put on a key that is not yet present. newRequest never sets
            // fromDate or toDate, so each ends up as a single string rather than an array.
            request.accumulate("fromDate", fromDate);
            request.accumulate("toDate", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(request, 0);
    }

    /**
     * Every request shares these five fields. A JSONException is only printed, and the partly
     * filled object is still returned and sent.
     */
    private JSONObject newRequest(String subModuleId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("subModuleId", subModuleId);
            request.accumulate("employeeId", firstValue);
            request.accumulate("companyId", secondValue);
            request.accumulate("SessionKey", thirdValue);
            request.accumulate("mobileUserId", fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    private void send(JSONObject request, int kind) {
        Context context = getContext();
        String url = AppConstants.baseUrl + AppConstants.employeeCalendarServicePath;
        // A new ApiClient is made for each call. The kind given here decides which LiveData the
        // reply lands in: 0 for attendance rows, 1 for shift periods.
        new ApiClient(context).postPinChange(url, request, new LoginResponseHandler(this, context, kind));
    }
}
