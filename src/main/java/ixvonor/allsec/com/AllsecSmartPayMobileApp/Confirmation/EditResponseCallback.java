/*
 * Handles replies to the edit screen's server requests and puts each successful one into one of
 * ConfirmationEditViewModel's LiveData values, chosen by index. Every handler reads ResponseCode,
 * ResponseMessage and RedirectScreen from AuthenticationResponse. A code of "200" posts the full
 * reply, and any other code shows the message through showMessageAndCheckRedirect, logging out
 * when that call returns true. Every error branch shows the message as a long toast.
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
 * One instance is made per request, and its index must name the LiveData that request's observers
 * watch.
 */
public final class EditResponseCallback implements ResponseListener2 {

    public final int index;
    public final ConfirmationEditViewModel viewModel;
    public final Context context;

    public EditResponseCallback(ConfirmationEditViewModel viewModel, Context context, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // Index 0 goes to edit, 1 to tab, 2 to search, 3 to status and 4 to text; every other
        // index goes to dashboard. No branch posts to valueLiveData.
        switch (index) {
            case 0:
                onResponse0(response);
                break;
            case 1:
                onResponse1(response);
                break;
            case 2:
                onResponse2(response);
                break;
            case 3:
                onResponse3(response);
                break;
            case 4:
                onResponse4(response);
                break;
            default:
                onResponse5(response);
        }
    }

    @Override
    public final void onError(String errorMessage, String errorCode) {
        // All six error branches do the same thing, so only the index-to-method pairing differs.
        switch (index) {
            case 0:
                onError0(errorMessage, errorCode);
                break;
            case 1:
                onError1(errorMessage, errorCode);
                break;
            case 2:
                onError2(errorMessage, errorCode);
                break;
            case 3:
                onError3(errorMessage, errorCode);
                break;
            case 4:
                onError4(errorMessage, errorCode);
                break;
            default:
                onError5(errorMessage, errorCode);
        }
    }

    /**
     * The three strings are read before the code is checked, so a reply missing any of them throws
     * JSONException, even when the code is "200".
     */
    private void onResponse0(JSONObject response) throws JSONException {
        Intrinsics.checkNotNullParameter(response, "response");
        JSONObject addAnnouncement = response.getJSONObject("AuthenticationResponse");
        String responseCode = addAnnouncement.getString("ResponseCode");
        String responsemessage = addAnnouncement.getString("ResponseMessage");
        String redirectScreen = addAnnouncement.getString("RedirectScreen");

        if (Intrinsics.areEqual(responseCode, "200")) {
            // postValue can be called off the main thread; when posts come faster than delivery,
            // observers see only the last one.
            viewModel.editLiveData.getValue().postValue(response);
        } else {
            // userLogout runs only when showMessageAndCheckRedirect returns true for this message and redirect screen.
            boolean status = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responsemessage, 1, redirectScreen,"Login");
            if (status) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }

    /**
     * Index 1 feeds tabLiveData, not valueLiveData, even though EditLiveDataProvider uses 1 for
     * value.
     */
    private void onResponse1(JSONObject response) throws JSONException {
        Intrinsics.checkNotNullParameter(response, "response");
        JSONObject dataObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = dataObject.getString("ResponseCode");
        String responseMessage = dataObject.getString("ResponseMessage");
        String redirectScreen = dataObject.getString("RedirectScreen");

        if (Intrinsics.areEqual(responseCode, "200")) {
            viewModel.tabLiveData.getValue().postValue(response);
        } else {
            // The last two arguments are the same for every handler, so only the message and
            // RedirectScreen differ between calls.
            boolean status = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen,"Login");
            if (status) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }

    /**
     * Index 2 feeds searchLiveData.
     */
    private void onResponse2(JSONObject response) throws JSONException {
        Intrinsics.checkNotNullParameter(response, "response");
        JSONObject dataObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = dataObject.getString("ResponseCode");
        String responseMessage = dataObject.getString("ResponseMessage");
        String redirectScreen = dataObject.getString("RedirectScreen");

        if (Intrinsics.areEqual(responseCode, "200")) {
            viewModel.searchLiveData.getValue().postValue(response);
        } else {
            boolean status = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen,"Login");
            if (status) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }

    /**
     * Index 3 feeds statusLiveData.
     */
    private void onResponse3(JSONObject response) throws JSONException {
        Intrinsics.checkNotNullParameter(response, "response");
        JSONObject dataObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = dataObject.getString("ResponseCode");
        String responseMessage = dataObject.getString("ResponseMessage");
        String redirectScreen = dataObject.getString("RedirectScreen");

        if (Intrinsics.areEqual(responseCode, "200")) {
            viewModel.statusLiveData.getValue().postValue(response);
        } else {
            boolean status = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen,"Login");
            if (status) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }

    /**
     * Index 4 feeds textLiveData.
     */
    private void onResponse4(JSONObject response) throws JSONException {
        Intrinsics.checkNotNullParameter(response, "response");
        JSONObject dataObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = dataObject.getString("ResponseCode");
        String responseMessage = dataObject.getString("ResponseMessage");
        String redirectScreen = dataObject.getString("RedirectScreen");

        if (Intrinsics.areEqual(responseCode, "200")) {
            viewModel.textLiveData.getValue().postValue(response);
        } else {
            boolean status = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen,"Login");
            if (status) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }

    /**
     * Index 5 and any higher index feed dashboardLiveData.
     */
    private void onResponse5(JSONObject response) throws JSONException {
        Intrinsics.checkNotNullParameter(response, "response");
        JSONObject dataObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = dataObject.getString("ResponseCode");
        String responseMessage = dataObject.getString("ResponseMessage");
        String redirectScreen = dataObject.getString("RedirectScreen");

        if (Intrinsics.areEqual(responseCode, "200")) {
            viewModel.dashboardLiveData.getValue().postValue(response);
        } else {
            boolean status = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen,"Login");
            if (status) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }

    /**
     * The second argument is never read; only errorMessage is shown.
     */
    private void onError0(String errorMessage, String internalMessageTID) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }

    private void onError1(String errorMessage, String internalMessageTID) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }

    private void onError2(String errorMessage, String internalMessageTID) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }

    private void onError3(String errorMessage, String internalMessageTID) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }

    private void onError4(String errorMessage, String internalMessageTID) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Reached for index 5 and above, matching onResponse5.
     */
    private void onError5(String errorMessage, String internalMessageTID) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }
}
