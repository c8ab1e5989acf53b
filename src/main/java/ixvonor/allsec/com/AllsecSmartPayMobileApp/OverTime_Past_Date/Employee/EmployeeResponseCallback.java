/*
 * Receives replies to the employee view model's API calls. When
 * AuthenticationResponse.ResponseCode is 200, the whole reply is posted to the view model's
 * primary live data for kind 0, or to its secondary live data for any other kind. Other codes show
 * the server message and may log the user out. Errors only show a toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/**
 * Response listener for EmployeeViewModel requests; posts successful responses
 * to the view model's live data selected by kind.
 */
public final class EmployeeResponseCallback implements ResponseListener2 {
    /**
     * EmployeeResponseHandler passes 0 for its details request.
     */
    public final int kind;
    public final EmployeeViewModel viewModel;
    public final Context context;

    public EmployeeResponseCallback(EmployeeViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Both kinds behave the same: the first argument is shown as a long toast, and the second is
     * unused.
     */
    @Override
    public final void onError(String error, String message) {
        Context ctx = context;
        switch (kind) {
            case 0: Toast.makeText(ctx, error, Toast.LENGTH_LONG).show(); break;
            default: Toast.makeText(ctx, error, Toast.LENGTH_LONG).show(); break;
        }
    }

    /**
     * Throws JSONException when AuthenticationResponse, or any of its three string fields, is
     * missing; nothing is posted in that case.
     */
    @Override
    public final void onResponse(JSONObject result) throws JSONException {
        EmployeeViewModel vm = viewModel;
        Context ctx = context;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(result, "response");
                JSONObject authenticationResponse = result.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");
                // The code is compared as text, so only the exact string 200 counts as success.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) vm.primaryLiveData.getValue()).postValue(result);
                } else {
                    // When showMessageAndCheckRedirect returns true, given the message,
                    // RedirectScreen and the literal Login, the user is logged out through
                    // SlidingDrawer.
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(ctx);
                    }
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(result, "response");
                JSONObject authenticationResponse = result.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");
                // postValue may be called from any thread. Observers receive the value on the main
                // thread, and if several posts arrive before that runs, only the last is
                // delivered.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) vm.secondaryLiveData.getValue()).postValue(result);
                } else {
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(ctx);
                    }
                }
                break;
            }
        }
    }
}
