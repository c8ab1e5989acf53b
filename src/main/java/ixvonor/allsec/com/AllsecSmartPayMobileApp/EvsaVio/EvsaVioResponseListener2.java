/*
 * Handles network results for three calls of EvsaVioViewModel3, chosen by caseIndex. On a response
 * each branch reads AuthenticationResponse, posts the whole response to one of the view model's
 * LiveData when ResponseCode is "200", and otherwise asks ScreenSteps to show the message, logging
 * the user out when that call returns true. Errors show the server message as a long toast
 * whatever the index. thirdResponseData is not written by this listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.MutableLiveData;
import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class EvsaVioResponseListener2 implements ResponseListener2 {
    /**
     * 0 targets loginResponseData, 1 firstResponseData, any other value secondResponseData.
     */
    public final int caseIndex;
    public final EvsaVioViewModel3 viewModel;
    public final Context context;

    public EvsaVioResponseListener2(EvsaVioViewModel3 viewModel, Context c, int i) {
        this.caseIndex = i;
        this.viewModel = viewModel;
        this.context = c;
    }

    @Override
    public final void onError(final String smsg, String status) {
        switch (this.caseIndex) {
            case 0:
                Toast.makeText(this.context, smsg, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, smsg, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, smsg, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.caseIndex) {
            case 0:
                // Fails fast on a null response before any lookup.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject auth_response_obj = response.getJSONObject("AuthenticationResponse");
                // getString converts a number to text, so an integer 200 also compares equal to
                // "200".
                String responseCode = auth_response_obj.getString("ResponseCode");
                String smsg = auth_response_obj.getString("ResponseMessage");
                String RedirectScreen = auth_response_obj.getString("RedirectScreen");
                // On "200" the whole response is posted, not only AuthenticationResponse.
                // postValue may be called off the main thread. Any other code goes to showMessageAndCheckRedirect with
                // "Login", and userLogout runs only when that returns true.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) this.viewModel.loginResponseData.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, smsg, 1, RedirectScreen, "Login")) {
                    // A new SlidingDrawer is created only to run userLogout with this listener's
                    // context.
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject auth_response_obj2 = response.getJSONObject("AuthenticationResponse");
                String responseCode2 = auth_response_obj2.getString("ResponseCode");
                String s = auth_response_obj2.getString("ResponseMessage");
                String RedirectScreen2 = auth_response_obj2.getString("RedirectScreen");
                // Same flow as case 0, posting to firstResponseData.
                if (Intrinsics.areEqual(responseCode2, "200")) {
                    ((MutableLiveData) this.viewModel.firstResponseData.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, s, 1, RedirectScreen2, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject auth_response_obj3 = response.getJSONObject("AuthenticationResponse");
                String responseCode3 = auth_response_obj3.getString("ResponseCode");
                String s2 = auth_response_obj3.getString("ResponseMessage");
                String RedirectScreen3 = auth_response_obj3.getString("RedirectScreen");
                // Covers 2 and any other index, posting to secondResponseData.
                if (Intrinsics.areEqual(responseCode3, "200")) {
                    ((MutableLiveData) this.viewModel.secondResponseData.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, s2, 1, RedirectScreen3, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
        }
    }
}
