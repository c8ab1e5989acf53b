/*
 * Turns server replies into live-data updates for LeaveViewModel. Both kinds check
 * authenticationResponse.responseCode. On "200" the whole reply is posted to the view model's list
 * live data (kind 0) or detail live data (any other kind). Otherwise the message is shown, and the
 * user is logged out when the redirect check returns true. Errors that come before a reply only
 * show a long toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class LeaveLiveDataCallback implements ResponseListener2 {
    public final int kind;
    public final Context context;
    public final LeaveViewModel viewModel;

    public LeaveLiveDataCallback(LeaveViewModel leaveViewModel, Context context, int i) {
        this.kind = i;
        this.viewModel = leaveViewModel;
        this.context = context;
    }

    /**
     * The detail argument is not used; every kind shows the message alone.
     */
    @Override // responses.ResponseListener2
    public final void onError(String message, String detail) {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override // responses.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.kind) {
            case 0: {
                // Throws if the response is null, before any key is read.
                Intrinsics.checkNotNullParameter(response, "response");
                // A missing authenticationResponse, or any of its three keys, raises JSONException
                // to the caller and nothing is posted.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                // The code is compared null-safely with "200". On a match, getValue on the Lazy
                // creates the MutableLiveData on first use. postValue then delivers the reply to
                // observers on the main thread, so this callback need not run there.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.listLiveData.getValue()).postValue(response);
                    return;
                } else {
                    // Logout happens only when this call returns true; it is given the message, 1,
                    // the redirect screen and "Login".
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
            // Every kind other than 0 takes this branch and feeds detailLiveData.
            default: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.detailLiveData.getValue()).postValue(response);
                    return;
                } else {
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
