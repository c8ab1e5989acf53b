/*
 * Receives the result of one network call for the planned overtime screen and routes it by type
 * number. A failure is shown as a long toast. A success is first checked through its
 * AuthenticationResponse block, and then the whole response is posted to one of the view model's
 * live data. The view model builds this callback with type 0 for plan details and 3 for date
 * details, and the response handler builds it with type 2. A code other than 200 is handed to
 * ScreenSteps, and a true result from ScreenSteps triggers a logout through SlidingDrawer.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class PlannedOvertimeCallback implements ResponseListener2 {
    // Selects which live data receives a successful response.
    public final int type;
    public final PlannedOvertimeViewModel3 viewModel;
    public final Context context;

    /**
     * The request screen doubles as the Context used for toasts, for ScreenSteps and for logout.
     */
    public PlannedOvertimeCallback(PlannedOvertimeViewModel3 viewModel3, PlannedOvertimeRequest_NewRequest requestScreen, int type) {
        this.type = type;
        this.viewModel = viewModel3;
        this.context = requestScreen;
    }

    /**
     * The message is shown the same way for every type. Nothing is posted to live data, so
     * observers see no change after a failed call.
     */
    @Override
    public final void onError(String message, String errorDetail) {
        switch (this.type) {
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
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * Each branch needs a non-null response with an AuthenticationResponse object holding
     * ResponseCode, ResponseMessage and RedirectScreen. A null response fails
     * Intrinsics.checkNotNull with a NullPointerException, and a missing key throws JSONException
     * to the caller. The code is compared as a string, so ResponseCode "200" counts as success and
     * any other text, such as "401", takes the message and redirect path.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.type) {
            // Type 0, used for plan details, posts the full response to employeeDetailsLiveData,
            // not only its AuthenticationResponse part.
            case 0: {
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // postValue can be called off the main thread; observers receive the value later
                // on the main thread. Any other code goes to showMessageAndCheckRedirect with the message and redirect
                // screen, and userLogout runs only when that returns true.
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.employeeDetailsLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            // Type 1 posts to shiftDetailsLiveData, whereas in LiveDataGetter2 the number 1
            // selects requestDetailsLiveData and 3 selects shift details.
            case 1: {
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.shiftDetailsLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            // Type 2, used by the response handler for a request id other than "0", posts to
            // requestDetailsLiveData. The same non-200 and logout path as type 0 follows.
            case 2: {
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.requestDetailsLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            // Type 3, used by the date-details call, posts to validationLiveData.
            case 3: {
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.validationLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            // Every other type number lands here and posts to saveResultLiveData.
            default: {
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.saveResultLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
        }
    }
}
