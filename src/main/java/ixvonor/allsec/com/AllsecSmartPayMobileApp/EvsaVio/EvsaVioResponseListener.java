/*
 * Receives the result of one EvsaVio network request and routes it by the id chosen at
 * construction. onResponse reads AuthenticationResponse, and a ResponseCode of "200" posts the
 * whole response to one of the view model's LiveData: 0 login, 1 save, 2 details, 3 delete, 4
 * status, 5 total, and any other id error. Any other code shows the message and may log the user
 * out. The context serves the toasts, the message dialog and the logout.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class EvsaVioResponseListener implements ResponseListener2 {
    /**
     * The context shows toasts, runs the failure dialog and logs out. The view model only supplies
     * the LiveData that successful replies go to.
     */
    public final Context c;
    public final EvsaVioViewModel viewModel;
    public final int id;

    /**
     * Every id shows the error text in a long toast, so the id matters only for onResponse;
     * errorMessage is not displayed.
     */
    @Override
    public final void onError(String error, String errorMessage) {
        Context c = this.c;
        int id = this.id;

        switch (id) {
            case 0: {
                Toast.makeText(c, error, Toast.LENGTH_LONG).show();
                break;
            }
            case 1: {
                Toast.makeText(c, error, Toast.LENGTH_LONG).show();
                break;
            }
            case 2: {
                Toast.makeText(c, error, Toast.LENGTH_LONG).show();
                break;
            }
            case 3: {
                Toast.makeText(c, error, Toast.LENGTH_LONG).show();
                break;
            }
            case 4: {
                Toast.makeText(c, error, Toast.LENGTH_LONG).show();
                break;
            }
            case 5: {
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
        EvsaVioViewModel viewModel = this.viewModel;
        JSONObject authResponse;
        String responseCode;
        String responseMessage;
        String redirectScreen;
        int id = this.id;
        switch (id) {
            case 0: {
                JSONObject response2 = response;

                authResponse = response2.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                // Intrinsics.areEqual compares with equals and tolerates null, so only a
                // ResponseCode equal to the string "200" counts as success.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    MutableLiveData liveData = (MutableLiveData) viewModel.loginLiveData.getValue();
                    // postValue may be called from a background thread, and observers receive the
                    // value later on the main thread. If several posts arrive before that
                    // dispatch, only the last one is delivered.
                    liveData.postValue(response2);
                } else if (ScreenSteps.showMessageAndCheckRedirect(c, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(c);
                }
                break;
            }
            case 1: {
                JSONObject response3 = response;

                authResponse = response3.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    MutableLiveData liveData2 = (MutableLiveData) viewModel.saveLiveData.getValue();
                    liveData2.postValue(response3);
                } else if (ScreenSteps.showMessageAndCheckRedirect(c, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(c);
                }
                break;
            }
            case 2: {
                JSONObject response4 = response;

                authResponse = response4.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    MutableLiveData liveData3 = (MutableLiveData) viewModel.detailsLiveData.getValue();
                    // This branch, like the others, hands on the full response rather than a
                    // sub-object, so observers receive AuthenticationResponse along with the
                    // payload.
                    liveData3.postValue(response4);
                } else if (ScreenSteps.showMessageAndCheckRedirect(c, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(c);
                }
                break;
            }
            case 3: {
                JSONObject response5 = response;

                authResponse = response5.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Id 3 posts to deleteLiveData and id 4 to statusLiveData, the reverse of
                    // EvsaVioLiveDataProvider's numbering. EvsaVioViewModel.invoke_LineItemCreate
                    // uses id 3, so its replies reach observers of updateLiveData, which aliases
                    // deleteLiveData.
                    MutableLiveData liveData4 = (MutableLiveData) viewModel.deleteLiveData.getValue();
                    liveData4.postValue(response5);
                } else if (ScreenSteps.showMessageAndCheckRedirect(c, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(c);
                }
                break;
            }
            case 4: {
                JSONObject response6 = response;

                authResponse = response6.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    MutableLiveData liveData5 = (MutableLiveData) viewModel.statusLiveData.getValue();
                    liveData5.postValue(response6);
                } else if (ScreenSteps.showMessageAndCheckRedirect(c, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(c);
                }
                break;
            }
            case 5: {
                JSONObject response7 = response;

                authResponse = response7.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    MutableLiveData liveData6 = (MutableLiveData) viewModel.totalLiveData.getValue();
                    liveData6.postValue(response7);
                } else if (ScreenSteps.showMessageAndCheckRedirect(c, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(c);
                }
                break;
            }
            default: {
                JSONObject response8 = response;

                authResponse = response8.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Any id outside 0 to 5 lands here, including the 6 used by
                    // EvsaVioViewModel.saveEvsaVioData, and a 200 reply goes to errorLiveData.
                    MutableLiveData liveData7 = (MutableLiveData) viewModel.errorLiveData.getValue();
                    liveData7.postValue(response8);
                } else if (ScreenSteps.showMessageAndCheckRedirect(c, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(c);
                }
                break;
            }
        }
    }

    /**
     * A new listener is built per request, so the id and context are fixed for that one reply.
     */
    public EvsaVioResponseListener(EvsaVioViewModel viewModel, Context c, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.c = c;
    }
}
