/*
 * Handles a server reply whose body wraps its status in an AuthenticationResponse object, and
 * routes it by flag. When ResponseCode is "200", onResponse posts the whole reply to one of the
 * view model's two results: primaryResult for flag 0, secondaryResult for any other flag. For any
 * other code it passes the message and RedirectScreen to ScreenSteps.showMessageAndCheckRedirect
 * and logs the user out when that returns true. onError shows the message as a long toast whatever
 * the flag.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class AuthResponseListener implements ResponseListener2 {
    public final ExtendedHoursViewModel viewModel;
    public final Context context;
    /**
     * 0 sends successful replies to primaryResult; any other value sends them to secondaryResult.
     */
    public final int flag;

    public AuthResponseListener(ExtendedHoursViewModel extendedHoursViewModel, Context context, int i) {
        this.flag = i;
        this.viewModel = extendedHoursViewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String tag) {
        Context context;
        String message2;
        // Both branches pick the same context and message, so the flag does not change what the
        // toast shows.
        switch (this.flag) {
            case 0:
                context = this.context;
                message2 = message;
                break;
            default:
                context = this.context;
                message2 = message;
                break;
        }
        Toast.makeText(context, message2, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        // Throws at once on a null response, before any key is read.
        Intrinsics.checkNotNullParameter(jSONObject, "response");
        switch (this.flag) {
            case 0:
                // A missing AuthenticationResponse, ResponseCode, ResponseMessage or
                // RedirectScreen key throws JSONException, which this method passes to its caller.
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String string2 = jSONObject2.getString("ResponseMessage");
                String string3 = jSONObject2.getString("RedirectScreen");
                // areEqual compares by value and accepts null, so only the exact string "200"
                // counts as success.
                if (Intrinsics.areEqual(string, "200")) {
                    ((MutableLiveData) this.viewModel.primaryResult.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, string2, 1, string3, "Login")) {
                    // Logout happens only when the helper returns true for this redirect value and
                    // "Login"; otherwise nothing is posted and the screen keeps its last result.
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            default:
                JSONObject jSONObject3 = jSONObject.getJSONObject("AuthenticationResponse");
                String string4 = jSONObject3.getString("ResponseCode");
                String string5 = jSONObject3.getString("ResponseMessage");
                String string6 = jSONObject3.getString("RedirectScreen");
                // Same parsing as the flag 0 branch, but success goes to secondaryResult.
                if (Intrinsics.areEqual(string4, "200")) {
                    ((MutableLiveData) this.viewModel.secondaryResult.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, string5, 1, string6, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
        }
    }
}
