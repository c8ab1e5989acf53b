/*
 * Handles replies to authenticated requests made for SessionViewModel. Each instance carries a
 * variant number that picks which of the view model's live-data slots receives a successful reply.
 * onResponse reads the nested authentication object and, when its response code is the text "200",
 * posts the whole reply to the chosen slot. Any other code passes the message and redirect screen
 * to ScreenSteps.showMessageAndCheckRedirect, and when that returns true the user is logged out
 * through SlidingDrawer. onError shows the error text as a long toast, whatever the variant.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import selectedValues.ResponseListener2;

public final class AuthResponseCallback implements ResponseListener2 {
    /**
     * Picks the live-data slot in onResponse; fixed for the life of the instance.
     */
    public final int variant;
    /**
     * Owner of the live-data slots; a successful reply is posted into one of its lazily created
     * MutableLiveData objects.
     */
    public final SessionViewModel viewModel;
    /**
     * Used for toasts, for the message-and-redirect helper and for logout, so it must stay valid
     * until the reply arrives.
     */
    public final Context context;

    /**
     * The variant is the last argument, after the view model and the context.
     */
    public AuthResponseCallback(SessionViewModel sessionViewModel, Context context, int i) {
        this.variant = i;
        this.viewModel = sessionViewModel;
        this.context = context;
    }

    @Override
    public final void onError(String str, String str2) {
        // Every branch shows only the first argument as a long toast, so the variant makes no
        // difference to the outcome here.
        switch (this.variant) {
            case 0:
                Context context = this.context;
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Context context2 = this.context;
                Toast.makeText(context2, str, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Context context3 = this.context;
                Toast.makeText(context3, str, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Context context4 = this.context;
                Toast.makeText(context4, str, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Context context5 = this.context;
                Toast.makeText(context5, str, Toast.LENGTH_LONG).show();
                return;
            case 5:
                Context context6 = this.context;
                Toast.makeText(context6, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Context context7 = this.context;
                Toast.makeText(context7, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        // Variant to slot: 0→liveDataK, 1→liveDataQ, 3→liveDataM, 2→liveDataS, 4→liveDataG, 5→liveDataU,
        // any other→liveDataI. Variants 0, 3, 5 and the default read lower-camel keys
        // ("authenticationResponse", "responseCode"). Variants 1, 2 and 4 read capitalised keys
        // ("AuthenticationResponse", "ResponseCode"). A reply in the other casing throws
        // JSONException out of this method, and no toast is shown.
        switch (this.variant) {
            // Same steps as every other case; only the JSON key casing and the target slot differ.
            case 0:
                SessionViewModel viewModel = this.viewModel;
                Context context = this.context;
                // A null reply fails here, before any key is read.
                Intrinsics.checkNotNull(jSONObject, "response");
                // The inner object and all three of its strings are read before the code is
                // checked, so a missing redirectScreen throws JSONException even on a successful
                // reply.
                JSONObject jSONObject2 = jSONObject.getJSONObject("authenticationResponse");
                String string = jSONObject2.getString("responseCode");
                String string2 = jSONObject2.getString("responseMessage");
                String redirectScreen = jSONObject2.getString("redirectScreen");
                // The code is compared as text. "200" posts the entire outer reply, not the inner
                // object, so observers unwrap authenticationResponse themselves. The slot's
                // getValue() creates the MutableLiveData on first use, and postValue delivers it
                // to observers later on the main thread.
                if (Intrinsics.areEqual(string, "200")) {
                    ((MutableLiveData) viewModel.liveDataK.getValue()).postValue(jSONObject);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, string2, 1, redirectScreen, "Login")) {
                    // For any other code, such as "401", the helper gets the message, the number
                    // 1, the redirect screen and "Login". Only a true result triggers logout,
                    // through a freshly created SlidingDrawer.
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    // A false result ends here, with no post and no logout.
                    return;
                }
            // Capitalised keys; success goes to liveDataQ.
            case 1:
                SessionViewModel viewModel2 = this.viewModel;
                Context context2 = this.context;
                Intrinsics.checkNotNull(jSONObject, "response");
                JSONObject jSONObject3 = jSONObject.getJSONObject("AuthenticationResponse");
                String string3 = jSONObject3.getString("ResponseCode");
                String string4 = jSONObject3.getString("ResponseMessage");
                String redirectScreen2 = jSONObject3.getString("RedirectScreen");
                if (Intrinsics.areEqual(string3, "200")) {
                    ((MutableLiveData) viewModel2.liveDataQ.getValue()).postValue(jSONObject);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(context2, string4, 1, redirectScreen2, "Login")) {
                        new SlidingDrawer().userLogout(context2);
                        return;
                    }
                    return;
                }
            // Capitalised keys; success goes to liveDataS.
            case 2:
                SessionViewModel viewModel3 = this.viewModel;
                Context context3 = this.context;
                Intrinsics.checkNotNull(jSONObject, "response");
                JSONObject jSONObject4 = jSONObject.getJSONObject("AuthenticationResponse");
                String string5 = jSONObject4.getString("ResponseCode");
                String string6 = jSONObject4.getString("ResponseMessage");
                String redirectScreen3 = jSONObject4.getString("RedirectScreen");
                if (Intrinsics.areEqual(string5, "200")) {
                    ((MutableLiveData) viewModel3.liveDataS.getValue()).postValue(jSONObject);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(context3, string6, 1, redirectScreen3, "Login")) {
                        new SlidingDrawer().userLogout(context3);
                        return;
                    }
                    return;
                }
            // Lower-camel keys; success goes to liveDataM.
            case 3:
                SessionViewModel viewModel4 = this.viewModel;
                Context context4 = this.context;
                Intrinsics.checkNotNull(jSONObject, "response");
                JSONObject jSONObject5 = jSONObject.getJSONObject("authenticationResponse");
                String string7 = jSONObject5.getString("responseCode");
                String string8 = jSONObject5.getString("responseMessage");
                String redirectScreen4 = jSONObject5.getString("redirectScreen");
                if (Intrinsics.areEqual(string7, "200")) {
                    ((MutableLiveData) viewModel4.liveDataM.getValue()).postValue(jSONObject);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(context4, string8, 1, redirectScreen4, "Login")) {
                        new SlidingDrawer().userLogout(context4);
                        return;
                    }
                    return;
                }
            // Capitalised keys; success goes to liveDataG.
            case 4:
                SessionViewModel viewModel5 = this.viewModel;
                Context context5 = this.context;
                Intrinsics.checkNotNull(jSONObject, "response");
                JSONObject jSONObject6 = jSONObject.getJSONObject("AuthenticationResponse");
                String string9 = jSONObject6.getString("ResponseCode");
                String string10 = jSONObject6.getString("ResponseMessage");
                String redirectScreen5 = jSONObject6.getString("RedirectScreen");
                if (Intrinsics.areEqual(string9, "200")) {
                    ((MutableLiveData) viewModel5.liveDataG.getValue()).postValue(jSONObject);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(context5, string10, 1, redirectScreen5, "Login")) {
                        new SlidingDrawer().userLogout(context5);
                        return;
                    }
                    return;
                }
            // Lower-camel keys; success goes to liveDataU.
            case 5:
                SessionViewModel viewModel6 = this.viewModel;
                Context context6 = this.context;
                Intrinsics.checkNotNull(jSONObject, "response");
                JSONObject jSONObject7 = jSONObject.getJSONObject("authenticationResponse");
                String string11 = jSONObject7.getString("responseCode");
                String string12 = jSONObject7.getString("responseMessage");
                String redirectScreen6 = jSONObject7.getString("redirectScreen");
                if (Intrinsics.areEqual(string11, "200")) {
                    ((MutableLiveData) viewModel6.liveDataU.getValue()).postValue(jSONObject);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(context6, string12, 1, redirectScreen6, "Login")) {
                        new SlidingDrawer().userLogout(context6);
                        return;
                    }
                    return;
                }
            // Any variant outside 0 to 5 uses lower-camel keys and liveDataI.
            default:
                SessionViewModel viewModel7 = this.viewModel;
                Context context7 = this.context;
                Intrinsics.checkNotNull(jSONObject, "response");
                JSONObject jSONObject8 = jSONObject.getJSONObject("authenticationResponse");
                String string13 = jSONObject8.getString("responseCode");
                String string14 = jSONObject8.getString("responseMessage");
                String redirectScreen7 = jSONObject8.getString("redirectScreen");
                if (Intrinsics.areEqual(string13, "200")) {
                    ((MutableLiveData) viewModel7.liveDataI.getValue()).postValue(jSONObject);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(context7, string14, 1, redirectScreen7, "Login")) {
                        new SlidingDrawer().userLogout(context7);
                        return;
                    }
                    return;
                }
        }
    }
}
