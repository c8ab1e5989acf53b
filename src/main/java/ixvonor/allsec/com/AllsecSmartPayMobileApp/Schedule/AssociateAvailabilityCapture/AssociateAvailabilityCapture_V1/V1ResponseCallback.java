/*
 * Handles the replies to the V1 view model's requests. A transport error becomes a long toast of
 * its message in every kind. A reply is judged by its AuthenticationResponse block: a ResponseCode
 * of "200" posts the whole reply to the LiveData matching the kind, and any other code hands the
 * message and RedirectScreen to ScreenSteps, whose boolean decides whether the user is logged out.
 * The kind fixed at construction alone picks the target LiveData, so it has to match the request
 * the callback was made for.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1;

import selectedValues.ResponseListener2;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Universal [ResponseListener2] callback for [AssociateAvailabilityCaptureV1ViewModel].
 * kind 0-3 → onError(message, tag) + onResponse(response)
 */
public final class V1ResponseCallback implements ResponseListener2 {

    /**
     * 0 to 3 select the first to fourth LiveData; any other value is handled like 3.
     */
    public final int kind;

    public final AssociateAvailabilityCaptureV1ViewModel owner;
    /**
     * The context passed by post when the request was made; it is used for toasts, for ScreenSteps
     * and for SlidingDrawer.userLogout.
     */
    public final Context context;

    public V1ResponseCallback(AssociateAvailabilityCaptureV1ViewModel owner, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    /**
     * tag is not used, and all four kinds show the same long toast.
     */
    @Override
    public final void onError(String message, String tag) {
        Context ctx = this.context;
        switch (kind) {
            case 0:
                Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        AssociateAvailabilityCaptureV1ViewModel vm = this.owner;
        Context ctx = this.context;
        switch (kind) {
            case 0: {  // firstLiveData
                JSONObject authObj = response.getJSONObject("AuthenticationResponse");
                String responseCode = authObj.getString("ResponseCode");
                String responseMessage = authObj.getString("ResponseMessage");
                String redirectScreen = authObj.getString("RedirectScreen");
                // The response is posted only when Intrinsics.areEqual accepts ResponseCode against "200".
                // Otherwise no value is posted, and userLogout runs only if showMessageAndCheckRedirect returns true.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) vm.firstLiveData.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, 1, redirectScreen, "Login")) {
                    // Example: with ResponseCode "500" nothing is posted, and userLogout runs only
                    // if ScreenSteps returns true for the message, RedirectScreen and "Login".
                    new SlidingDrawer().userLogout(ctx);
                }
                break;
            }
            case 1: {  // secondLiveData
                JSONObject authObj = response.getJSONObject("AuthenticationResponse");
                String responseCode = authObj.getString("ResponseCode");
                String responseMessage = authObj.getString("ResponseMessage");
                String redirectScreen = authObj.getString("RedirectScreen");
                // Example: the reply to load_DefaultData has kind 1, so with ResponseCode "200" it
                // is posted to secondLiveData, which secondLiveDataLazy also returns.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) vm.secondLiveData.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(ctx);
                }
                break;
            }
            case 2: {  // thirdLiveData
                JSONObject authObj = response.getJSONObject("AuthenticationResponse");
                String responseCode = authObj.getString("ResponseCode");
                String responseMessage = authObj.getString("ResponseMessage");
                String redirectScreen = authObj.getString("RedirectScreen");
                // postValue hands the value to the main thread, so observers see it later. If two
                // replies of one kind arrive before that runs, only the later one is delivered.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) vm.thirdLiveData.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(ctx);
                }
                break;
            }
            // Also reached by any kind outside 0 to 2.
            default: {  // 3 → fourthLiveData
                JSONObject authObj = response.getJSONObject("AuthenticationResponse");
                String responseCode = authObj.getString("ResponseCode");
                String responseMessage = authObj.getString("ResponseMessage");
                String redirectScreen = authObj.getString("RedirectScreen");
                // The match is exact string equality, so a code such as "0200" or "200 " posts
                // nothing.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) vm.fourthLiveData.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(ctx);
                }
                break;
            }
        }
    }
}
