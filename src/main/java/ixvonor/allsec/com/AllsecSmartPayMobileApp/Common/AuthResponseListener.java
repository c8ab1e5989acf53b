/*
 * Handles the result of a login or logout request: selector 0 is wired to the login result and any
 * other selector to the logout result. On a response it reads the nested authenticationResponse
 * object. A code of "200" posts the whole response to the view model's loginData or logoutData
 * holder. Any other code hands the message and redirect screen to
 * ScreenSteps.showMessageAndCheckRedirect, and calls userLogout on a new SlidingDrawer when that
 * returns true. Errors show the response text as a long toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;

public final class AuthResponseListener implements ResponseListener2 {
    /**
     * Chooses the branch in both callbacks: 0 takes the login path, and every other value takes
     * the logout path.
     */
    public final int selector;
    public final LoginViewModel viewModel;
    public final Context context;

    public AuthResponseListener(LoginViewModel viewModel, Context context, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(String response, String errorMessage) {
        // Both branches toast the response argument for Toast.LENGTH_LONG on the stored context,
        // so the selector makes no difference here.
        switch (this.selector) {
            case 0: {
                Context requireContext = this.context;
                Toast.makeText(requireContext, response, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                Context requireContext = this.context;
                Toast.makeText(requireContext, response, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

    @Override
    public final void onResponse(JSONObject jsonObject) throws JSONException {
        switch (this.selector) {
            case 0: {
                Intrinsics.checkNotNullParameter(jsonObject, "response");
                // getJSONObject and getString throw JSONException when a key is missing, so a body
                // without authenticationResponse, responseCode, responseMessage or redirectScreen
                // leaves through the declared exception before anything is posted or shown.
                JSONObject authenticationResponse = jsonObject.getJSONObject("authenticationResponse");
                String responseCode = authenticationResponse.getString("responseCode");
                String responseMessage = authenticationResponse.getString("responseMessage");
                String redirectScreen = authenticationResponse.getString("redirectScreen");

                LoginViewModel viewModel = this.viewModel;
                Context requireContext = this.context;

                // An exact string match: "200" posts, while "201" or a padded " 200" takes the
                // message path.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    MutableLiveData rawValue = (MutableLiveData) viewModel.loginData.getValue();
                    // postValue may be called from any thread and delivers on the main thread; if
                    // two responses post before delivery, observers see only the later one. The
                    // full response object is posted, not just authenticationResponse.
                    rawValue.postValue(jsonObject);
                } else {
                    int show = 1;
                    // Every non-200 code goes to showMessageAndCheckRedirect with the screen name "Login", even for
                    // logout; userLogout runs only when that call returns true.
                    boolean handleResponse = ScreenSteps.showMessageAndCheckRedirect(requireContext, responseMessage, show, redirectScreen, "Login");
                    if (handleResponse) {
                        new SlidingDrawer().userLogout(requireContext);
                    }
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(jsonObject, "response");
                JSONObject authenticationResponse = jsonObject.getJSONObject("authenticationResponse");
                String responseCode = authenticationResponse.getString("responseCode");
                String responseMessage = authenticationResponse.getString("responseMessage");
                String redirectScreen = authenticationResponse.getString("redirectScreen");

                LoginViewModel viewModel = this.viewModel;
                Context requireContext = this.context;

                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Same flow as the login branch, but a success goes to logoutData, so login
                    // observers are not notified of a logout result.
                    MutableLiveData rawValue = (MutableLiveData) viewModel.logoutData.getValue();
                    rawValue.postValue(jsonObject);
                } else {
                    int show2 = 1;
                    boolean handleResponse = ScreenSteps.showMessageAndCheckRedirect(requireContext, responseMessage, show2, redirectScreen, "Login");
                    if (handleResponse) {
                        new SlidingDrawer().userLogout(requireContext);
                    }
                }
                break;
            }
        }
    }
}
