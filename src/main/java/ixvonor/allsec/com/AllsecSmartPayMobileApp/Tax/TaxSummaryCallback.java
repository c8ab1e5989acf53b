/*
 * Handles the JSON replies to the three TaxSummaryViewModel requests sent through postJson and
 * posts each accepted reply to the LiveData that matches the request. The caller fixes the index:
 * list_details_api passes 0 for liveData4, getFilerTaxChallanView passes 1 for liveData5, and
 * MonthDetails_api passes 2, which falls to the default branch for liveData6. Each branch checks
 * the AuthenticationResponse block the same way; a ResponseCode other than "200" shows
 * ResponseMessage and, with RedirectScreen "Login", logs out through SlidingDrawer. Transport
 * errors only show a toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class TaxSummaryCallback implements selectedValues.ResponseListener2 {
    public final int index;
    public final TaxSummaryViewModel viewModel;
    /**
     * The context the caller passed, used only for error toasts; getFilerTaxChallanView can pass
     * one other than the view model's own.
     */
    public final Context context;

    public TaxSummaryCallback(TaxSummaryViewModel taxSummaryViewModel, Context context, int index) {
        this.index = index;
        this.viewModel = taxSummaryViewModel;
        this.context = context;
    }

    /**
     * Every index does the same thing: show the message as a long toast with the stored context.
     */
    @Override
    public final void onError(String message, String detail) {
        int index = this.index;
        Context context = this.context;
        switch (index) {
            case 0:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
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
        TaxSummaryViewModel taxSummaryViewModel = this.viewModel;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                // A missing AuthenticationResponse or key makes getJSONObject or getString throw
                // JSONException out of this method, so nothing is posted.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Only "200" passes. The complete reply then goes to liveData4 for the
                // list_details_api caller through postValue, which delivers on the main thread; if
                // several values are posted before delivery, observers see only the last.
                if (!Intrinsics.areEqual(responseCode, "200")) {
                    // The toast and the logout use the view model's context, not the stored one,
                    // and requireContext throws if setListOfValues has not run.
                    Toast.makeText(taxSummaryViewModel.requireContext(), responseMessage, Toast.LENGTH_LONG).show();
                    if (Intrinsics.areEqual(redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(taxSummaryViewModel.requireContext());
                        return;
                    }
                    return;
                }
                ((MutableLiveData) taxSummaryViewModel.liveData4.getValue()).postValue(response);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject secondAuthResponse = response.getJSONObject("AuthenticationResponse");
                String secondResponseCode = secondAuthResponse.getString("ResponseCode");
                String secondResponseMessage = secondAuthResponse.getString("ResponseMessage");
                String secondRedirectScreen = secondAuthResponse.getString("RedirectScreen");
                // Reply to getFilerTaxChallanView with the employee detail headers; an accepted
                // reply goes to liveData5.
                if (!Intrinsics.areEqual(secondResponseCode, "200")) {
                    Toast.makeText(taxSummaryViewModel.requireContext(), secondResponseMessage, Toast.LENGTH_LONG).show();
                    if (Intrinsics.areEqual(secondRedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(taxSummaryViewModel.requireContext());
                        return;
                    }
                    return;
                }
                ((MutableLiveData) taxSummaryViewModel.liveData5.getValue()).postValue(response);
                return;
            // Reply to MonthDetails_api with index 2, which any index above 2 also reaches; an
            // accepted reply goes to liveData6.
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject otherAuthResponse = response.getJSONObject("AuthenticationResponse");
                String otherResponseCode = otherAuthResponse.getString("ResponseCode");
                String otherResponseMessage = otherAuthResponse.getString("ResponseMessage");
                String otherRedirectScreen = otherAuthResponse.getString("RedirectScreen");
                if (!Intrinsics.areEqual(otherResponseCode, "200")) {
                    Toast.makeText(taxSummaryViewModel.requireContext(), otherResponseMessage, Toast.LENGTH_LONG).show();
                    if (Intrinsics.areEqual(otherRedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(taxSummaryViewModel.requireContext());
                        return;
                    }
                    return;
                }
                ((MutableLiveData) taxSummaryViewModel.liveData6.getValue()).postValue(response);
                return;
        }
    }
}
