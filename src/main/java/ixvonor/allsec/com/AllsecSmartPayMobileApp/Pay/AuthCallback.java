/*
 * Handles replies to VpfUpdateViewModel requests. It unwraps the AuthenticationResponse object
 * and, when ResponseCode is "200", posts the whole reply to one of the view model's live data
 * holders. Otherwise it shows ResponseMessage as a long toast and logs the user out when
 * RedirectScreen is "Login". The variant passed at construction picks the holder: 0 errorLiveData,
 * 1 resultLiveData, any other value messageLiveData. Failures reported through onError only show
 * the error text.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;

public final class AuthCallback implements ResponseListener2 {
    /**
     * Fixed per instance. getData passes 0, and submitVpfUpdate passes 2, which reaches the
     * default branch.
     */
    public final int variant;
    public final VpfUpdateViewModel viewModel;
    /**
     * Used only by onError. The response path takes its context from viewModel.getContext()
     * instead, which throws if the view model's mcontext was never assigned.
     */
    public final Context context;


   public AuthCallback(VpfUpdateViewModel viewModel, Context context,int variant) {
       this.variant =variant;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {

        switch (variant){
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
            // Keys are capitalised here (AuthenticationResponse, ResponseCode), unlike the
            // camel-case keys PayResponseCallback reads. A missing key makes org.json throw
            // JSONException, which leaves this method before anything is posted or shown.
            JSONObject jSONObject =response.getJSONObject("AuthenticationResponse");

            String responseCode = jSONObject.getString("ResponseCode");
            String responseMessage = jSONObject.getString("ResponseMessage");
            String redirectScreen = jSONObject.getString("RedirectScreen");

            // The holder is the value of a Lazy, so the first reply creates it. postValue hands
            // the whole reply, not the inner object, to observers on the main thread.
            if (Intrinsics.areEqual(responseCode, "200")) {
                ((MutableLiveData) viewModel.getErrorLiveData().getValue()).postValue(response);
            } else {
                Toast.makeText(viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                // Logout happens only after the toast, and only for a non-200 reply whose
                // RedirectScreen is exactly "Login".
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(viewModel.getContext());
                }
            }
            // Returning here keeps variant 0 from falling into the case 1 parsing.
            return;

            case 1:



                Intrinsics.checkNotNullParameter(response, "response");
               JSONObject jSONObject1 =response.getJSONObject("AuthenticationResponse");

                String responseCode1 = jSONObject1.getString("ResponseCode");
                String responseMessage1 = jSONObject1.getString("ResponseMessage");
                String redirectScreen1 = jSONObject1.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode1, "200")) {
                    ((MutableLiveData) viewModel.getResultLiveData().getValue()).postValue(response);
                } else {
                    Toast.makeText(viewModel.getContext(), responseMessage1, Toast.LENGTH_LONG).show();
                    if (Intrinsics.areEqual(redirectScreen1, "Login")) {
                        new SlidingDrawer().userLogout(viewModel.getContext());
                    }
                }
                return;
            // Reached for variant 2 and for every other value besides 0 and 1.
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jSONObject2 =response.getJSONObject("AuthenticationResponse");
                String responseCode2 = jSONObject2.getString("ResponseCode");
                String responseMessage2 = jSONObject2.getString("ResponseMessage");
                String redirectScreen2 = jSONObject2.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode2, "200")) {
                    ((MutableLiveData) viewModel.getMessageLiveData().getValue()).postValue(response);
                } else {
                    Toast.makeText(viewModel.getContext(), responseMessage2, Toast.LENGTH_LONG).show();
                    if (Intrinsics.areEqual(redirectScreen2, "Login")) {
                        new SlidingDrawer().userLogout(viewModel.getContext());
                    }
                }
        }

    }

    @Override
    public void onError(String error, String errorType) {
        // All three branches do the same thing, and errorType is not used.
        switch (variant){
            case 0:
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                break;
            case  1:
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
