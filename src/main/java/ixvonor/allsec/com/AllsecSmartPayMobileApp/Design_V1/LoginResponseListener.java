/*
 * Handles the result of an authentication request for one of three flows, chosen by the mode it is
 * built with. Every error text is shown as a long toast. On a response, the nested
 * authenticationResponse object is read. A responseCode of "200" posts the whole response to the
 * view model's login, register or session live data. Any other code passes the message and
 * redirect screen to a helper, and a true result from that helper leads to userLogout.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class LoginResponseListener implements ResponseListener2 {
    public final LoginViewModel viewModel;
    public final Context context;
    /**
     * 0 selects the login result, 1 the register result and any other value the session result;
     * onError behaves the same for every mode.
     */
    public final int mode;
    public LoginResponseListener(LoginViewModel viewModel, Context context, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Only the first argument is used, and it is shown as is, whatever the mode.
     */
    @Override
    public void onError(String s, String vm) {
        switch(mode) {
            case 0: {
                Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                break;
            }
            case 1: {
                Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

    @Override
    public void onResponse(JSONObject res) throws JSONException {
        switch(mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(res, "response");
                // getJSONObject and getString throw JSONException when the object or any of its
                // three keys is missing, so an incomplete response never reaches the live data.
                JSONObject jAuth = res.getJSONObject("authenticationResponse");

                final String responseCode = jAuth.getString("responseCode");
                final String responseMessage = jAuth.getString("responseMessage");
                final String redirectScreen = jAuth.getString("redirectScreen");

                // getString converts a numeric 200 to "200", so a code sent as either a number or
                // a string matches.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // getValue on the lazy creates the holder on first use. It is the same
                    // instance that loginProvider exposes, and postValue lets this callback run
                    // off the main thread while observers still receive the value on it.
                    MutableLiveData<JSONObject> xx = (MutableLiveData<JSONObject>) viewModel.loginResult.getValue();
                    xx.postValue(res);
                } else {
                    // The helper receives the server message, the literal 1, the redirect screen
                    // and "Login". userLogout is called on a new SlidingDrawer only when the
                    // helper returns true.
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(res, "response");
                JSONObject jAuth = res.getJSONObject("authenticationResponse");

                final String responseCode = jAuth.getString("responseCode");
                final String responseMessage = jAuth.getString("responseMessage");
                final String redirectScreen = jAuth.getString("redirectScreen");

                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Same flow as mode 0, but the response goes to the holder behind
                    // registerProvider.
                    MutableLiveData<JSONObject> xx = (MutableLiveData<JSONObject>) viewModel.registerResult.getValue();
                    xx.postValue(res);
                } else {
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(res, "response");
                JSONObject jAuth = res.getJSONObject("authenticationResponse");

                final String responseCode = jAuth.getString("responseCode");
                final String responseMessage = jAuth.getString("responseMessage");
                final String redirectScreen = jAuth.getString("redirectScreen");

                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Same flow again, with the session holder as the target.
                    MutableLiveData<JSONObject> xx = (MutableLiveData<JSONObject>) viewModel.sessionResult.getValue();
                    xx.postValue(res);
                } else {
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                break;
            }
        }
    }
}
