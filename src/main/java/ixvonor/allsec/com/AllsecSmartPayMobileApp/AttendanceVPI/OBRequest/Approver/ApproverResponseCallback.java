/*
 * Handles answers to the approver requests. On error it shows the message as a long toast. On a
 * response it reads AuthenticationResponse, posts RequestDetails into one ApproverViewModel holder
 * when ResponseCode is "200", and otherwise lets ScreenSteps show the message and decide about
 * logout. The index picks the holder: 0 for primaryDetails, 1 for secondaryDetails and any other
 * value for tertiaryDetails. fetchEmployeeData uses 0, the dashboard handler uses 1 and
 * fetchApproverList uses 2.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

// Posts the request details to the view model's live data chosen by the index.
public final class ApproverResponseCallback implements ResponseListener2 {
    public final int index;
    public final ApproverViewModel viewModel;
    /**
     * Context used for toasts, the redirect check and logout.
     */
    public final Context context;

    public ApproverResponseCallback(ApproverViewModel approverViewModel, Context context, int index) {
        this.index = index;
        this.viewModel = approverViewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String details) {
        int index = this.index;
        Context context = this.context;
        switch (index) {
            case 0:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int index = this.index;
        Context context = this.context;
        ApproverViewModel approverViewModel = this.viewModel;
        switch (index) {
            case 0: {
                // A null response fails this check with an exception before any field is read.
                Intrinsics.checkNotNullParameter(response, "response");
                // AuthenticationResponse and its three strings are required; a missing one throws
                // JSONException out of onResponse before any holder or screen is touched.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // The code is compared as text, so only "200" succeeds; any other text, such as
                // "401" or an empty string, takes the failure path.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // RequestDetails is read only on success, so failure answers need not carry
                    // it.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    MutableLiveData liveData = (MutableLiveData) approverViewModel.primaryDetails.getValue();
                    // postValue may be called off the main thread; the value reaches observers
                    // later on the main thread, and if several posts arrive before then, only the
                    // last is delivered.
                    liveData.postValue(requestDetails);
                    return;
                }
                // When the check returns true, the user is logged out through SlidingDrawer; when
                // it returns false, nothing more happens.
                if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    MutableLiveData liveData = (MutableLiveData) approverViewModel.secondaryDetails.getValue();
                    liveData.postValue(requestDetails);
                    return;
                }
                if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    MutableLiveData liveData = (MutableLiveData) approverViewModel.tertiaryDetails.getValue();
                    liveData.postValue(requestDetails);
                    return;
                }
                if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                }
                return;
            }
        }
    }
}
