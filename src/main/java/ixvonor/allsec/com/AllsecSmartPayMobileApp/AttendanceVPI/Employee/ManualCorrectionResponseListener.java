/*
 * Handles the replies of ManualCorrectionViewModel's requests. When the AuthenticationResponse
 * ResponseCode is "200", it posts to one of that view model's three live data, chosen by variant;
 * otherwise it passes the message to ScreenSteps and logs out if that call returns true. Variant 0
 * posts only RequestDetails into resultLiveData, variant 1 posts the whole reply into
 * submitLiveData, and every other variant posts the whole reply into cancelLiveDataState. onError
 * shows the message as a long toast for every variant.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.MutableLiveData;
import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;
import kotlin.jvm.internal.Intrinsics;

public final class ManualCorrectionResponseListener implements ResponseListener2 {
    public final Context context;
    // Selects which live data receives the response.
    public final int variant;
    public final ManualCorrectionViewModel viewModel;

    /**
     * The ManualCorrection_Request screen is kept only as a Context for toasts and the ScreenSteps calls.
     */
    public ManualCorrectionResponseListener(ManualCorrectionViewModel viewModel, ManualCorrection_Request context, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String detail) {
        // All branches do the same thing, and detail is not shown.
        switch (this.variant) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // ManualCorrectionDropdowns uses variant 0 and checkPinSubmit uses variant 2; the view
        // model's suppliers return these same live data objects.
        switch (this.variant) {
            case 0: {
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                String responseMessage = auth.getString("ResponseMessage");
                String redirectScreen = auth.getString("RedirectScreen");
                // areEqual and equals give the same result here, because getString returns a
                // non-null string or throws.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) this.viewModel.resultLiveData.getValue()).postValue(details);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
            case 1: {
                // checkNotNull throws a NullPointerException on a null reply before any key is
                // read.
                Intrinsics.checkNotNull(response);
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                String responseMessage = auth.getString("ResponseMessage");
                String redirectScreen = auth.getString("RedirectScreen");
                // A 200 reply goes whole into submitLiveData, so the posted value still holds
                // AuthenticationResponse alongside any RequestDetails.
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.submitLiveData.getValue()).postValue(response);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
            default: {
                // Covers variant 2 and any value other than 0 and 1.
                Intrinsics.checkNotNull(response);
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                String responseMessage = auth.getString("ResponseMessage");
                String redirectScreen = auth.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) this.viewModel.cancelLiveDataState.getValue()).postValue(response);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
