/*
 * Turns the JSON reply of one network call into updates on the live data held by
 * EmployeeReconRequest, or into a logout. A handler is built per call, and its kind decides which
 * live data a success fills. Failures from either callback post their text to the same live data,
 * so observers see errors from both paths in one place.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

/**
 * Handles the reply to one EmployeeReconRequest call. On ResponseCode "200" the RequestDetails
 * object goes to the live data of its kind: 0 (the approver list) second, 1 (the dashboard rows)
 * first, any other kind (the bulk submit) third. A failure posts its message to the fourth.
 */
public final class ApiResponseHandler implements ResponseListener2 {
    public final EmployeeReconRequest viewModel;
    public final Context context;
    /**
     * Set once at construction; any value other than 0 or 1, such as 2 or -1, takes the default
     * branch.
     */
    public final int kind;

    public ApiResponseHandler(EmployeeReconRequest viewModel, Context context, int kind) {
        this.viewModel = viewModel;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onError(String message, String detail) {
        // The user sees the same text as a long toast that observers get through the posted value.
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
        ((MutableLiveData) this.viewModel.fourthLazy.getValue()).postValue(message);
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // A missing key makes getJSONObject or getString throw JSONException, which leaves
        // onResponse before anything is posted.
        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");
        // Only the exact string "200" counts as success, so "201" is handled as a failure.
        if (!responseCode.equals("200")) {
            ((MutableLiveData) this.viewModel.fourthLazy.getValue()).postValue(responseMessage);
            // The message is already posted, and userLogout runs only when this call returns true.
            if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                new SlidingDrawer().userLogout(this.context);
            }
            return;
        }
        // Read only after the success check, so failure replies need not carry RequestDetails.
        JSONObject requestDetails = response.getJSONObject("RequestDetails");
        switch (this.kind) {
            case 0:
                ((MutableLiveData) this.viewModel.secondLazy.getValue()).postValue(requestDetails);
                return;
            case 1:
                ((MutableLiveData) this.viewModel.firstLazy.getValue()).postValue(requestDetails);
                return;
            default:
                ((MutableLiveData) this.viewModel.thirdLazy.getValue()).postValue(requestDetails);
        }
    }
}
