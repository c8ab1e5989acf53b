/*
 * Handles replies to the over-time network calls for the view model. Each instance carries a mode
 * that names the MutableLiveData its reply feeds. A reply whose AuthenticationResponse code is
 * "200" is posted whole to that live data. Any other code goes to a shared message helper, whose
 * true result triggers a logout. Transport errors become a toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/**
 * Network callback that posts a successful response to the view model result selected by {@code mode}.
 */
public final class OverTimeResponseCallback implements ResponseListener2 {

    /**
     * The numbering differs from OverTimeLiveDataProvider: here 0 feeds detailsResult, 1
     * listResult, 2 approvalResult and any other value submitResult.
     */
    public final int mode;
    public final OverTimeViewModel viewModel;
    /**
     * Stored as a Context for toasts and logout, although the constructor only accepts the
     * new-request activity.
     */
    public final Context activity;

    public OverTimeResponseCallback(OverTimeViewModel viewModel, OverTime_PastDate_NewRequest activity, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final void onError(String message, String details) {
        Context context = this.activity;
        // All modes behave alike: the message is shown as a long toast and details is not used.
        switch (this.mode) {
            case 0:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        Context context = this.activity;
        OverTimeViewModel viewModel = this.viewModel;
        // Each branch parses the same envelope and differs only in the result it posts to.
        switch (this.mode) {
            case 0: {
                // getJSONObject and getString throw JSONException when a key is missing. All three
                // fields are read before the code is checked, so a "200" reply without
                // ResponseMessage or RedirectScreen still ends with the exception propagating to
                // the caller.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // The check is an exact text match: getString turns a numeric 200 into "200",
                // which passes, while "0200" counts as a failure. postValue may be called from a
                // background thread. Observers get the value on the main thread, and if two posts
                // arrive before dispatch, only the later one is delivered.
                if (responseCode.equals("200")) {
                    ((MutableLiveData) viewModel.detailsResult.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // Runs only when the helper returns true for this message and redirect target;
                    // the logout uses the same context.
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 1: {
                // Same flow as mode 0; success feeds listResult, which getShiftLiveData exposes.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) viewModel.listResult.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 2: {
                // Same flow; success feeds approvalResult, which getReasonLiveData exposes.
                // getShiftDetails is the caller that uses this mode.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) viewModel.approvalResult.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            default: {
                // Same flow; success feeds submitResult, which getSavedDataLiveData exposes, for
                // submitRequest.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) viewModel.submitResult.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
        }
    }
}
