/*
 * Receives planned-overtime approver server replies and hands the successful ones to
 * ApproverViewModel's live data. The type given at construction picks the target. Type 0 posts the
 * whole reply to responseData. Types 1, 2 and 3 post only the reply's RequestDetails object, to
 * requestDetailsData, dashboardData and validationData respectively, and any other type posts it
 * to approvalData. A reply counts as successful only when AuthenticationResponse.ResponseCode
 * equals the string "200"; otherwise the message and redirect screen go to
 * showMessageAndCheckRedirect, and the user is logged out when that returns true. Transport errors
 * are only toasted.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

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
     * type is fixed per instance; ApproverViewModel.submitApprovals builds one with 0.
     */
    public final int type;
    public final ApproverViewModel viewModel;
    public final Context context;

    public ApproverResponseCallback(ApproverViewModel viewModel, Context context, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override  // listeners.ResponseListener2
    public void onError(String t, String message) {
        // Every type toasts the first argument with Toast.LENGTH_LONG. The second argument is not
        // used in any branch.
        switch(this.type) {
            case 0: {
                Toast.makeText(this.context, t, Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                Toast.makeText(this.context, t, Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                Toast.makeText(this.context, t, Toast.LENGTH_LONG).show();
                return;
            }
            case 3: {
                Toast.makeText(this.context, t, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                Toast.makeText(this.context, t, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override  // listeners.ResponseListener2
    public void onResponse(JSONObject response) throws JSONException {
        switch(this.type) {
            case 0: {
                // Each branch reads all three AuthenticationResponse strings before testing the
                // code. A reply missing any of them therefore throws JSONException out of
                // onResponse, even when the code is 200.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Only the exact string "200" counts as success, so a value such as "201" goes to
                // the message path. Type 0 posts the full reply, not its RequestDetails part.
                if(responseCode.equals("200")) {
                    ((MutableLiveData)this.viewModel.responseData.getValue()).postValue(response);
                }
                else if(com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    // userLogout is called only when showMessageAndCheckRedirect returns true for the message and redirect
                    // screen.
                    new SlidingDrawer().userLogout(this.context);
                }

                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if(responseCode.equals("200")) {
                    // Types 1 to 4 post only RequestDetails, so getJSONObject throws if a
                    // successful reply lacks it. postValue hands the value to the main thread, and
                    // if two posts arrive before it runs, observers see only the later one.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData)this.viewModel.requestDetailsData.getValue()).postValue(requestDetails);
                }
                else if(com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }

                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if(responseCode.equals("200")) {
                    // First-page dashboard data goes to dashboardData, the same holder that
                    // LiveDataProvider type 3 returns.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData)this.viewModel.dashboardData.getValue()).postValue(requestDetails);
                }
                else if(com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }

                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if(responseCode.equals("200")) {
                    // validationData is the holder that getControlConfig() observers read through
                    // validationDataProvider.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData)this.viewModel.validationData.getValue()).postValue(requestDetails);
                }
                else if(com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }

                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if(responseCode.equals("200")) {
                    // Any type other than 0 to 3 lands here and feeds approvalData, which
                    // getApproveResponse() returns.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData)this.viewModel.approvalData.getValue()).postValue(requestDetails);
                }
                else if(com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
            }
        }
    }
}
