/*
 * Handles JSON replies for three authenticated requests, routed by kind. Each reply must carry an
 * AuthenticationResponse object, and its ResponseCode decides what happens next. On success the
 * whole reply is posted to one of the view model's live data. Otherwise the server message goes to
 * a message-and-redirect check, which may end in logout. Kind 0 feeds sessionLiveData, kind 1
 * summaryLiveData and any other kind accountLiveData, and request errors only raise a long toast.
 */
package app.form;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthResponseListener implements ResponseListener2 {
    public final int kind;
    public final Context context;
    public final SessionViewModel viewModel;

    public AuthResponseListener(SessionViewModel sessionViewModel, Context context, int i) {
        this.kind = i;
        this.viewModel = sessionViewModel;
        this.context = context;
    }

    /**
     * For every kind only message is shown, as a long toast on the stored context. The detail
     * argument is not displayed.
     */
    public final void onError(String message, String detail) {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(response, "response");
                // getJSONObject and getString throw JSONException when a key is missing. A reply
                // lacking AuthenticationResponse or any of its three fields therefore stops here,
                // before anything is posted or shown.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Only the exact string "200" counts as success; a code such as "201" or "200 "
                // goes to the redirect check. On success the outer reply, not just
                // AuthenticationResponse, is posted, and profileLiveData observers receive it too
                // because that property returns sessionLiveData's object.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.sessionLiveData.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    // The check gets the server message, the fixed 1, the RedirectScreen value and
                    // "Login". Only when it returns true does a fresh SlidingDrawer log out with
                    // this listener's context.
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(response, "response");
                // Same parsing and throwing rules as kind 0.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // A success here reaches summaryLiveData observers and also nomineeLiveData
                // observers, since both properties hold one object.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.summaryLiveData.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(response, "response");
                // Same parsing again.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // A success reaches accountLiveData and, through the shared object,
                // passportLiveData observers.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.accountLiveData.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            }
        }
    }
}
