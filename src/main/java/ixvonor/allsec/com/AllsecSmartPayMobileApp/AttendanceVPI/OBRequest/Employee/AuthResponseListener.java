/*
 * Handles the JSON reply to an authenticated request for OBRequestViewModel. A reply whose
 * AuthenticationResponse.ResponseCode is "200" is posted, whole, to one of the view model's two
 * LiveData objects. Any other code shows its message and may log the user out. The mode picks the
 * target: 0 posts to primaryResult, every other value to secondaryResult. onError shows its first
 * message as a long toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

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
     * Chooses which LiveData receives successful replies; TabsResponseHandler passes 0.
     */
    public final int mode;
    public final OBRequestViewModel viewModel;
    public final Context context;

    public AuthResponseListener(OBRequestViewModel obRequestViewModel, Context context, int mode) {
        this.mode = mode;
        this.viewModel = obRequestViewModel;
        this.context = context;
    }

    @Override
    public final void onError(String errorMessage, String secondaryMessage) {
        // Whatever the mode, only errorMessage is toasted, with Toast.LENGTH_LONG.
        switch (this.mode) {
            case 0:
                Toast.makeText(this.context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, errorMessage, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        JSONObject authenticationResponse;
        String responseMessage;
        String redirectScreen;
        String responseCode;
        switch (this.mode) {
            case 0:
                // All three keys must be present, because getJSONObject and getString throw
                // JSONException otherwise, and onResponse passes that on to its caller.
                authenticationResponse = response.getJSONObject("AuthenticationResponse");
                responseCode = authenticationResponse.getString("ResponseCode");
                responseMessage = authenticationResponse.getString("ResponseMessage");
                redirectScreen = authenticationResponse.getString("RedirectScreen");
                // The code is compared as a string, so only the exact text "200" counts as
                // success; for example "401" takes the redirect branch.
                if (!Intrinsics.areEqual(responseCode, "200")) {
                    // When the helper reports that the redirect applies, the session is ended with
                    // userLogout; otherwise nothing more happens and nothing is posted.
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
                ((MutableLiveData) this.viewModel.primaryResult.getValue()).postValue(response);
                return;
            default:
                authenticationResponse = response.getJSONObject("AuthenticationResponse");
                responseCode = authenticationResponse.getString("ResponseCode");
                responseMessage = authenticationResponse.getString("ResponseMessage");
                redirectScreen = authenticationResponse.getString("RedirectScreen");
                if (!Intrinsics.areEqual(responseCode, "200")) {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
                ((MutableLiveData) this.viewModel.secondaryResult.getValue()).postValue(response);
                return;
        }
    }
}
