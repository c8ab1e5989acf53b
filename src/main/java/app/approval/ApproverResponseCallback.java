/*
 * Handles the server reply to an approver request by checking the authentication block and, on
 * success, posting the request details to one of five live data holders on
 * PendingApprovalViewModel. The holder is chosen by the variant given at construction. A response
 * code of "200" sends the RequestDetails object onward. Any other code shows the server message
 * through ScreenSteps and logs the user out when that helper returns true for the "Login"
 * redirect. Errors from the network layer are shown as a long toast, the same for every variant.
 */
package app.approval;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class ApproverResponseCallback implements ResponseListener2 {
    /**
     * Fixed at construction: 0 to 3 each pick a specific live data in onResponse, and any other
     * value falls through to the secondary one.
     */
    public final int variant;
    public final PendingApprovalViewModel viewModel;
    /**
     * Every branch of both callbacks uses this context, for toasts, for the redirect helper or for
     * logout.
     */
    public final Context context;

    public ApproverResponseCallback(PendingApprovalViewModel vm,Context context,int variant) {
        this.variant = variant;
        this.viewModel = vm;
        this.context = context;
    }

    /**
     * Every case, including default, shows the same long toast with the first argument; the second
     * argument is never read.
     */
    @Override
    public final void onError(String errorMessage, String str) {
        Context context = this.context;
        switch (variant){
            case 0:
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // variant selects which live data receives the request details
        switch (variant){
            case 0:
            Context context = this.context;
                // Kotlin's null check throws at once on a null response, before any field is read;
                // a missing AuthenticationResponse, ResponseCode, ResponseMessage or
                // RedirectScreen key then throws JSONException out of onResponse.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jSONObject = response.getJSONObject("AuthenticationResponse");
                String responseCode = jSONObject.getString("ResponseCode");
                String responseMessage = jSONObject.getString("ResponseMessage");
                String redirectScreen = jSONObject.getString("RedirectScreen");
                // The code is compared as text, so only the exact string "200" counts as success;
                // "201" or "0200" take the message branch. On success the holder field's value is
                // cast to MutableLiveData, and postValue delivers the details to observers on the
                // main thread.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) viewModel.tertiaryLiveData.getValue()).postValue(response.getJSONObject("RequestDetails"));
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // Logout happens only when the helper returns true; when it returns false the
                    // branch ends without posting anything.
                    new SlidingDrawer().userLogout(context);
                }
                return;
            case 1:
                Context context1 = this.context;
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jSONObject2 = response.getJSONObject("AuthenticationResponse");
                String responseCode2 = jSONObject2.getString("ResponseCode");
                String responseMessage2 = jSONObject2.getString("ResponseMessage");
                String redirectScreen2 = jSONObject2.getString("RedirectScreen");
                // Same steps as case 0, but the details go to primaryLiveData;
                // ApproverResponseHandler creates this callback with variant 1 after refilling its
                // dropdown values.
                if (Intrinsics.areEqual(responseCode2, "200")) {
                    ((MutableLiveData) viewModel.primaryLiveData.getValue()).postValue(response.getJSONObject("RequestDetails"));
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context1, responseMessage2, 1, redirectScreen2, "Login")) {
                    new SlidingDrawer().userLogout(context1);
                }
                return;
            case 2:
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jSONObject3 = response.getJSONObject("AuthenticationResponse");
                String responseCode3 = jSONObject3.getString("ResponseCode");
                String responseMessage3 = jSONObject3.getString("ResponseMessage");
                String redirectScreen3 = jSONObject3.getString("RedirectScreen");

                // Variant 2 feeds quinaryLiveData.
                if (Intrinsics.areEqual(responseCode3, "200")) {
                    ((MutableLiveData) viewModel.quinaryLiveData.getValue()).postValue(response.getJSONObject("RequestDetails"));
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context2, responseMessage3, 1, redirectScreen3, "Login")) {
                    new SlidingDrawer().userLogout(context2);
                }
                return;
            case 3:
                Context context3 = this.context;
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jSONObject4 = response.getJSONObject("AuthenticationResponse");
                String responseCode4 = jSONObject4.getString("ResponseCode");
                String responseMessage4 = jSONObject4.getString("ResponseMessage");
                String redirectScreen4 = jSONObject4.getString("RedirectScreen");
                // Variant 3 feeds quaternaryLiveData.
                if (Intrinsics.areEqual(responseCode4, "200")) {
                    ((MutableLiveData) viewModel.quaternaryLiveData.getValue()).postValue(response.getJSONObject("RequestDetails"));
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context3, responseMessage4, 1, redirectScreen4, "Login")) {
                    new SlidingDrawer().userLogout(context3);
                }
                return;
            default:
                Context context4 = this.context;
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jSONObject5 = response.getJSONObject("AuthenticationResponse");
                String responseCode5 = jSONObject5.getString("ResponseCode");
                String responseMessage5 = jSONObject5.getString("ResponseMessage");
                String redirectScreen5 = jSONObject5.getString("RedirectScreen");
                // Any variant other than 0 to 3, negative values included, posts to
                // secondaryLiveData; no return is needed because the switch is the last statement.
                if (Intrinsics.areEqual(responseCode5, "200")) {
                    ((MutableLiveData) viewModel.secondaryLiveData.getValue()).postValue(response.getJSONObject("RequestDetails"));
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context4, responseMessage5, 1, redirectScreen5, "Login")) {
                    new SlidingDrawer().userLogout(context4);
                }
        }

    }
}
