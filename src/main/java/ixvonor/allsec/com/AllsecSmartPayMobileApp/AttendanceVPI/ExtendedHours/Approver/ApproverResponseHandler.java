/*
 * Receives the server replies of ApproverViewModel's requests and routes each one to a live data
 * source of that view model, chosen by the type given at construction. Every reply must carry an
 * AuthenticationResponse block, and only a ResponseCode of exactly "200" posts data. Any other
 * code goes, with its message and RedirectScreen, to ScreenSteps.showMessageAndCheckRedirect, and
 * a true result logs the user out. ApproverViewModel builds types 0, 1, 2 and 4 in submitApproval,
 * fetchDateFormat, fetchPendingList and checkBillable. The view model, context and type are fixed
 * for the handler's life.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;

public final class ApproverResponseHandler implements ResponseListener2 {
    /**
     * 0 posts the whole reply to authResultSource, and 1, 2 and 3 post its RequestDetails object
     * to detailsSource, approvedSource and rejectedSource. Any other value posts RequestDetails to
     * summarySource.
     */
    public final int type;
    public final ApproverViewModel viewModel;
    /**
     * Used for the toast, the redirect check and the logout; ApproverViewModel passes the context
     * it received in init.
     */
    public final Context context;

    public ApproverResponseHandler(ApproverViewModel approverViewModel, Context context, int i) {
        this.type = i;
        this.viewModel = approverViewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String details) {
        int i = this.type;
        Context context = this.context;
        switch (i) {
            case 0:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * A missing AuthenticationResponse, or a missing one of its three string keys, makes the
     * org.json getters throw JSONException, which leaves this method because it is declared to
     * throw. In that case nothing is posted and no logout happens.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int i = this.type;
        Context context = this.context;
        ApproverViewModel approverViewModel = this.viewModel;
        switch (i) {
            case 0: {
                // checkNotNull here and checkNotNullParameter in the other cases both throw on a
                // null response before any key is read.
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Only the exact string "200" counts as success, so "201" or "200 " goes to the
                // redirect check. On success the whole reply is posted with postValue, which
                // delivers it on the main thread; if two posts land before that runs, observers
                // see only the last.
                if (responseCode.equals("200")) {
                    ((MutableLiveData) approverViewModel.authResultSource.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // showMessageAndCheckRedirect is called with 1 and the screen name "Login",
                    // and only a true result leads to userLogout on a new SlidingDrawer.
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // From here on the cases differ only in the target source. RequestDetails must be
                // a JSON object in the reply, or getJSONObject throws after the code check has
                // already passed.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) approverViewModel.detailsSource.getValue()).postValue(response.getJSONObject("RequestDetails"));
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) approverViewModel.approvedSource.getValue()).postValue(response.getJSONObject("RequestDetails"));
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) approverViewModel.rejectedSource.getValue()).postValue(response.getJSONObject("RequestDetails"));
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Types 4 and above, including checkBillable's 4, post RequestDetails to
                // summarySource.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) approverViewModel.summarySource.getValue()).postValue(response.getJSONObject("RequestDetails"));
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
        }
    }
}
