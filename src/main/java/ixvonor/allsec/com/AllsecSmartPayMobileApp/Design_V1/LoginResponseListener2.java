/*
 * Handles replies to ModuleViewModel's requests. Each id is tied to one live data field of the
 * view model: 0 to thirdOptions, 1 to secondOptions, 2 to firstOptions and any other id to
 * fourthOptions. A reply whose authentication response code is "200" is posted whole to that
 * field. Any other code goes through showMessageAndCheckRedirect, which may end in a logout.
 * Errors from onError only show a toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class LoginResponseListener2 implements ResponseListener2 {

    public final int id;
    public final ModuleViewModel viewModel;
    public final Context context;

    public LoginResponseListener2(ModuleViewModel moduleViewModel, Context context, int id) {
        this.id = id;
        this.viewModel = moduleViewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String detail) {
        switch (this.id) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        String responseCode;
        JSONObject authResponse;
        String responseMessage;
        String redirectScreen;
        switch (this.id) {
            case 0:
                // getString throws JSONException when authenticationResponse, responseCode,
                // responseMessage or redirectScreen is missing. The exception then leaves
                // onResponse before anything is posted.
                authResponse = response.getJSONObject("authenticationResponse");
                responseCode = authResponse.getString("responseCode");
                responseMessage = authResponse.getString("responseMessage");
                redirectScreen = authResponse.getString("redirectScreen");
                // Intrinsics.areEqual is a null-safe equals. Only the exact string "200" posts, so
                // "401" takes the message path. The whole reply is posted, not only its
                // authenticationResponse part, so observers must unwrap it. postValue may run off
                // the main thread; observers receive the value on the main thread, and if several
                // posts arrive before dispatch, only the last is delivered.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((androidx.lifecycle.MutableLiveData) this.viewModel.thirdOptions.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
            case 1:
                authResponse = response.getJSONObject("authenticationResponse");
                responseCode = authResponse.getString("responseCode");
                responseMessage = authResponse.getString("responseMessage");
                redirectScreen = authResponse.getString("redirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((androidx.lifecycle.MutableLiveData) this.viewModel.secondOptions.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
            case 2:
                authResponse = response.getJSONObject("authenticationResponse");
                responseCode = authResponse.getString("responseCode");
                responseMessage = authResponse.getString("responseMessage");
                redirectScreen = authResponse.getString("redirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((androidx.lifecycle.MutableLiveData) this.viewModel.firstOptions.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
        }
        // Ids other than 0, 1 and 2 reach this shared block, which posts to fourthOptions on
        // success.
        authResponse = response.getJSONObject("authenticationResponse");
        responseCode = authResponse.getString("responseCode");
        responseMessage = authResponse.getString("responseMessage");
        redirectScreen = authResponse.getString("redirectScreen");
        if (Intrinsics.areEqual(responseCode, "200")) {
            ((androidx.lifecycle.MutableLiveData) this.viewModel.fourthOptions.getValue()).postValue(response);
            return;
        } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
            return;
        } else {
            return;
        }
    }
}
