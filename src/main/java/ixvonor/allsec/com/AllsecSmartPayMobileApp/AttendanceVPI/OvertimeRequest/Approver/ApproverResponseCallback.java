/*
 * Routes the approver screens' network replies by index into ApproverViewModel's LiveData. Every
 * reply is first checked through its AuthenticationResponse block. A ResponseCode of "200" lets
 * the payload through. Any other code passes the server message and redirect screen to
 * ScreenSteps.showMessageAndCheckRedirect and, if that returns true, logs out through
 * SlidingDrawer.userLogout. Index 0 posts the whole reply to dashboardCountLiveData, index 1 posts
 * RequestDetails to requestDetailsLiveData, and any other index posts RequestDetails to
 * secondDetailsLiveData. Errors become a long Toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class ApproverResponseCallback implements ResponseListener2 {
    public final Context context;
    public final int index;
    public final ApproverViewModel viewModel;

    public ApproverResponseCallback(ApproverViewModel viewModel, Context context, int i) {
        this.index = i;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // getJSONObject and getString throw JSONException when a key is missing, and onResponse
        // passes that on to its caller instead of showing anything.
        switch (this.index) {
            case 0:
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Index 0 posts the full reply, authentication block included, rather than a
                // sub-object, so its observers receive the top-level object.
                if (!responseCode.equals("200")) {
                    // Logout happens only when this call returns true. The 1 and "Login" arguments
                    // are passed along with the server's redirect target.
                    boolean result = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login");
                    if (result) {
                        new SlidingDrawer().userLogout(this.context);
                    }
                } else {
                    ((MutableLiveData) this.viewModel.dashboardCountLiveData.getValue()).postValue(response);
                }
                return;
            case 1:
                JSONObject authResponse2 = response.getJSONObject("AuthenticationResponse");
                String responseCode2 = authResponse2.getString("ResponseCode");
                String responseMessage2 = authResponse2.getString("ResponseMessage");
                String redirectScreen2 = authResponse2.getString("RedirectScreen");
                // Intrinsics.areEqual is a null-tolerant equals, so this test matches the index 0
                // check even though its branches are written the other way round.
                if (Intrinsics.areEqual(responseCode2, "200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) this.viewModel.requestDetailsLiveData.getValue()).postValue(requestDetails);
                } else {
                    boolean result2 = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage2, 1, redirectScreen2, "Login");
                    if (result2) {
                        new SlidingDrawer().userLogout(this.context);
                    }
                }
                return;
            default:
                JSONObject authResponse3 = response.getJSONObject("AuthenticationResponse");
                String responseCode3 = authResponse3.getString("ResponseCode");
                String responseMessage3 = authResponse3.getString("ResponseMessage");
                String redirectScreen3 = authResponse3.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode3, "200")) {
                    JSONObject secondDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) this.viewModel.secondDetailsLiveData.getValue()).postValue(secondDetails);
                } else {
                    boolean result3 = com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage3, 1, redirectScreen3, "Login");
                    if (result3) {
                        new SlidingDrawer().userLogout(this.context);
                    }
                }
                return;
        }
    }

    @Override
    public void onError(String errorMsg, String error) {
        // Every index shows the same long Toast of errorMsg.
        switch (this.index) {
            case 0:
                Toast.makeText(this.context, errorMsg, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, errorMsg, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, errorMsg, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
