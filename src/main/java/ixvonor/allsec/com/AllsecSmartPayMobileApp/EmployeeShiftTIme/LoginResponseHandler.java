/*
 * Handles the employee calendar service's replies to one request from EmployeeShiftViewModel. Kind
 * 0 targets primaryLiveData and any other kind targets secondaryLiveData; apart from that target,
 * the two branches act the same. A ResponseCode of "200" posts the whole reply. Any other code
 * shows ResponseMessage as a long toast and, when RedirectScreen is "Login", logs the user out.
 * Transport errors only show their message.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import runtime.RuntimeHelpers;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class LoginResponseHandler implements ResponseListener2 {
    public final Context context;
    public final int kind;
    public final EmployeeShiftViewModel viewModel;

    public LoginResponseHandler(EmployeeShiftViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override // api.ResponseListener2
    public final void onError(String message, String detail) {
        // Both branches show the message the same way, and detail is never shown.
        switch (this.kind) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override // api.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.kind) {
            case 0: {
                RuntimeHelpers.checkNotNullParameter(response, "response");
                // If AuthenticationResponse, ResponseCode, ResponseMessage or RedirectScreen is
                // missing, getJSONObject or getString throws JSONException. This method passes the
                // exception to its caller instead of catching it, so nothing is posted or shown
                // here.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                EmployeeShiftViewModel employeeShiftViewModel = this.viewModel;
                if (RuntimeHelpers.areEqual(responseCode, "200")) {
                    ((MutableLiveData) employeeShiftViewModel.primaryLiveData.getValue()).postValue(response);
                    return;
                } else {
                    // For example, ResponseCode "401" with RedirectScreen "Login" shows the
                    // message and then logs out. With any other RedirectScreen, only the message
                    // appears.
                    Toast.makeText(employeeShiftViewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                    if (RuntimeHelpers.areEqual(redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(employeeShiftViewModel.getContext());
                        return;
                    }
                    return;
                }
            }
            default: {
                RuntimeHelpers.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                EmployeeShiftViewModel employeeShiftViewModel = this.viewModel;
                // These are the same checks as kind 0, but a "200" reply feeds the shift-period
                // data observed through getSecondaryLiveDataHolder.
                if (RuntimeHelpers.areEqual(responseCode, "200")) {
                    ((MutableLiveData) employeeShiftViewModel.secondaryLiveData.getValue()).postValue(response);
                    return;
                } else {
                    Toast.makeText(employeeShiftViewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                    if (RuntimeHelpers.areEqual(redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(employeeShiftViewModel.getContext());
                        return;
                    }
                    return;
                }
            }
        }
    }
}
