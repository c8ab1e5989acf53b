/*
 * Receives replies to PayViewModel2's formula requests and routes each one by the index given at
 * construction. A reply whose authenticationResponse.responseCode is "200" is posted whole to one
 * of the view model's live data holders. Any other code goes to
 * ScreenSteps.showMessageAndCheckRedirect with the message and redirect screen, and a true result
 * logs the user out. onError only dismisses the progress dialog the view model stored for the
 * request.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class PayResponseCallback implements ResponseListener2 {
    /**
     * 0 posts to thirdLiveData, 1 to secondLiveData, 2 to fifthLiveData and any other value to
     * fourthLiveData. postFormulas passes 0 or 1.
     */
    public final int index;
    public final PayViewModel2 viewModel;
    /**
     * Passed to the message helper and to userLogout when a reply fails.
     */
    public final Context context;

    public PayResponseCallback(PayViewModel2 payViewModel2, Context context, int i) {
        this.index = i;
        this.viewModel = payViewModel2;
        this.context = context;
    }

    public void onResponse(JSONObject response) throws JSONException {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                // The keys here are camel case (authenticationResponse, responseCode). A missing
                // key or a non-object value makes org.json throw JSONException out of onResponse
                // before any holder is touched.
                JSONObject jSONObject = response.getJSONObject("authenticationResponse");

                String responseCode = jSONObject.getString("responseCode");
                String responseMessage = jSONObject.getString("responseMessage");
                String redirectScreen = jSONObject.getString("redirectScreen");

                // The success branch posts the full reply rather than the inner object, so
                // observers receive the outer object with authenticationResponse inside it.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) viewModel.getThirdLiveData().getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // Runs only when the helper returns true; it is given the context, the
                    // message, the value 1, the redirect screen and "Login".
                    new SlidingDrawer().userLogout(context);
                }
                // Each case returns so control does not fall into the next branch's parsing.
                return;
            case 1:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jSONObject1 = response.getJSONObject("authenticationResponse");

                String responseCode1 = jSONObject1.getString("responseCode");
                String responseMessage1 = jSONObject1.getString("responseMessage");
                String redirectScreen1 = jSONObject1.getString("redirectScreen");

                if (Intrinsics.areEqual(responseCode1, "200")) {
                    ((MutableLiveData) viewModel.getSecondLiveData().getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage1, 1, redirectScreen1, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jSONObject2 =response.getJSONObject("authenticationResponse");
                String responseCode2 = jSONObject2.getString("responseCode");
                String responseMessage2 = jSONObject2.getString("responseMessage");
                String redirectScreen2 = jSONObject2.getString("redirectScreen");

                if (Intrinsics.areEqual(responseCode2, "200")) {
                    ((MutableLiveData) viewModel.getFifthLiveData().getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage2, 1, redirectScreen2, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            // Taken for every index other than 0, 1 and 2.
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jSONObject3 =response.getJSONObject("authenticationResponse");
                String responseCode3 = jSONObject3.getString("responseCode");
                String responseMessage3 = jSONObject3.getString("responseMessage");
                String redirectScreen3 = jSONObject3.getString("redirectScreen");

                if (Intrinsics.areEqual(responseCode3, "200")) {
                    ((MutableLiveData) viewModel.getFourthLiveData().getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage3, 1, redirectScreen3, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
        }
    }

    /**
     * Both strings are ignored, and the dialog is dismissed whatever the index.
     */
    public void onError(String str, String str2) {
        switch (index) {
            case 0:
                Dialog dialog = viewModel.progressDialog;
                // Throws if progressDialog is null. postFormulas stores the dialog before sending,
                // but a later request replaces it, so this dismisses whichever dialog was stored
                // last.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog1 = viewModel.progressDialog;
                Intrinsics.checkNotNull(dialog1);
                dialog1.dismiss();
                return;
            case 2:
                Dialog dialog2 = viewModel.progressDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                return;
            default:
                Dialog dialog3 = viewModel.progressDialog;
                Intrinsics.checkNotNull(dialog3);
                dialog3.dismiss();
        }
    }
}
