/*
 * Receives the server reply for one overtime call and routes it by the kind number that
 * OvertimeRequestViewModel2.post gave it. Client errors are shown as a long toast. A reply counts
 * as accepted only when its AuthenticationResponse carries ResponseCode "200"; then the whole
 * reply, not just that block, is posted into the view model's liveDataSource of the same kind, the
 * object the fragment observes. Any other code goes to ScreenSteps.showMessageAndCheckRedirect,
 * and when that returns true the user is logged out through SlidingDrawer.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class OvertimeResponseCallback implements ResponseListener2 {
    /**
     * Set once per request: 0 first list page, 1 next page, 2 details, 3 delete, 4 submit, 5
     * cancel, matching the view model's LiveData numbers; any value above 4 is handled like 5.
     */
    public final int kind;
    /**
     * Kept apart from the view model so toasts and the logout use the context captured when the
     * request was posted.
     */
    public final Context context;
    public final OvertimeRequestViewModel2 viewModel;

    public OvertimeResponseCallback(OvertimeRequestViewModel2 overtimeRequestViewModel2, Context context, int i) {
        this.kind = i;
        this.viewModel = overtimeRequestViewModel2;
        this.context = context;
    }

    @Override // api.ResponseListener2
    public final void onError(String message, String details) {
        // Every kind does the same thing: only the message is shown, and details is not used.
        switch (this.kind) {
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
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override // api.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.kind) {
            case 0: {
                // Throws at once for a null reply, before any field is read.
                Intrinsics.checkNotNullParameter(response, "response");
                // getJSONObject and getString throw JSONException when a key is missing, so all
                // three fields must be present even on success; the exception then leaves this
                // method without posting anything.
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");
                // The code is compared as an exact string, so "200 " with a space is not success.
                // postValue hands the value to the main thread, so this may run on another thread;
                // if two replies arrive before delivery, observers see only the later one.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.liveDataSource0.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    // The helper gets the message, the redirect screen and "Login"; only its
                    // boolean result decides whether the session is ended here.
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            case 1: {
                // Same steps as kind 0, but an accepted reply goes to liveDataSource1, which
                // addgriddata exposes.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.liveDataSource1.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            case 2: {
                // Same steps; an accepted reply goes to liveDataSource2, exposed as
                // ResponseViewDetail.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.liveDataSource2.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            case 3: {
                // Same steps; an accepted reply goes to liveDataSource3, exposed as
                // ResponseDelete.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.liveDataSource3.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            case 4: {
                // Same steps; an accepted reply goes to liveDataSource4, exposed as
                // ResponseRevoke.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.liveDataSource4.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            default: {
                // Kind 5 and any other value land here; an accepted reply goes to liveDataSource5,
                // exposed as ResponseCancel.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.liveDataSource5.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
        }
    }
}
