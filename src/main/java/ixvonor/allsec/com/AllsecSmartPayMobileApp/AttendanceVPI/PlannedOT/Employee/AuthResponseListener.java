/*
 * Reads a server reply and routes it by kind. A ResponseCode of "200" in the
 * AuthenticationResponse block posts the whole reply into one of the view model's two LiveData
 * streams: kind 0 posts to primaryResponse, and any other kind posts to secondaryResponse. Any
 * other code goes to ScreenSteps.showMessageAndCheckRedirect, and a true result logs the user out.
 * Errors show the message as a long toast whatever the kind.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class AuthResponseListener implements ResponseListener2 {
    /**
     * Used as it is stored for the toast, the redirect check and the logout, with no lifecycle
     * check.
     */
    public final Context context;
    public final int kind;
    public final PlannedOtViewModel viewModel;

    public AuthResponseListener(PlannedOtViewModel plannedOtViewModel, Context context, int i) {
        this.kind = i;
        this.viewModel = plannedOtViewModel;
        this.context = context;
    }

    @Override
    public final void onError(String str, String str2) {
        // Both branches show only str, the first argument; str2 is not read.
        switch (this.kind) {
            case 0:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.kind) {
            case 0: {
                // Fails at once on a null response, before any key lookup.
                Intrinsics.checkNotNullParameter(response, "response");
                // getJSONObject and getString throw JSONException when a key is missing, so
                // nothing is posted and the exception leaves through the throws clause.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Compared as text: getString turns a numeric 200 into "200", so a number and a
                // string code both match.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) viewModel.primaryResponse.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Same checks as kind 0; only the target stream differs.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) viewModel.secondaryResponse.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
        }
    }
}
