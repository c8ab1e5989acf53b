/*
 * Handles the replies to AssociateAvailabilityCaptureViewModel's requests. A transport error
 * becomes a long toast of its message, whatever the kind. A reply whose AuthenticationResponse
 * ResponseCode is "200" is posted whole to the LiveData for the kind: load_Data uses kind 0
 * (first), cycleData kind 1 (second), load_FromTODateData kind 2 (third) and sendSlotsRequest kind
 * 3 (fourth). Any other code passes the message and RedirectScreen to ScreenSteps, and a true
 * result logs the user out.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture;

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
 * Universal [ResponseListener2] callback for [AssociateAvailabilityCaptureViewModel].
 * kind 0-3 → onError(message, tag) + onResponse(response)
 */
public final class ResponseCallback implements ResponseListener2 {

    /**
     * 0 to 3 pick the first to fourth LiveData; other values are treated as 3.
     */
    public final int kind;

    public final AssociateAvailabilityCaptureViewModel owner;
    /**
     * The context post supplied; it is used for toasts, ScreenSteps and userLogout.
     */
    public final Context context;

    public ResponseCallback(AssociateAvailabilityCaptureViewModel owner, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    /**
     * tag is ignored; every kind shows the message as a long toast.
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
        AssociateAvailabilityCaptureViewModel vm = this.owner;
        Context ctx = this.context;
        switch (kind) {
            case 0: {  // firstLiveData
                JSONObject authObj = response.getJSONObject("AuthenticationResponse");
                String responseCode = authObj.getString("ResponseCode");
                String responseMessage = authObj.getString("ResponseMessage");
                String redirectScreen = authObj.getString("RedirectScreen");
                // The whole response is posted only when Intrinsics.areEqual accepts the code against "200".
                // Otherwise nothing is posted, and userLogout runs only when showMessageAndCheckRedirect returns true.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) vm.firstLiveData.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, 1, redirectScreen, "Login")) {
                    // Example: a sendSlotsRequest reply with ResponseCode "401" posts nothing to
                    // fourthLiveData; whether the user is logged out depends only on the boolean
                    // from ScreenSteps.
                    new SlidingDrawer().userLogout(ctx);
                }
                break;
            }
            case 1: {  // secondLiveData
                JSONObject authObj = response.getJSONObject("AuthenticationResponse");
                String responseCode = authObj.getString("ResponseCode");
                String responseMessage = authObj.getString("ResponseMessage");
                String redirectScreen = authObj.getString("RedirectScreen");
                // Example: a cycleData reply with ResponseCode "200" goes to secondLiveData, which
                // secondLiveDataLazy returns too.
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
                // postValue delivers on the main thread later; when two replies of one kind arrive
                // before that, observers get only the later one.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) vm.thirdLiveData.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(ctx);
                }
                break;
            }
            default: {  // 3 → fourthLiveData
                JSONObject authObj = response.getJSONObject("AuthenticationResponse");
                String responseCode = authObj.getString("ResponseCode");
                String responseMessage = authObj.getString("ResponseMessage");
                String redirectScreen = authObj.getString("RedirectScreen");
                // The check is exact string equality, so "0200" or "200 " counts as a failure.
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
