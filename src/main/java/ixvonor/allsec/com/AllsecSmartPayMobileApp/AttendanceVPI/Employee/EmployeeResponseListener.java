/*
 * Receives the replies of the employee manual correction requests and routes each one into one of
 * EmployeeViewModel's eight live data slots, chosen by variant. onResponse checks the
 * AuthenticationResponse block. When ResponseCode is "200", it posts either the whole reply or
 * only its RequestDetails; any other code goes to ScreenSteps, which may end in a logout through
 * SlidingDrawer. onError shows the message as a long toast whatever the variant. Because postValue
 * is used, the listener can run off the main thread while observers still receive values on it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.MutableLiveData;
import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance per request; the variant fixed at construction decides where a successful reply
 * goes.
 */
public final class EmployeeResponseListener implements ResponseListener2 {
    /**
     * Used for every toast, for the ScreenSteps call and for logout; EmployeeViewModel passes its
     * own context here.
     */
    public final Context context;
    // Selects which live data receives the response.
    public final int variant;
    /**
     * Owner of the slots; each slot's Lazy is forced on the first post into it.
     */
    public final EmployeeViewModel viewModel;

    public EmployeeResponseListener(EmployeeViewModel viewModel, Context context, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String detail) {
        // Every branch does the same thing, a long toast of message, and detail is never shown.
        switch (this.variant) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 5:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 6:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // Every case has the same shape and differs only in the target slot and in posting either
        // the whole reply or its RequestDetails. ResponseCode is compared as a string, so "200"
        // posts and any other value, such as "401", only reaches ScreenSteps.
        switch (this.variant) {
            // Posts the whole reply into loginState, the object getCancelLiveData returns;
            // deleteCurd uses this variant.
            case 0: {
                // Each getString throws JSONException if AuthenticationResponse or any of its
                // three keys is absent, and onResponse passes that exception on to its caller.
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                String responseMessage = auth.getString("ResponseMessage");
                String redirectScreen = auth.getString("RedirectScreen");
                // postValue hands the value to the main thread, and if several posts happen before
                // that runs, observers see only the last one.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.loginState.getValue()).postValue(response);
                    return;
                } else {
                    // The session ends through userLogout only when showMessageAndCheckRedirect
                    // returns true; otherwise the non-200 reply goes no further.
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
            // Posts the whole reply into orderState, which getStatusLiveData returns;
            // cancelRequest uses this variant.
            case 1: {
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                String responseMessage = auth.getString("ResponseMessage");
                String redirectScreen = auth.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.orderState.getValue()).postValue(response);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
            // Posts the whole reply into menuState, which getCancelReasonLiveData returns;
            // cancelManualCorrection uses this variant.
            case 2: {
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                String responseMessage = auth.getString("ResponseMessage");
                String redirectScreen = auth.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.menuState.getValue()).postValue(response);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
            // Posts only RequestDetails into employeeListState, which getSubmitLiveData returns;
            // getManualCorrectionData uses this variant.
            case 3: {
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                String responseMessage = auth.getString("ResponseMessage");
                String redirectScreen = auth.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // A 200 reply without RequestDetails throws here, and nothing is posted.
                    JSONObject details = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) this.viewModel.employeeListState.getValue()).postValue(details);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
            // Posts RequestDetails into countState, which getDashboardLiveData returns; the list
            // request of EmployeeRequestCallback case 0 uses this variant.
            case 4: {
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                String responseMessage = auth.getString("ResponseMessage");
                String redirectScreen = auth.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) this.viewModel.countState.getValue()).postValue(details);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
            // Posts the whole reply into summaryState, which getMessageLiveData returns;
            // submitmultipleManualCorrection uses this variant.
            case 5: {
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                String responseMessage = auth.getString("ResponseMessage");
                String redirectScreen = auth.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.summaryState.getValue()).postValue(response);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
            // Posts RequestDetails into holidayState, which getDeleteLiveData returns;
            // load_ActvityData uses this variant.
            case 6: {
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                String responseMessage = auth.getString("ResponseMessage");
                String redirectScreen = auth.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) this.viewModel.holidayState.getValue()).postValue(details);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
            // Covers variant 7 and any other value, posting RequestDetails into detailsState,
            // which getActivityLiveData returns; load_Status_Data uses 7.
            default: {
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                String responseMessage = auth.getString("ResponseMessage");
                String redirectScreen = auth.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) this.viewModel.detailsState.getValue()).postValue(details);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
