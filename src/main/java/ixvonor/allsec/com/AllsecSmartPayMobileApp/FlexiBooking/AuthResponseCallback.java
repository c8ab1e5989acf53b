/*
 * Receives the server replies for the flexi booking requests and routes each one by the variant
 * fixed at construction. A success reply is posted whole to one of the view model's LiveData
 * holders, so observers get the full JSON object and not only its AuthenticationResponse part. A
 * failed reply goes through ScreenSteps.showMessageAndCheckRedirect, and a logout follows only
 * when that call returns true. Errors reported through onError skip all of this and show their
 * code in a long toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * The variant picks the target holder and is not range-checked: 0 posts to liveDataLazy0, 1 to
 * liveDataLazy2, 2 to liveDataLazy1, 3 to liveDataLazy4, and any other value to liveDataLazy3. For
 * example, the view model sends timeline loads with variant 3, so their replies land in
 * liveDataLazy4.
 */
public final class AuthResponseCallback implements ResponseListener2 {
    public final int variant;
    public final FlexiBookingViewModel viewModel;
    public final Context context;

    public AuthResponseCallback(FlexiBookingViewModel viewModel, Context context, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(String code, String message) {
        // Every branch does the same thing: it toasts the code argument, and the message argument
        // is never shown.
        switch (variant) {
            case 0:
                Toast.makeText(context, code, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText((Context) this.context, (CharSequence) code, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText((Context) this.context, (CharSequence) code, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText((Context) this.context, (CharSequence) code, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText((Context) this.context, (CharSequence) code, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // Each case repeats the same parse-and-route steps and differs only in the holder it posts
        // to.
        switch (variant) {
            case 0:
                {
                    // Throws at once when the reply passed in is null, before any field is read.
                    Intrinsics.checkNotNullParameter(response, "response");
                    // getJSONObject and getString throw JSONException when a key is missing, so
                    // all three fields must be present even on a success reply; the exception
                    // leaves through this method's throws clause.
                    JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authenticationResponse.getString("ResponseCode");
                    String responseMessage = authenticationResponse.getString("ResponseMessage");
                    String redirectScreen = authenticationResponse.getString("RedirectScreen");
                    // The code is compared as text; a numeric 200 read through getString also
                    // becomes "200", but any other text counts as a failure. postValue may be
                    // called from any thread and hands the value to the main thread, so if two
                    // replies arrive before it runs, observers see only the later one.
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        ((MutableLiveData)this.viewModel.liveDataLazy0.getValue()).postValue((Object)response);
                    } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        // Runs only when showMessageAndCheckRedirect returns true for this
                        // redirect screen and the "Login" target; a new SlidingDrawer is built
                        // just to call userLogout with this callback's context.
                        new SlidingDrawer().userLogout((Context)this.context);
                    }
                    // Every case ends in return, so no case falls through into the next.
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(response, "response");
                    JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authenticationResponse.getString("ResponseCode");
                    String responseMessage = authenticationResponse.getString("ResponseMessage");
                    String redirectScreen = authenticationResponse.getString("RedirectScreen");
                    // Variant 1 feeds liveDataLazy2, not liveDataLazy1.
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        ((MutableLiveData)this.viewModel.liveDataLazy2.getValue()).postValue((Object)response);
                    } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout((Context)this.context);
                    }
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(response, "response");
                    JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authenticationResponse.getString("ResponseCode");
                    String responseMessage = authenticationResponse.getString("ResponseMessage");
                    String redirectScreen = authenticationResponse.getString("RedirectScreen");
                    // Variant 2 feeds liveDataLazy1.
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        ((MutableLiveData)this.viewModel.liveDataLazy1.getValue()).postValue((Object)response);
                    } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout((Context)this.context);
                    }
                    return;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(response, "response");
                    JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authenticationResponse.getString("ResponseCode");
                    String responseMessage = authenticationResponse.getString("ResponseMessage");
                    String redirectScreen = authenticationResponse.getString("RedirectScreen");
                    // Variant 3 feeds liveDataLazy4.
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        ((MutableLiveData)this.viewModel.liveDataLazy4.getValue()).postValue((Object)response);
                    } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout((Context)this.context);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(response, "response");
                    JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authenticationResponse.getString("ResponseCode");
                    String responseMessage = authenticationResponse.getString("ResponseMessage");
                    String redirectScreen = authenticationResponse.getString("RedirectScreen");
                    // Any variant outside 0 to 3 feeds liveDataLazy3.
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        ((MutableLiveData)this.viewModel.liveDataLazy3.getValue()).postValue((Object)response);
                    } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout((Context)this.context);
                    }
                    return;
                }
        }
    }
}
