/*
 * Handles the replies to ExtendedHoursViewModel's requests; kind picks the target: 0
 * primaryLiveData, 1 secondaryLiveData, anything else tertiaryLiveData. Every kind reads the same
 * AuthenticationResponse fields, posts RequestDetails only on ResponseCode "200", and otherwise
 * shows the server message and may log the user out; errors are toasted the same way for all
 * kinds.
 */
package app.belraren.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponseCallback implements ResponseListener2 {
    /**
     * Fixed at construction: submitApprovals passes 0, submitEmployeeCodes 1 and loadRequests 2.
     */
    public final int kind;
    public final ExtendedHoursViewModel viewModel;
    public final Context context;

    public LoginResponseCallback(ExtendedHoursViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String detail) {
        // All three branches act alike: the message is toasted for a long duration and detail is
        // not used.
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0: {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int kind = this.kind;
        Context context = this.context;
        ExtendedHoursViewModel viewModel = this.viewModel;
        // A null response is rejected before any field is read.
        Intrinsics.checkNotNullParameter(response, "response");
        switch (kind) {
            case 0: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                // RedirectScreen is read before the code check, so a 200 reply without it still
                // throws JSONException and posts nothing.
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Intrinsics.areEqual compares with equals, so only the exact string "200" counts
                // as success; "200 " with a space does not.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // A missing RequestDetails throws JSONException from onResponse; postValue may
                    // be called off the main thread, and observers still get the value on it.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.primaryLiveData.getValue()).postValue(requestDetails);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // Reached only for a code other than 200, and only when showMessageAndCheckRedirect returns true for
                    // this message and redirect screen.
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 1: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Same check as kind 0, but the details go to secondaryLiveData, the LiveData
                // filled by the employee code query.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.secondaryLiveData.getValue()).postValue(requestDetails);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            default: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Default branch, used by loadRequests with kind 2 and by any other kind value;
                // its details go to tertiaryLiveData.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.tertiaryLiveData.getValue()).postValue(requestDetails);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
        }
    }
}
