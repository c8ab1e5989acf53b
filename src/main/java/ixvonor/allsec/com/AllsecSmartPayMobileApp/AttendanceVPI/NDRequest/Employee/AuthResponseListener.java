/*
 * Handles the outcome of one authenticated network call for the request screen and routes a good
 * result into one of six MutableLiveData slots on NDRequestViewModel2, picked by kind. On success,
 * onResponse posts the whole response object to that slot, where a LiveDataProvider built with the
 * same kind reads it and observers wrapped in ChangeObserver receive it. On any other response
 * code it hands the server's message and redirect target to a helper, and logs the user out when
 * that helper returns true. Transport errors only raise a long toast and post nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/**
 * The kind value fixed at construction decides which view-model slot receives a successful
 * response: 0 to 4 select the first to fifth slot, and any other value selects the sixth.
 */
public final class AuthResponseListener implements selectedValues.ResponseListener2 {
    /**
     * Used for error toasts and passed to the redirect helper and to logout, so it has to outlive
     * the call this listener waits on.
     */
    public final Context context;
    /**
     * Holds the six slots; each response touches only the one that matches kind.
     */
    public final NDRequestViewModel2 viewModel;
    public final int kind;



    /**
     * Argument order differs from field order: view model first, then context, then the slot
     * selector.
     */
    public AuthResponseListener(NDRequestViewModel2 viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Every kind takes the same path here. The message is shown as a toast and no slot is written,
     * so observers of the slot see no change when a call fails.
     */
    @Override // network.ResponseListener2
    public final void onError(String message, String errorStatusCode) {
        switch (kind) {
            case 0: {
                Context ctx = context;
                String text = (String) message;
                int i = 1;
                // The duration argument 1 equals Toast.LENGTH_LONG.
                Toast toast = Toast.makeText(ctx, text, i);
                toast.show();
                return;
            }
            case 1:  {
                Context ctx = context;
                String text = (String) message;
                int i = 1;
                Toast toast = Toast.makeText(ctx, text, i);
                toast.show();
                return;
            }
            case 2: {
               Context ctx = context;
                String text = (String) message;
                int i = 1;
                Toast toast = Toast.makeText(ctx, text, i);
                toast.show();
                return;
            }
            case 3:  {
                Context ctx = context;
                String text = (String) message;
                int i = 1;
                Toast toast = Toast.makeText(ctx, text, i);
                toast.show();
                return;
            }
            case 4: {
                Context ctx = context;
                String text = (String) message;
                int i = 1;
                Toast toast = Toast.makeText(ctx, text, i);
                toast.show();
                return;
            }
            // Kinds outside 0 to 4 still show the same toast as the numbered branches.
            default: {
                Context ctx = context;
                String text = (String) message;
                int i = 1;
                Toast toast = Toast.makeText(ctx, text, i);
                toast.show();
                return;
            }
        }

    }

    /**
     * Reads AuthenticationResponse and branches on its ResponseCode. getJSONObject and getString
     * throw JSONException when AuthenticationResponse or any of its three fields is missing; the
     * slot is then left untouched and the exception goes to the caller.
     */
    @Override // network.ResponseListener2
    public final void onResponse(JSONObject jsonObject) throws JSONException {
        JSONObject it = jsonObject;
        switch (kind) {
            case 0: {
                int i = 1;
                // Fails fast with a NullPointerException naming response if null is passed, before
                // any field is read.
                Intrinsics.checkNotNullParameter(it, "response");
                JSONObject authResponse = it.getJSONObject("AuthenticationResponse");
                // All three fields are read before the code is checked, so even a success reply
                // must carry ResponseMessage and RedirectScreen.
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // The code is compared as text. A ResponseCode of "200" posts the reply, while
                // "201" or "500" goes to the else branch.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // postValue hands the value over to the main thread, so this works from a
                    // network callback thread. The full reply is posted, not just
                    // AuthenticationResponse. A null slot would throw NullPointerException here.
                    MutableLiveData liveData = (MutableLiveData) viewModel.firstResponseLiveData.getValue();
                    liveData.postValue(it);
                } else {
                    Context ctx = context;
                    // The boolean returned by this helper alone decides logout. The message, 1,
                    // the redirect screen and "Login" are passed to it unchanged.
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, i, redirectScreen, "Login")) {
                        // A new SlidingDrawer is created here only to call userLogout with the
                        // current context.
                        new SlidingDrawer().userLogout(ctx);
                    }

                }
                return;
            }
            case 1: {
                int i = 1;
                Intrinsics.checkNotNullParameter(it, "response");
                JSONObject authResponse = it.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Kind 1 writes to the second slot, the same one that LiveDataProvider kind 1
                    // returns.
                    MutableLiveData liveData = (MutableLiveData) viewModel.secondResponseLiveData.getValue();
                    liveData.postValue(it);
                } else {
                    Context ctx = context;
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, i, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(ctx);
                    }
                }
            return;
            }

            case 2: {
                int i = 1;
                Intrinsics.checkNotNullParameter(it, "response");
                JSONObject authResponse = it.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Kind 2 pairs with the third slot.
                    MutableLiveData liveData = (MutableLiveData) viewModel.thirdResponseLiveData.getValue();
                    liveData.postValue(it);
                } else {
                    Context ctx = context;
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, i, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(ctx);
                    }

                }
                return;
            }

            case 3:{
                int i = 1;
                Intrinsics.checkNotNullParameter(it, "response");
                JSONObject authResponse = it.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Kind 3 pairs with the fourth slot.
                    MutableLiveData liveData = (MutableLiveData) viewModel.fourthResponseLiveData.getValue();
                    liveData.postValue(it);
                } else {
                    Context ctx = context;
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, i, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(ctx);
                    }

                }
            return;
            }

            case 4:{
                int i = 1;
                Intrinsics.checkNotNullParameter(it, "response");
                JSONObject authResponse = it.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Kind 4 pairs with the fifth slot.
                    MutableLiveData liveData = (MutableLiveData) viewModel.fifthResponseLiveData.getValue();
                    liveData.postValue(it);
                } else {
                    Context ctx = context;
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, i, redirectScreen, "Login")) {
                       new SlidingDrawer().userLogout(ctx);
                    }

                }
            return;
            }

            default: {
                int i = 1;
                Intrinsics.checkNotNullParameter(it, "response");
                JSONObject authResponse = it.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Any kind other than 0 to 4, such as 5 or -1, lands in the sixth slot, the
                    // same fallback LiveDataProvider uses.
                    MutableLiveData liveData = (MutableLiveData) viewModel.sixthResponseLiveData.getValue();
                    liveData.postValue(it);

                } else {
                    Context ctx = context;
                     if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, i, redirectScreen, "Login")) {
                       new SlidingDrawer().userLogout(ctx);
                    }

                }
                return;
            }
        }


    }
}
