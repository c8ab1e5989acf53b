package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.network2.ApiClient;
import common.AppConstants;

/**
 * Its Strings and requestDetails are not initialised, so they stay null until set, unlike the
 * empty defaults in EmployeeViewModel.
 */
public final class ManualCorrectionViewModel extends ViewModel {
    public String employeeId;
    public String fromDate;
    public String toDate;
    public ManualCorrection_Request requestScreen;
    public final Lazy resultLiveData;
    public final Lazy resultSupplier;
    public final Lazy submitLiveData;
    public final Lazy submitSupplier;
    public final Lazy cancelLiveDataState;
    public final Lazy cancelSupplier;
    public String sessionKey;
    public String companyId;
    public String filterKey;
    public JSONObject requestDetails;
    public String role;
    public String mobileUserId;
    public String AttDate;
    public String RectificationId;

    public ManualCorrectionViewModel() {
        this.resultLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_3);
        // Each supplier Lazy returns the value of the state Lazy just above it.
        this.resultSupplier = LazyKt.lazy(new RequestLiveDataSupplier(this, 0));
        this.submitLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_4);
        this.submitSupplier = LazyKt.lazy(new RequestLiveDataSupplier(this, 1));
        this.cancelLiveDataState = LazyKt.lazy(LiveDataFactory.FACTORY_0);
        this.cancelSupplier = LazyKt.lazy(new RequestLiveDataSupplier(this, 2));
    }

    @SuppressWarnings("unchecked")
    public final Lazy<MutableLiveData<JSONObject>> getResultSupplier() {
        return this.resultSupplier;
    }

    @SuppressWarnings("unchecked")
    public final Lazy<MutableLiveData<JSONObject>> getSubmitSupplier() {
        return this.submitSupplier;
    }

    @SuppressWarnings("unchecked")
    public final Lazy<MutableLiveData<JSONObject>> getCancelSupplier() {
        return this.cancelSupplier;
    }

    /**
     * Session values and the screen; they must be set before any request is made.
     */
    public final void setParams(String employeeId, String companyId, String role, String mobileUserId,
            String sessionKey, ManualCorrection_Request requestScreen) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.role = role;
        this.mobileUserId = mobileUserId;
        this.sessionKey = sessionKey;
        this.requestScreen = requestScreen;
    }

    public final void setRequestDetails(JSONObject requestDetails) {
        this.requestDetails = requestDetails;
    }

    /**
     * Loads the reason and shift lists of the form. Module 2 of the manual correction service:
     * the list is module 1, save and submit module 3 and cancel module 10. The response goes to
     * the result live data.
     */
    public final void ManualCorrectionDropdowns() {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "2");
            request.accumulate("employeeId", this.employeeId);
            request.accumulate("companyId", this.companyId);
            request.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this.requestScreen).postJson(AppConstants.BASE_URL + AppConstants.MANUAL_CORRECTION_URL, request,
                new ManualCorrectionResponseListener(this, this.requestScreen, 0));
    }

    /**
     * Sends the save or submit body set by setRequestDetails; the response goes to the cancel
     * live data (the form's details answer into the submit live data).
     */
    public final void checkPinSubmit() {
        new ApiClient(this.requestScreen).postJson(AppConstants.BASE_URL + AppConstants.MANUAL_CORRECTION_URL,
                this.requestDetails, new ManualCorrectionResponseListener(this, this.requestScreen, 2));
    }
}
