/*
 * Receives the reply to each request the approver view model posts and routes it by a fixed mode
 * into one of that view model's LiveData objects. Failures and non-200 replies end as a long
 * toast, a message shown via ScreenSteps, or a logout, and nothing is posted in those cases. Mode
 * 0 forwards the whole reply, while the other modes forward only its RequestDetails object, so
 * auth observers get a different shape from all the rest.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ApproverRequestCallback implements ResponseListener2 {
    /**
     * 0 auth, 1 validation, 2 config, 3 dashboard, anything else approval; 2 and 3 map to the
     * opposite pair from ApproverLiveDataSupplier's numbering.
     */
    public final int mode;
    public final OBRequest_PendingApprover2 viewModel;
    /**
     * Used for every toast, the ScreenSteps message and the logout in both callbacks.
     */
    public final Context context;

    public ApproverRequestCallback(OBRequest_PendingApprover2 viewModel, Context context, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Every mode shows errorType as a long toast; the second argument is not read and no LiveData
     * receives a value, so observers see nothing for a failed request.
     */
    @Override
    public final void onError(String errorType, String object) {
        int mode = this.mode;
        Context context = this.context;

        switch (mode) {
            case 0:
                Toast.makeText(context, errorType, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(context, errorType, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(context, errorType, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(context, errorType, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(context, errorType, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject jsonObject) throws JSONException {
        int mode = this.mode;
        Context context = this.context;
        OBRequest_PendingApprover2 viewModel = this.viewModel;

        switch (mode) {
            case 0:
                // Fails with an exception right away if the response is null, before any field is
                // read.
                Intrinsics.checkNotNullParameter(jsonObject, "response");
                // getJSONObject and getString throw JSONException when a key is missing, so a
                // reply without AuthenticationResponse, or without any of its three fields, ends
                // this method before anything is posted; the same holds in every branch below.
                JSONObject jsonObjectAuthResponse = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObjectAuthResponse.getString("ResponseCode");
                String responseMsg = jsonObjectAuthResponse.getString("ResponseMessage");
                String redirectScreen = jsonObjectAuthResponse.getString("RedirectScreen");

                // Only the text "200" counts as success; any other code, such as "401", goes to
                // the message branch.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) viewModel.authLiveData.getValue()).postValue(jsonObject);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMsg, 1, redirectScreen, "Login")) {
                    // A fresh SlidingDrawer performs the logout only when
                    // showMessageAndCheckRedirect returns true for the "Login" screen; otherwise
                    // that call alone is the outcome.
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(jsonObject, "response");
                JSONObject jsonObjectAuthResponse2 = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode2 = jsonObjectAuthResponse2.getString("ResponseCode");
                String responseMsg2 = jsonObjectAuthResponse2.getString("ResponseMessage");
                String redirectScreen2 = jsonObjectAuthResponse2.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode2, "200")) {
                    // Only RequestDetails is passed on; postValue delivers it to observers later
                    // on the main thread, and if several posts come before delivery only the last
                    // one arrives.
                    JSONObject jsonObjectRequestDetails = jsonObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.validationLiveData.getValue()).postValue(jsonObjectRequestDetails);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMsg2, 1, redirectScreen2, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(jsonObject, "response");
                JSONObject jsonObjectAuthResponse3 = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode3 = jsonObjectAuthResponse3.getString("ResponseCode");
                String responseMsg3 = jsonObjectAuthResponse3.getString("ResponseMessage");
                String redirectScreen3 = jsonObjectAuthResponse3.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode3, "200")) {
                    // Mode 2 sends RequestDetails to configLiveData; the first-page list request
                    // picks this mode.
                    JSONObject jsonObjectRequestDetails3 = jsonObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.configLiveData.getValue()).postValue(jsonObjectRequestDetails3);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMsg3, 1, redirectScreen3, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(jsonObject, "response");
                JSONObject jsonObjectAuthResponse4 = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode4 = jsonObjectAuthResponse4.getString("ResponseCode");
                String responseMsg4 = jsonObjectAuthResponse4.getString("ResponseMessage");
                String redirectScreen4 = jsonObjectAuthResponse4.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode4, "200")) {
                    // Mode 3 sends RequestDetails to dashboardLiveData; GetControlConfig is the
                    // request that picks this mode.
                    JSONObject jsonObjectRequestDetails4 = jsonObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.dashboardLiveData.getValue()).postValue(jsonObjectRequestDetails4);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMsg4, 1, redirectScreen4, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            default:
                // Reached by mode 4 from loadNextData, and by any other value outside 0 to 3.
                Intrinsics.checkNotNullParameter(jsonObject, "response");
                JSONObject jsonObjectAuthResponse5 = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode5 = jsonObjectAuthResponse5.getString("ResponseCode");
                String responseMsg5 = jsonObjectAuthResponse5.getString("ResponseMessage");
                String redirectScreen5 = jsonObjectAuthResponse5.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode5, "200")) {
                    // Feeds approvalLiveData, the target for later pages of the list.
                    JSONObject jsonObjectRequestDetails5 = jsonObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.approvalLiveData.getValue()).postValue(jsonObjectRequestDetails5);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMsg5, 1, redirectScreen5, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
        }
    }

}
