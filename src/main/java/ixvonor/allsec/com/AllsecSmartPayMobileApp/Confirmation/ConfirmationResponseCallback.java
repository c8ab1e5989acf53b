/*
 * Handles replies for the three ConfirmationViewModel requests, using the index to pick the
 * target. A reply whose ResponseCode is "200" is posted whole to searchLiveData, valueLiveData or
 * tabLiveData. Any other code goes to showMessageAndCheckRedirect, which can lead to a logout.
 * Network errors show a long toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/**
 * One instance is made per request; its index must match the LiveData that the request's reply
 * feeds.
 */
public final class ConfirmationResponseCallback implements ResponseListener2 {

    public final int index;
    public final ConfirmationViewModel viewModel;
    public final Context context;

    public ConfirmationResponseCallback(ConfirmationViewModel viewModel, Context context, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // Index 0 handles search-label replies, 1 handles dropdown replies, and every other index
        // handles tab replies.
        switch (index) {
            case 0:
                onResponse0(response);
                break;
            case 1:
                onResponse1(response);
                break;
            default:
                onResponse2(response);
        }
    }

    @Override
    public final void onError(String errorMessage, String errorCode) {
        // All three error branches do the same thing: they show errorMessage as a long toast and
        // ignore the code.
        switch (index) {
            case 0:
                onError0(errorMessage, errorCode);
                break;
            case 1:
                onError1(errorMessage, errorCode);
                break;
            default:
                onError2(errorMessage, errorCode);
        }
    }

    private void onError0(String errorMessage, String internalMessageTID) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }

    private void onError1(String errorMessage, String InternalMessageTID) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }

    private void onError2(String errorMessage, String internalMessageTID) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the AuthenticationResponse object and its three strings before checking the code, so a
     * reply missing any of these keys throws JSONException, even on success.
     */
    private void onResponse0(JSONObject response) throws JSONException {
        Intrinsics.checkNotNullParameter(response, "response");
        JSONObject dataObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = dataObject.getString("ResponseCode");
        String responseMessage = dataObject.getString("ResponseMessage");
        String redirectScreen = dataObject.getString("RedirectScreen");

        // areEqual compares the code as text, so a code of "200" posts the full reply, not just
        // the inner object.
        if (Intrinsics.areEqual(responseCode, "200")) {
            // postValue can be called off the main thread; when several posts arrive before
            // delivery, observers get only the latest one.
            viewModel.searchLiveData.getValue().postValue(response);
        } else {
            // userLogout runs only when showMessageAndCheckRedirect returns true for this message and redirect screen.
            boolean status = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen,"Login");
            if (status) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }

    private void onResponse1(JSONObject response) throws JSONException {
        JSONObject dataObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = dataObject.getString("ResponseCode");
        String responsemessage = dataObject.getString("ResponseMessage");
        String redirectScreen = dataObject.getString("RedirectScreen");
        if (Intrinsics.areEqual(responseCode, "200")) {
            // A successful dropdown reply goes to valueLiveData.
            viewModel.valueLiveData.getValue().postValue(response);
        } else {
            boolean status = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responsemessage, 1, redirectScreen, "Login");
            if (status) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }

    private void onResponse2(JSONObject response) throws JSONException {
        // Throws NullPointerException on a null response, before any parsing.
        Intrinsics.checkNotNull(response);
        JSONObject dataobject = response.getJSONObject("AuthenticationResponse");
        String ResponseCode = dataobject.getString("ResponseCode");
        String ResponseMessage = dataobject.getString("ResponseMessage");
        String RedirectScreen = dataobject.getString("RedirectScreen");
        if (ResponseCode.equals("200")) {
            // A successful tab reply goes to tabLiveData.
            viewModel.tabLiveData.getValue().postValue(response);
        } else {
            boolean status = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, ResponseMessage, 1, RedirectScreen, "Login");
            if (status) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }
}
