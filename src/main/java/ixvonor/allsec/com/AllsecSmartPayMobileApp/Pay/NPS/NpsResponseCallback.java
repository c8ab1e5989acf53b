/*
 * Handles replies from the NPS API for one of the view model's three requests, and kind 0, 1 or
 * any other value selects which LiveData receives a successful reply. Each reply must carry an
 * AuthenticationResponse object with ResponseCode, ResponseMessage and RedirectScreen strings. A
 * code of "200" posts the whole JSON to the matching LiveData. Any other code shows the message as
 * a toast and, when RedirectScreen is "Login", logs the user out through SlidingDrawer. Client
 * errors show the first argument as a long toast whatever the kind.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class NpsResponseCallback implements ResponseListener2 {
    public final int kind;
    public final NpsViewModel viewModel;
    /**
     * Used only for error toasts; replies that do arrive use the view model's mcontext instead.
     */
    public final Context context;

    public NpsResponseCallback(NpsViewModel npsViewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = npsViewModel;
        this.context = context;
    }


    @Override
    public final void onError(String request, String message) {

        // All branches behave alike, and the first argument, not message, is the text shown on
        // screen.
        switch (kind) {
            case 0:
                Toast.makeText(context, request, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(context, request, Toast.LENGTH_LONG).show();

                break;
            default:
                Toast.makeText(context, request, Toast.LENGTH_LONG).show();

                break;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {

        switch (kind) {
            case 0:
                // getJSONObject and getString throw JSONException if any of these keys is missing,
                // and that exception reaches the caller before anything is posted or shown.
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = authenticationResponse.getString("ResponseCode");
                String ResponseMessage = authenticationResponse.getString("ResponseMessage");
                String RedirectScreen = authenticationResponse.getString("RedirectScreen");
                // Only the exact string "200" counts as success; on success postValue hands the
                // full response to observers on the main thread, so this may run off it.
                if (Intrinsics.areEqual(ResponseCode, "200")) {
                    ((MutableLiveData) viewModel.firstLiveData.getValue()).postValue(response);
                } else {
                    // getMcontext throws if the view model's context was never assigned.
                    Toast.makeText(viewModel.getMcontext(), ResponseMessage, Toast.LENGTH_LONG).show();
                    // A RedirectScreen of "Login" logs the user out after the toast; any other
                    // value leaves the user on the current screen.
                    if (Intrinsics.areEqual(RedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(viewModel.getMcontext());
                    }
                }

                break;
            case 1:
                // Same checks as kind 0, but a success is posted to secondLiveData.
                JSONObject authenticationResponse2 = response.getJSONObject("AuthenticationResponse");
                String ResponseCode2 = authenticationResponse2.getString("ResponseCode");
                String ResponseMessage2 = authenticationResponse2.getString("ResponseMessage");
                String RedirectScreen2= authenticationResponse2.getString("RedirectScreen");
                if (Intrinsics.areEqual(ResponseCode2, "200")) {
                    ((MutableLiveData) viewModel.secondLiveData.getValue()).postValue(response);
                } else {
                    Toast.makeText(viewModel.getMcontext(), ResponseMessage2, Toast.LENGTH_LONG).show();
                    if (Intrinsics.areEqual(RedirectScreen2, "Login")) {
                        new SlidingDrawer().userLogout(viewModel.getMcontext());
                    }
                }

                break;
            default:
                // Same checks again; every kind other than 0 and 1 posts success to thirdLiveData.
                JSONObject authenticationResponse3 = response.getJSONObject("AuthenticationResponse");
                String ResponseCode3 = authenticationResponse3.getString("ResponseCode");
                String ResponseMessage3 = authenticationResponse3.getString("ResponseMessage");
                String RedirectScreen3= authenticationResponse3.getString("RedirectScreen");
                if (Intrinsics.areEqual(ResponseCode3, "200")) {
                    ((MutableLiveData) viewModel.thirdLiveData.getValue()).postValue(response);
                } else {
                    Toast.makeText(viewModel.getMcontext(), ResponseMessage3, Toast.LENGTH_LONG).show();
                    if (Intrinsics.areEqual(RedirectScreen3, "Login")) {
                        new SlidingDrawer().userLogout(viewModel.getMcontext());
                    }
                }
                break;
        }


    }


}
