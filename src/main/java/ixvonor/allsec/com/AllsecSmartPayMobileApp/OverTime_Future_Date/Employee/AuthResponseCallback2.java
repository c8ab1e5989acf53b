/*
 * Turns one reply from ApiClient.sendRequest into either a LiveData post or a message for the
 * user, with the id set at construction fixed for the callback's lifetime. onResponse unwraps the
 * AuthenticationResponse object and posts the whole reply when the code is "200". Otherwise it
 * passes the message and RedirectScreen to ScreenSteps.showMessageAndCheckRedirect and logs the
 * user out through SlidingDrawer when that returns true. onError only shows a toast. The view
 * model's Lazy fields are read through getValue on each reply, so every post for one id lands in
 * the same MutableLiveData instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/**
 * Routes one network reply into a view-model LiveData chosen by id: 0 is saveResult, 1 is
 * submitResult, 2 is detailsResult, and any other id is validationResult.
 */
public final class AuthResponseCallback2 implements ResponseListener2 {
    // Selects which view-model result receives a successful response.
    public final int id;
    /**
     * The activity passed to the constructor, kept as a Context; toasts, the redirect check and
     * the logout all need it, so this callback holds the activity for as long as the callback
     * itself is held.
     */
    public final Context context;
    /**
     * Owner of the four result MutableLiveData; successful replies are posted into it rather than
     * returned.
     */
    public final OverTimeFutureDateViewModel viewModel;

    /**
     * The activity is stored as the Context used for toasts and for the ScreenSteps calls.
     */
    public AuthResponseCallback2(OverTimeFutureDateViewModel viewModel, OverTime_FutureDate_NewRequest activity, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.context = activity;
    }

    /**
     * Every id shows the message the same way, as a long toast; the id only matters for successful
     * replies in onResponse.
     */
    @Override
    public void onError(String message, String details) {
        switch (this.id) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The four branches differ only in the LiveData that receives the reply. For example, with id
     * 2 a reply whose ResponseCode is "200" reaches detailsResult, and with id 7 it falls to the
     * default branch and reaches validationResult.
     */
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (this.id) {
            case 0: {
                // Kotlin's checkNotNull throws NullPointerException on a null reply. getJSONObject
                // and getString throw JSONException when a key is absent, and that exception
                // leaves onResponse to its caller before anything is posted or shown.
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                // RedirectScreen is read even on success, so a reply missing any of the three keys
                // fails before its code is checked. On success, observers get the whole response,
                // not only the AuthenticationResponse part.
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Only the exact string "200" posts the whole response. postValue may be called
                // from any thread, and observers receive the value later on the main thread. Any
                // other code goes to showMessageAndCheckRedirect, and userLogout runs only when that returns true.
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.saveResultLazy.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    // A new SlidingDrawer is created only to call userLogout with this callback's
                    // context.
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            // Same steps as case 0, posting to submitResult. The view model uses this id for
            // submit replies from saveRequest and for the saved-request load started by
            // NewRequestResponseHandler.
            case 1: {
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.submitResultLazy.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            // Used by requestAttendanceDate, so a 200 reply with shift details lands in
            // detailsResult.
            case 2: {
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.detailsResultLazy.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            // Reached by id 3 or any id outside 0 to 2. None of the calls in
            // OverTimeFutureDateViewModel or NewRequestResponseHandler pass such an id.
            default: {
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.validationResultLazy.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
        }
    }
}
