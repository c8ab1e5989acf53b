/*
 * Handles replies to dashboard requests made for CreditCardDashboardViewModel. On a network error
 * it shows a long toast with the first argument. When a reply's ResponseCode is "200", it posts
 * RequestDetails to the view model LiveData chosen by kind. Any other code goes to
 * ScreenSteps.showMessageAndCheckRedirect, which can end in a logout through SlidingDrawer.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class DashboardResponseListener implements ResponseListener2 {
    /**
     * Kind 0 targets loginLiveData, kind 1 targets summaryLiveData, and any other value targets
     * detailsLiveData.
     */
    public final int kind;
    public final CreditCardDashboardViewModel viewModel;
    public final Context context;

    public DashboardResponseListener(final CreditCardDashboardViewModel viewModel, final Context context, final int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(String isNetworkAvailable, String errorCode) {
        // All branches do the same thing, so kind has no effect on error handling; only the first
        // argument is shown, as the toast text.
        switch (this.kind) {
            case 0: {
                Toast.makeText(context, isNetworkAvailable, Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                Toast.makeText(context, isNetworkAvailable, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                Toast.makeText(context, isNetworkAvailable, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.kind) {
            case 0: {
                // ResponseCode, ResponseMessage and RedirectScreen are read before the code check,
                // so all three must be present even on a successful reply.
                JSONObject jsonObject_authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject_authentication.getString("ResponseCode");
                String responseMessage = jsonObject_authentication.getString("ResponseMessage");
                String RedirectScreen = jsonObject_authentication.getString("RedirectScreen");
                // Only the exact string "200" counts as success. Any other code passes the message
                // and redirect screen to showMessageAndCheckRedirect, and userLogout runs only when that returns true.
                if ("200".equals(responseCode)) {
                    // postValue can be called from any thread and delivers on the main thread. If
                    // several posts arrive before delivery, observers see only the last one.
                    JSONObject jsonObject = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.loginLiveData.getValue()).postValue(jsonObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, RedirectScreen, "Login")) {
                    // A new SlidingDrawer is created for each logout, which runs with the context
                    // stored in this listener.
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 1: {
                JSONObject jsonObject_authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject_authentication.getString("ResponseCode");
                String responseMessage = jsonObject_authentication.getString("ResponseMessage");
                String RedirectScreen = jsonObject_authentication.getString("RedirectScreen");
                if ("200".equals(responseCode)) {
                    // This branch handles replies to callSummary, which passes kind 1.
                    JSONObject jsonObject = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.summaryLiveData.getValue()).postValue(jsonObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            default: {
                JSONObject jsonObject_authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject_authentication.getString("ResponseCode");
                String responseMessage = jsonObject_authentication.getString("ResponseMessage");
                String RedirectScreen = jsonObject_authentication.getString("RedirectScreen");
                if ("200".equals(responseCode)) {
                    // The default branch serves kind 2 from callModules and any other kind that is
                    // not 0 or 1.
                    JSONObject jsonObject = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.detailsLiveData.getValue()).postValue(jsonObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
        }
    }
}
