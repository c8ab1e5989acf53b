/*
 * Receives replies to the extended hours approver requests and moves them into the view model's
 * LiveData. Every kind first reads ResponseCode, ResponseMessage and RedirectScreen from
 * AuthenticationResponse. On code 200, kind 0 posts the whole reply to dashboardCountData, kind 1
 * posts RequestDetails to requestDetailsData and any other kind posts RequestDetails to
 * correctionDetailsData. Any other code goes to ScreenSteps.showMessageAndCheckRedirect, and a
 * true result logs the user out through SlidingDrawer.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class ExtendedHoursResponseCallback implements ResponseListener2 {
    public final int kind;
    public final Context context;
    public final ExtendedHoursApproverViewModel viewModel;

    public ExtendedHoursResponseCallback(ExtendedHoursApproverViewModel extendedHoursApproverViewModel, Context context, int i) {
        this.kind = i;
        this.viewModel = extendedHoursApproverViewModel;
        this.context = context;
    }

    @Override // selectedValues.ResponseListener2
    public final void onError(String str, String str2) {
        // Every kind shows the first string as a long toast and ignores the second.
        switch (this.kind) {
            case 0:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override // selectedValues.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.kind) {
            case 0: {
                // Fails fast on a null response before any key is read.
                Intrinsics.checkNotNull(response);
                // AuthenticationResponse and its three strings are required. org.json's getters
                // throw JSONException when any is missing, and onResponse declares that exception
                // and passes it to its caller.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // Only the exact text 200 counts as success. Anything else, including other 2xx
                // codes, takes the message and redirect path.
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.dashboardCountData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    // Runs only when showMessageAndCheckRedirect returns true for the Login
                    // redirect; otherwise nothing more happens here.
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // postValue hands the value to the main thread, so this callback may run on any
                // thread. If several posts arrive before the main thread runs, observers see only
                // the last one.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Unlike kind 0, only the RequestDetails object is posted, and it must be
                    // present once the code is 200.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) this.viewModel.requestDetailsData.getValue()).postValue(requestDetails);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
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
                    // Same success path as kind 1, but into correctionDetailsData, the LiveData
                    // that the follow-up request sent by the dashboard handler's kind 1 branch
                    // fills.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) this.viewModel.correctionDetailsData.getValue()).postValue(requestDetails);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
        }
    }
}
