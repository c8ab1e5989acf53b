/*
 * Receives server replies for the NPS screens through ResponseListener2 and routes each successful
 * one into one of the NpsViewModel's live data holders, chosen by a mode fixed at construction. A
 * reply is judged by its AuthenticationResponse object: ResponseCode 200 posts the whole reply to
 * the holder, while any other code shows its ResponseMessage in a toast and, when RedirectScreen
 * is Login, logs the user out through SlidingDrawer. Errors reported through onError only show a
 * toast. Modes and holders line up with NpsLiveDataGetter, so observers of the holder a getter
 * returns see the replies posted here.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class NpsResponseCallback implements ResponseListener2 {

    // Selects which of the view model's live data holders receives the response.
    public final int mode;

    /**
     * Owns the live data holders written on success and supplies the context for the toasts and
     * the logout in onResponse.
     */
    public final NpsViewModel viewModel;

    /**
     * Used only by onError; onResponse takes its context from viewModel instead, so the two paths
     * can show toasts on different contexts.
     */
    public final Context context;

    /**
     * Nothing is checked at construction; a null viewModel is not caught here and fails only
     * inside onResponse.
     */
    public NpsResponseCallback(NpsViewModel viewModel, Context context, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Every mode shows message as a long toast on context and ignores details, so the mode has no
     * effect on error handling.
     */
    @Override
    public final void onError(String message, String details) {
        switch (this.mode) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 5:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 6:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 7:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 8:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 9:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * Every branch follows the same steps and differs only in the holder it posts to. The three
     * strings are read before the code is checked, and JSONObject.getJSONObject and getString
     * throw JSONException when a key is missing, so a reply lacking AuthenticationResponse,
     * ResponseCode, ResponseMessage or RedirectScreen passes that exception to the caller even
     * when the code would be 200.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.mode) {
            // Mode 0 writes to the lazyDefaultEight holder, the same one NpsLiveDataGetter mode 0
            // returns.
            case 0: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // areEqual compares with equals and accepts null; the code must equal the string
                // 200 exactly, so a value such as 0200 or 200 with a trailing space takes the
                // failure path.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // postValue hands the value to the main thread, so this callback may run on
                    // any thread; if several replies are posted before the main thread runs,
                    // observers see only the last. The full reply is posted, not just its
                    // AuthenticationResponse part.
                    this.viewModel.lazyDefaultEight.getValue().postValue(response);
                    return;
                }
                // Reached for any code other than 200; nothing is posted, so the holder keeps its
                // previous value and its observers are not notified.
                Toast.makeText(this.viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                // For example, a reply with ResponseCode 401 and RedirectScreen Login shows its
                // message and then logs out, while the same reply with any other RedirectScreen
                // only shows the message.
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.getContext());
                    // Returning right after logout ends the work on this reply; the return below
                    // is reached only when RedirectScreen is something other than Login.
                    return;
                }
                return;
            }
            // Mode 1 goes to lazyDefaultNine.
            case 1: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Posting is the only effect of success: no toast is shown and the logout
                    // check is skipped.
                    this.viewModel.lazyDefaultNine.getValue().postValue(response);
                    return;
                }
                Toast.makeText(this.viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.getContext());
                    return;
                }
                return;
            }
            // Mode 2 goes to lazyDefaultThree and mode 3 below to lazyDefaultSix; the holder names
            // do not follow the mode numbers.
            case 2: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    this.viewModel.lazyDefaultThree.getValue().postValue(response);
                    return;
                }
                Toast.makeText(this.viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.getContext());
                    return;
                }
                return;
            }
            case 3: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    this.viewModel.lazyDefaultSix.getValue().postValue(response);
                    return;
                }
                Toast.makeText(this.viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.getContext());
                    return;
                }
                return;
            }
            // Mode 4 goes to lazyDefaultFive and mode 5 below to lazyDefaultOne.
            case 4: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    this.viewModel.lazyDefaultFive.getValue().postValue(response);
                    return;
                }
                Toast.makeText(this.viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.getContext());
                    return;
                }
                return;
            }
            case 5: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    this.viewModel.lazyDefaultOne.getValue().postValue(response);
                    return;
                }
                Toast.makeText(this.viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.getContext());
                    return;
                }
                return;
            }
            // Mode 6 goes to lazyDefaultTwo and mode 7 below to lazyDefaultFour.
            case 6: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    this.viewModel.lazyDefaultTwo.getValue().postValue(response);
                    return;
                }
                Toast.makeText(this.viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.getContext());
                    return;
                }
                return;
            }
            case 7: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    this.viewModel.lazyDefaultFour.getValue().postValue(response);
                    return;
                }
                Toast.makeText(this.viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.getContext());
                    return;
                }
                return;
            }
            // Mode 8 goes to lazyDefaultEleven and mode 9 below to lazyDefaultTen.
            case 8: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    this.viewModel.lazyDefaultEleven.getValue().postValue(response);
                    return;
                }
                Toast.makeText(this.viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.getContext());
                    return;
                }
                return;
            }
            case 9: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // As in every branch, success returns before the message toast, so a 200 reply
                // never shows its ResponseMessage.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    this.viewModel.lazyDefaultTen.getValue().postValue(response);
                    return;
                }
                Toast.makeText(this.viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.getContext());
                    return;
                }
                return;
            }
            // Any mode outside 0 to 9, negatives included, writes to lazyDefaultSeven, matching
            // the default branch of NpsLiveDataGetter.
            default: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    this.viewModel.lazyDefaultSeven.getValue().postValue(response);
                    return;
                }
                Toast.makeText(this.viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                // A new SlidingDrawer is created for each logout, built on viewModel's context
                // rather than the context field, as in every other branch.
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.getContext());
                    return;
                }
                return;
            }
        }
    }
}
