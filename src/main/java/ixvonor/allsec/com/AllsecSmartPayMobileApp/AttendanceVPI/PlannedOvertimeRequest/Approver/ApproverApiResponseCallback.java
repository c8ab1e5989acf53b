/*
 * Turns a response from the planned overtime approver API into a toast or a live data update for
 * PlannedOvertimeApproverViewModel. The variant given at construction picks the target: 0 posts to
 * approvedLiveData, 1 to rejectedLiveData, and any other value to pendingLiveData. Every variant
 * reads the same AuthenticationResponse block first and handles a failed code the same way.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;

public final class ApproverApiResponseCallback implements ResponseListener2 {
    public final Context context;
    public final PlannedOvertimeApproverViewModel viewModel;
    // selects which live data receives the request details
    public final int variant;

    public ApproverApiResponseCallback(PlannedOvertimeApproverViewModel viewModel, Context context, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onError(String message, String detail) {
        // The three branches are identical, so the variant has no effect on errors: each one shows
        // the server message in a long toast.
        switch (this.variant) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (this.variant) {
            case 0:
                // getJSONObject and getString throw JSONException when AuthenticationResponse or
                // any of its three fields is missing, and onResponse passes that exception to its
                // caller instead of catching it.
                JSONObject jsonObjectAuthenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObjectAuthenticationResponse.getString("ResponseCode");
                String responseMessage = jsonObjectAuthenticationResponse.getString("ResponseMessage");
                String redirectScreen = jsonObjectAuthenticationResponse.getString("RedirectScreen");
                // Data is posted only when the check against "200" passes. Otherwise showMessageAndCheckRedirect gets
                // the message and redirect screen, and userLogout runs only when it returns true.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.approvedLiveData.getValue()).postValue(response.getJSONObject("RequestDetails"));
                    // This break leaves the switch on success, so the redirect check only runs for
                    // a code other than "200".
                    break;
                } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            case 1:
                // Same steps as variant 0, but a successful RequestDetails goes to
                // rejectedLiveData.
                JSONObject jsonObjectAuthenticationResponse2 = response.getJSONObject("AuthenticationResponse");
                String responseCode2 = jsonObjectAuthenticationResponse2.getString("ResponseCode");
                String responseMessage2 = jsonObjectAuthenticationResponse2.getString("ResponseMessage");
                String redirectScreen2 = jsonObjectAuthenticationResponse2.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode2, "200")) {
                    ((MutableLiveData) this.viewModel.rejectedLiveData.getValue()).postValue(response.getJSONObject("RequestDetails"));
                    break;
                } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage2, 1, redirectScreen2, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            default:
                // Same steps again for every other variant, posting RequestDetails to
                // pendingLiveData.
                JSONObject jsonObjectAuthenticationResponse3 = response.getJSONObject("AuthenticationResponse");
                String responseCode3 = jsonObjectAuthenticationResponse3.getString("ResponseCode");
                String responseMessage3 = jsonObjectAuthenticationResponse3.getString("ResponseMessage");
                String redirectScreen3 = jsonObjectAuthenticationResponse3.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode3, "200")) {
                    ((MutableLiveData) this.viewModel.pendingLiveData.getValue()).postValue(response.getJSONObject("RequestDetails"));
                    break;
                } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage3, 1, redirectScreen3, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
        }
    }
}
