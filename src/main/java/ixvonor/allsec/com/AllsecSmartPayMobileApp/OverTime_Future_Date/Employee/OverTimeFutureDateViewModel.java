/*
 * Holds the employee's session values and the current request, sends the planned-overtime screen's
 * network requests, and exposes the replies as lazily created MutableLiveData. Requests go through
 * ApiClient with an AuthResponseCallback2 or an inline listener, and successful replies are posted
 * into one of four result LiveData; the holder Lazies give callers the same instances through
 * LiveDataGetter2. The session fields and activity are public and must be set before requestCount,
 * requestAttendanceDate or saveRequest runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.AppConstants;
import app.network2.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class OverTimeFutureDateViewModel extends ViewModel {
    /**
     * employeeId, companyId, sessionKey, mobileUserId and role go into every request sent from
     * here. requestAttendanceDate rejects a null one by name; sessionPayload adds them without
     * that check.
     */
    public String employeeId;
    public String companyId;
    public String role;
    public String sessionKey;
    public String mobileUserId;
    public JSONObject profileJson;
    /**
     * requestId and attendanceDate hold the last values passed to requestAttendanceDate, or the
     * reqId set by the setup handler.
     */
    public String requestId;
    public String attendanceDate;
    /**
     * The screen used as the context for ApiClient and for the callbacks; requestAttendanceDate
     * throws NullPointerException when it is unset.
     */
    public OverTime_FutureDate_NewRequest activity;

    /**
     * Each result pair shares one instance. The plain Lazy creates the MutableLiveData from a
     * LiveDataFactory, and the holder Lazy returns that same object through LiveDataGetter2, so a
     * post made through one reaches observers of the other.
     */
    public final Lazy saveResultLazy;
    public final Lazy saveResultHolderLazy;
    public final Lazy submitResultLazy;
    public final Lazy submitResultHolderLazy;
    public final Lazy validationResultLazy;
    public final Lazy validationResultHolderLazy;
    public final Lazy detailsResultLazy;
    public final Lazy detailsResultHolderLazy;

    public OverTimeFutureDateViewModel() {
        this.saveResultLazy = LazyKt.lazy(LiveDataFactory.liveDataFactory9);
        // Each LiveDataGetter2 id here names the same result as the field it initialises, using
        // that class's own numbering.
        this.saveResultHolderLazy = LazyKt.lazy(new LiveDataGetter2(this, 2));
        this.submitResultLazy = LazyKt.lazy(LiveDataFactory.liveDataFactory10);
        this.submitResultHolderLazy = LazyKt.lazy(new LiveDataGetter2(this, 0));
        this.validationResultLazy = LazyKt.lazy(LiveDataFactory.liveDataFactory11);
        this.validationResultHolderLazy = LazyKt.lazy(new LiveDataGetter2(this, 3));
        this.detailsResultLazy = LazyKt.lazy(LiveDataFactory.liveDataFactory12);
        this.detailsResultHolderLazy = LazyKt.lazy(new LiveDataGetter2(this, 1));
    }

    /**
     * The unchecked cast only retypes the raw Lazy; the LiveData itself is created on the first
     * getValue.
     */
    @SuppressWarnings("unchecked")
    public final Lazy<MutableLiveData<JSONObject>> getSaveResultHolder() {
        return this.saveResultHolderLazy;
    }

    @SuppressWarnings("unchecked")
    public final Lazy<MutableLiveData<JSONObject>> getSubmitResultHolder() {
        return this.submitResultHolderLazy;
    }

    @SuppressWarnings("unchecked")
    public final Lazy<MutableLiveData<JSONObject>> getValidationResultHolder() {
        return this.validationResultHolderLazy;
    }

    @SuppressWarnings("unchecked")
    public final Lazy<MutableLiveData<JSONObject>> getDetailsResultHolder() {
        return this.detailsResultHolderLazy;
    }

    /**
     * The date and requestId are stored first because the payload is built from the fields, not
     * from the parameters. The call sends moduleId "2" and subModuleId "4" to
     * GET_REQ_DETAIL_DYN_API, and a 200 reply reaches detailsResult through AuthResponseCallback2
     * id 2.
     */
    public final void requestAttendanceDate(String date, String requestId) {
        this.attendanceDate = date;
        this.requestId = requestId;

        OverTime_FutureDate_NewRequest activity = this.activity;
        Intrinsics.checkNotNull(activity);

        String url = AppConstants.baseUrl + AppConstants.GET_REQ_DETAIL_DYN_API;
        JSONObject payload = new JSONObject();
        activity.getResources().getString(R.string.language_prefix);
        try {
            payload.accumulate("moduleId", "2");
            payload.accumulate("subModuleId", "4");
            String employeeId = this.employeeId;
            // A null field throws Kotlin's UninitializedPropertyAccessException with the field's
            // name; the JSONException catch below does not catch it, so no request is sent.
            if (employeeId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                throw null;
            }
            payload.accumulate("employeeId", employeeId);
            String companyId = this.companyId;
            if (companyId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                throw null;
            }
            payload.accumulate("companyId", companyId);
            String sessionKey = this.sessionKey;
            if (sessionKey == null) {
                Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                throw null;
            }
            payload.accumulate("SessionKey", sessionKey);
            String mobileUserId = this.mobileUserId;
            if (mobileUserId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
                throw null;
            }
            payload.accumulate("userCode", mobileUserId);
            String role = this.role;
            if (role == null) {
                Intrinsics.throwUninitializedPropertyAccessException("Role");
                throw null;
            }
            payload.accumulate("role", role);
            String currentRequestId = this.requestId;
            if (currentRequestId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reqId");
                throw null;
            }
            payload.accumulate("requestId", currentRequestId);
            String currentAttendanceDate = this.attendanceDate;
            if (currentAttendanceDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("date");
                throw null;
            }
            payload.accumulate("attendanceDate", currentAttendanceDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        (new ApiClient(activity)).sendRequest(url, payload, new AuthResponseCallback2(this, activity, 2));
    }

    /**
     * Builds the shared session payload; requestCount passes moduleId "1".
     */
    private JSONObject sessionPayload(String moduleId) {
        JSONObject payload = new JSONObject();
        try {
            payload.accumulate("moduleId", moduleId);
            payload.accumulate("companyId", this.companyId);
            payload.accumulate("employeeId", this.employeeId);
            payload.accumulate("SessionKey", this.sessionKey);
            payload.accumulate("userCode", this.mobileUserId);
            payload.accumulate("role", this.role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    /**
     * Setup of the request form (date format, field config, projects, reasons); the reply is read
     * by the screen's setup handler, NewRequestResponseHandler 0.
     */
    public final void requestCount() {
        // The activity is read once into a final local, so the anonymous listener keeps this
        // screen even if the field changes later.
        final OverTime_FutureDate_NewRequest activity = this.activity;
        (new ApiClient(activity)).sendRequest(AppConstants.baseUrl + AppConstants.plannedOvertimeRequestPath, sessionPayload("1"),
                new selectedValues.ResponseListener2() {
                    @Override
                    public void onResponse(JSONObject response) throws JSONException {
                        // Same code check as AuthResponseCallback2, but a 200 reply goes straight
                        // to setup handler 0 instead of being posted to a LiveData, so the form is
                        // configured inside this callback.
                        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                        if (authResponse.getString("ResponseCode").equals("200")) {
                            new NewRequestResponseHandler(activity, 0).invoke(response);
                        } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(activity, authResponse.getString("ResponseMessage"), 1,
                                authResponse.getString("RedirectScreen"), "Login")) {
                            new SlidingDrawer().userLogout(activity);
                        }
                    }

                    @Override
                    public void onError(String message, String title) {
                        // A failure only shows a long toast; nothing is posted.
                        android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_LONG).show();
                    }
                });
    }

    /** Saves the request, or submits it when it carries submitStatus; the reply goes to saveResult or submitResult. */
    public final void saveRequest(JSONObject profileJson) {
        // The payload is kept as profileJson. Only the presence of submitStatus counts, not its
        // value: with it the callback uses id 1 and submitResult, and without it id 0 and
        // saveResult.
        this.profileJson = profileJson;
        (new ApiClient(activity)).sendRequest(AppConstants.baseUrl + AppConstants.plannedOvertimeRequestPath, profileJson,
                new AuthResponseCallback2(this, activity, profileJson.has("submitStatus") ? 1 : 0));
    }
}
