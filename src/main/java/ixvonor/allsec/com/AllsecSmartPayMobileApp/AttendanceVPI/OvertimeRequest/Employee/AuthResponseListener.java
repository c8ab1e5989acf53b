/*
 * Handles replies to the overtime-details POST requests and routes each one by the kind given at
 * construction. Kind 0 sends a successful reply to the view model's primaryLiveData, and every
 * other kind sends it to secondaryLiveData. A reply counts as a success only when
 * AuthenticationResponse.ResponseCode is the string "200". Otherwise the response message and
 * redirect screen go to ScreenSteps.showMessageAndCheckRedirect, and the user is logged out
 * through SlidingDrawer when that call returns true. Errors show the message as a long toast for
 * every kind.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import kotlin.jvm.internal.Intrinsics;
import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthResponseListener implements ResponseListener2 {
    /**
     * Chooses the LiveData target in onResponse: 0 means primary and any other value means
     * secondary. OvertimeRequestViewModel.firstAPI passes 1, and the eligibility follow-up in
     * OvertimeDetailsResponseHandler passes 0.
     */
    public final int getKind;
    public final OvertimeRequestViewModel viewModel;
    public final Context context;

    public AuthResponseListener(OvertimeRequestViewModel overtimeRequestViewModel, Context context, int kind) {
        this.getKind = kind;
        this.viewModel = overtimeRequestViewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String errorDetail) {
        // Both branches show the same toast, so the kind makes no difference here, and errorDetail
        // is never displayed.
        int kind = this.getKind;
        Context context = this.context;
        switch (kind) {
            case 0:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int kind = this.getKind;
        Context context = this.context;
        OvertimeRequestViewModel overtimeRequestViewModel = this.viewModel;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(response, "response");
                // getJSONObject and getString throw JSONException when AuthenticationResponse or
                // any of its three keys is missing, so such a reply reaches neither the LiveData
                // nor the logout path.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // postValue hands the reply to the main thread, so this works whichever thread
                // ApiClient calls back on. getValue on the Lazy creates the MutableLiveData on
                // first use.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) overtimeRequestViewModel.primaryLiveData.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // A new SlidingDrawer is created only to call userLogout with this listener's
                    // context.
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // The checks are the same as for kind 0; only the target, secondaryLiveData,
                // differs.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) overtimeRequestViewModel.secondaryLiveData.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
        }
    }
}
