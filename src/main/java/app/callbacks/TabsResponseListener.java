/*
 * Handles replies to ConfigViewModel requests. On a network error it shows a long toast with the
 * first argument. When ResponseCode is "200", it posts the reply's RequestDetails to the
 * ConfigViewModel LiveData chosen by kind. Any other code is passed to
 * ScreenSteps.showMessageAndCheckRedirect, and a true result logs the user out through
 * SlidingDrawer.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class TabsResponseListener implements ResponseListener2 {
    /**
     * Kind 0 posts to reportData, 1 to summaryData, 2 to totalData, 3 to statusData, and any other
     * value to itemsData.
     */
    public final int kind;
    public final ConfigViewModel viewModel;
    public final Context context;

    public TabsResponseListener(final ConfigViewModel viewModel, final Context context, final int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(String isNetworkAvailable, String errorCode) {
        // Every branch shows the same toast, so kind has no effect on error handling. The toast
        // text is the first argument.
        switch (this.kind) {
            case 0: {
                Toast.makeText(context, isNetworkAvailable, Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                Toast.makeText(context, isNetworkAvailable, Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                Toast.makeText(context, isNetworkAvailable, Toast.LENGTH_LONG).show();
                return;
            }
            case 3: {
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
                // All three authentication fields are read before the code check, so each must be
                // present even when the code is "200".
                JSONObject jsonObject_authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject_authentication.getString("ResponseCode");
                String responseMessage = jsonObject_authentication.getString("ResponseMessage");
                String RedirectScreen = jsonObject_authentication.getString("RedirectScreen");
                // Success is only the exact string "200". Any other code passes the message and
                // redirect screen to showMessageAndCheckRedirect, and userLogout runs only when that returns true.
                if ("200".equals(responseCode)) {
                    // postValue may be called from any thread and delivers on the main thread.
                    // Only the latest of several quick posts reaches observers.
                    JSONObject jsonObject = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.reportData.getValue()).postValue(jsonObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, RedirectScreen, "Login")) {
                    // A new SlidingDrawer is created for the logout, which runs with this
                    // listener's context.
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
                    // Kind 1 posts to summaryData, which TabsLiveDataProvider reaches with kind 3.
                    JSONObject jsonObject = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.summaryData.getValue()).postValue(jsonObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 2: {
                JSONObject jsonObject_authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject_authentication.getString("ResponseCode");
                String responseMessage = jsonObject_authentication.getString("ResponseMessage");
                String RedirectScreen = jsonObject_authentication.getString("RedirectScreen");
                if ("200".equals(responseCode)) {
                    // Kind 2 posts to totalData, which TabsLiveDataProvider reaches with kind 1.
                    JSONObject jsonObject = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.totalData.getValue()).postValue(jsonObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 3: {
                JSONObject jsonObject_authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject_authentication.getString("ResponseCode");
                String responseMessage = jsonObject_authentication.getString("ResponseMessage");
                String RedirectScreen = jsonObject_authentication.getString("RedirectScreen");
                if ("200".equals(responseCode)) {
                    // Kind 3 posts to statusData, which TabsLiveDataProvider reaches through its
                    // default branch.
                    JSONObject jsonObject = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.statusData.getValue()).postValue(jsonObject);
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
                    // The default branch covers kind 4 and above, and any negative kind. It posts
                    // to itemsData, which TabsLiveDataProvider reaches with kind 2.
                    JSONObject jsonObject = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.itemsData.getValue()).postValue(jsonObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, RedirectScreen, "Login")) {
                    // This is reached only for a non-"200" code when showMessageAndCheckRedirect
                    // returns true. Otherwise nothing is posted and the user stays logged in.
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
        }
    }
}
