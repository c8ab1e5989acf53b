/*
 * Handles replies to the tax-detail requests made for TaxDetailsViewModel, publishing an accepted
 * reply only after checking its AuthenticationResponse block. With index 0 an accepted reply goes
 * to the view model's liveData1; with any other index it goes to liveData2. A ResponseCode other
 * than "200" never reaches the LiveData: the code shows ResponseMessage and, when RedirectScreen
 * is "Login", logs the user out through SlidingDrawer. Reading the view model's context here needs
 * its context field set first, or requireContext throws.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class TaxDetailsCallback implements selectedValues.ResponseListener2 {
    /**
     * Selects the target LiveData in onResponse; onError behaves the same for every value.
     */
    public final int index;
    public final TaxDetailsViewModel viewModel;
    /**
     * Read only by onError; onResponse takes its context from the view model instead.
     */
    public final Context context;

    public TaxDetailsCallback(TaxDetailsViewModel taxDetailsViewModel, Context context, int index) {
        this.index = index;
        this.viewModel = taxDetailsViewModel;
        this.context = context;
    }

    /**
     * Every index shows the message as a long toast with the stored context.
     */
    @Override
    public final void onError(String message, String detail) {
        int index = this.index;
        Context context = this.context;
        switch (index) {
            case 0:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int index = this.index;
        TaxDetailsViewModel taxDetailsViewModel = this.viewModel;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                // The keys here start with capitals. A missing block or key makes getJSONObject or
                // getString throw JSONException out of this method before anything is shown or
                // posted.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Only the exact string "200" counts as success; "201" or an empty code takes the
                // error path. On success the whole response, including the AuthenticationResponse
                // block, goes to liveData1 through postValue. postValue hands the value to the
                // main thread, so this works even when the network layer calls back on a worker
                // thread.
                if (!Intrinsics.areEqual(responseCode, "200")) {
                    Toast.makeText(taxDetailsViewModel.requireContext(), responseMessage, Toast.LENGTH_LONG).show();
                    if (Intrinsics.areEqual(redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(taxDetailsViewModel.requireContext());
                        return;
                    }
                    return;
                }
                ((MutableLiveData) taxDetailsViewModel.liveData1.getValue()).postValue(response);
                return;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject otherAuthResponse = response.getJSONObject("AuthenticationResponse");
                String otherResponseCode = otherAuthResponse.getString("ResponseCode");
                String otherResponseMessage = otherAuthResponse.getString("ResponseMessage");
                String otherRedirectScreen = otherAuthResponse.getString("RedirectScreen");
                // Same check as index 0, but an accepted reply lands in liveData2, which keeps the
                // two request kinds apart for observers.
                if (!Intrinsics.areEqual(otherResponseCode, "200")) {
                    Toast.makeText(taxDetailsViewModel.requireContext(), otherResponseMessage, Toast.LENGTH_LONG).show();
                    if (Intrinsics.areEqual(otherRedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(taxDetailsViewModel.requireContext());
                        return;
                    }
                    return;
                }
                ((MutableLiveData) taxDetailsViewModel.liveData2.getValue()).postValue(response);
                return;
        }
    }
}
