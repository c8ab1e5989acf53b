/*
 * Routes the server's JSON replies for the pending-approval requests to one of the view model's
 * live data holders, chosen by the index given at construction. Every index runs the same check on
 * the AuthenticationResponse block: a ResponseCode of "200" posts data, and any other code hands
 * the message and redirect screen to the shared redirect check, which may lead to a logout. Index
 * 0 posts the whole reply to store4. Indexes 1, 2 and 3 post RequestDetails to store5, store7 and
 * store6, and any other index posts it to store8.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class ApproverResponseCallback implements ResponseListener2 {

    /**
     * PendingApproverViewModel passes 0 from submit, 1 from categoryRequestData, 2 or 3 from
     * fetchPage and 4 from approveOrReject, so the calling request fixes which store its reply
     * reaches.
     */
    public final int index;
    public final PendingApproverViewModel viewModel;
    /**
     * Used for toasts, the redirect check and logout; it is the context the view model was given
     * in init.
     */
    public final Context context;

    public ApproverResponseCallback(PendingApproverViewModel viewModel, Context context, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String detail) {
        switch (this.index) {
            case 3: 
            case 4: 
            default: 
        }
        // Shows message as a long toast (1 is Toast.LENGTH_LONG); detail is not shown, and the
        // index does not change what happens.
        Toast.makeText((Context)this.context, (CharSequence)message, (int)1).show();
    }

    /**
     * Throws JSONException when AuthenticationResponse or any of its three string keys is missing.
     * On success it also throws when RequestDetails is missing, except at index 0, which posts the
     * whole reply; nothing is posted in either case.
     */
    @Override
    public final void onResponse(JSONObject object) throws JSONException {
        switch (this.index) {
            case 0: {
                // Throws on a null reply before any key is read.
                Intrinsics.checkNotNullParameter(object, "response");
                JSONObject authentication = object.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // Only ResponseCode "200" posts data; any other code passes the message and
                // RedirectScreen to showMessageAndCheckRedirect, and userLogout runs only when that returns true.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData)this.viewModel.store4.getValue()).postValue((Object)object);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(object, "response");
                JSONObject authentication = object.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // A reply with ResponseCode "401" skips the post and goes to the redirect check
                // with "Login" as the target screen. RequestDetails is read only after the code
                // has matched "200".
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // postValue delivers on the main thread later; if several posts arrive before
                    // delivery, observers see only the last one.
                    JSONObject requestDetails = object.getJSONObject("RequestDetails");
                    ((MutableLiveData)this.viewModel.store5.getValue()).postValue((Object)requestDetails);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(object, "response");
                JSONObject authentication = object.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Index 2 fills store7 and index 3 fills store6, the reverse of their numbers;
                    // PendingApproverLiveDataProvider exposes store7 as liveData3 and store6 as
                    // liveData2, so the pairing stays consistent.
                    JSONObject requestDetails = object.getJSONObject("RequestDetails");
                    ((MutableLiveData)this.viewModel.store7.getValue()).postValue((Object)requestDetails);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(object, "response");
                JSONObject authentication = object.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = object.getJSONObject("RequestDetails");
                    ((MutableLiveData)this.viewModel.store6.getValue()).postValue((Object)requestDetails);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            }
            // Reached by index 4 from approveOrReject and by any other number; its break
            // statements give the same result as the else branches in the other cases.
            default: {
                Intrinsics.checkNotNullParameter(object, "response");
                JSONObject authentication = object.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = object.getJSONObject("RequestDetails");
                    ((MutableLiveData)this.viewModel.store8.getValue()).postValue((Object)requestDetails);
                    break;
                }
                if (!com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) break;
                new SlidingDrawer().userLogout(this.context);
            }
        }
    }
}
