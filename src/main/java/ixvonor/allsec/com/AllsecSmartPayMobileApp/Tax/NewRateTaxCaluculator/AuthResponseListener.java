/*
 * Handles replies to NewRateTaxViewModel's tax calculator requests and routes each by the id fixed
 * at construction. On a ResponseCode of "200" it posts only the RequestDetails object to one
 * LiveData: id 0 to liveData0, id 1 to liveData4, and any other id to liveData2. On any other code
 * it shows the message and may log the user out. Network errors show the error text in a long
 * toast for every id.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class AuthResponseListener implements ResponseListener2 {
    public final Context c;
    public final NewRateTaxViewModel viewModel;
    public final int id;

    /**
     * Every branch does the same thing, so the id has no effect on errors, and errorMessage is not
     * displayed.
     */
    @Override
    public final void onError(String error, String errorMessage) {
        Context c = this.c;

        switch (id) {
            case 0: {
                Toast.makeText(c, error, Toast.LENGTH_LONG).show();
                break;
            }
            case 1: {
                Toast.makeText(c, error, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                Toast.makeText(c, error, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        Context c = this.c;
        NewRateTaxViewModel viewModel = this.viewModel;
        int id = this.id;
        switch (id) {
            case 0: {
                JSONObject response2 = response;

                // getJSONObject and getString throw JSONException if AuthenticationResponse or any
                // of its three keys is missing. That exception leaves onResponse before any
                // LiveData is touched.
                JSONObject authResponse = response2.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // RequestDetails is read only after the code check, so a failure reply needs
                    // no RequestDetails, but a success without it throws instead of posting. Id 0
                    // serves taxCalculatorHeading, whose details reach getLiveData1.
                    JSONObject requestDetails = response2.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.liveData0Lazy.getValue()).postValue(requestDetails);
                } else {
                    // On failure, the message and redirect screen go to showMessageAndCheckRedirect together with
                    // "Login". userLogout runs only when showMessageAndCheckRedirect returns true.
                    boolean success = ScreenSteps.showMessageAndCheckRedirect(c, responseMessage, 1, redirectScreen, "Login");
                    if (success) {
                        new SlidingDrawer().userLogout(c);
                    }
                }
                break;
            }
            case 1: {
                JSONObject response3 = response;

                JSONObject authResponse2 = response3.getJSONObject("AuthenticationResponse");
                String responseCode2 = authResponse2.getString("ResponseCode");
                String responseMessage2 = authResponse2.getString("ResponseMessage");
                String redirectScreen2 = authResponse2.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode2, "200")) {
                    // Id 1 is used by setSaveTaxCalculatorOption, so this branch carries the save
                    // reply. getLiveData5 exposes it, because LiveDataProvider id 1 maps to
                    // liveData4.
                    JSONObject requestDetails2 = response3.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.liveData4Lazy.getValue()).postValue(requestDetails2);
                } else {
                    // Same failure handling as id 0: a true result from
                    // showMessageAndCheckRedirect logs the user out through a fresh SlidingDrawer.
                    boolean success2 = ScreenSteps.showMessageAndCheckRedirect(c, responseMessage2, 1, redirectScreen2, "Login");
                    if (success2) {
                        new SlidingDrawer().userLogout(c);
                    }
                }
                break;
            }
            default: {
                JSONObject response4 = response;

                JSONObject authResponse3 = response4.getJSONObject("AuthenticationResponse");
                String responseCode3 = authResponse3.getString("ResponseCode");
                String responseMessage3 = authResponse3.getString("ResponseMessage");
                String redirectScreen3 = authResponse3.getString("RedirectScreen");
                // NewRateTaxViewModel.setTaxElementValue passes id 2, which lands in this default
                // branch, so its RequestDetails reach liveData2 and thus getLiveData3.
                if (Intrinsics.areEqual(responseCode3, "200")) {
                    JSONObject requestDetails3 = response4.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.liveData2Lazy.getValue()).postValue(requestDetails3);
                } else {
                    boolean success3 = ScreenSteps.showMessageAndCheckRedirect(c, responseMessage3, 1, redirectScreen3, "Login");
                    if (success3) {
                        new SlidingDrawer().userLogout(c);
                    }
                }

                break;
            }
        }
    }

    /**
     * The context is kept for toasts, the message dialog and logout, and the view model for its
     * LiveData. A new listener is made per request.
     */
    public AuthResponseListener(NewRateTaxViewModel viewModel, Context c, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.c = c;
    }
}
