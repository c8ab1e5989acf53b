/*
 * Handles the reply to a network request made with ApiRequest. onResponse reads the
 * AuthenticationResponse block, and on a "200" code it posts the whole reply into one of
 * PlannedOvertimeViewModel's two live data holders, chosen by the index given at construction. On
 * any other code it passes the message and redirect screen to
 * ScreenSteps.showMessageAndCheckRedirect and logs the user out through SlidingDrawer when that
 * call returns true. onError shows the error text as a long toast.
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

public final class AuthResponseListener implements ResponseListener2 {
    /**
     * Picks the branch in both callbacks: 0 routes success to primaryLiveData, and every other
     * value routes it to secondaryLiveData. RequestDetailsHandler builds this listener with 0.
     */
    public final int index;
    public final PlannedOvertimeViewModel viewModel;
    /**
     * Used for the toasts and passed on to the message and logout calls.
     */
    public final Context context;

    public AuthResponseListener(PlannedOvertimeViewModel viewModel, Context context, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Both branches show errorResponse as a long toast, whatever the index.
     */
    @Override
    public final void onError(String errorResponse, String exceptio) {
        int index = this.index;
        Context context = this.context;
        switch (index) {
            case 0:
                Toast.makeText(context, errorResponse, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, errorResponse, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A missing AuthenticationResponse, ResponseCode, ResponseMessage or RedirectScreen key makes
     * getJSONObject or getString throw JSONException, which leaves this method before anything is
     * posted.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int index = this.index;
        Context context = this.context;
        PlannedOvertimeViewModel viewModel = this.viewModel;
        switch (index) {
            case 0:
                JSONObject jsnobjAuth = response.getJSONObject("AuthenticationResponse");
                String responseCode = jsnobjAuth.getString("ResponseCode");
                String responseMessage = jsnobjAuth.getString("ResponseMessage");
                String redirectScreen = jsnobjAuth.getString("RedirectScreen");
                // The code is compared as text, so a JSON number 200 still matches after
                // getString, while "201" or "" takes the message path. The full response is
                // posted, not just the AuthenticationResponse block, so observers read their own
                // keys from the top-level object.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) viewModel.primaryLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // Reached only when showMessageAndCheckRedirect returns true for the "Login"
                    // target; otherwise the method just returns after that call.
                    new SlidingDrawer().userLogout(context);
                }
                return;
            default:
                // Same checks as index 0, but a successful reply lands in secondaryLiveData.
                JSONObject jsonObjectAuth = response.getJSONObject("AuthenticationResponse");
                String responseCode2 = jsonObjectAuth.getString("ResponseCode");
                String responseMessage2 = jsonObjectAuth.getString("ResponseMessage");
                String redirectScreen2 = jsonObjectAuth.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode2, "200")) {
                    ((MutableLiveData) viewModel.secondaryLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage2, 1, redirectScreen2, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
        }
    }
}
