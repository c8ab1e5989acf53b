/*
 * Handles the server's reply to one of the view model's six request kinds; kind is fixed when
 * PlannedOvertimeViewModel2 builds the callback and picks which of its MutableLiveData receives a
 * successful response. Every reply must carry an AuthenticationResponse object. A ResponseCode of
 * "200" forwards the whole response, and any other code hands the message and redirect screen to
 * ScreenSteps, which may end in a logout. Errors are only shown as a toast and nothing is posted,
 * so observers of that request then receive no value.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class PlannedOvertimeResponseCallback implements ResponseListener2 {

    // Selects which live data receives the response.
    public final int kind;

    /**
     * The view model whose lazies supply the live data; a Lazy runs its initializer on the first
     * getValue and returns the cached value after that.
     */
    public final PlannedOvertimeViewModel2 viewModel;

    /**
     * Context for toasts, for ScreenSteps and for the logout; the view model passes its own stored
     * context here.
     */
    public final Context context;

    public PlannedOvertimeResponseCallback(PlannedOvertimeViewModel2 viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override // selectedValues.ResponseListener2
    public final void onError(String str, String str2) {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override // selectedValues.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        int kind = this.kind;
        Context context = this.context;
        PlannedOvertimeViewModel2 viewModel = this.viewModel;
        switch (kind) {
                case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject validationAuth = response.getJSONObject("AuthenticationResponse");
                String validationCode = validationAuth.getString("ResponseCode");
                String validationMessage = validationAuth.getString("ResponseMessage");
                String validationRedirect = validationAuth.getString("RedirectScreen");
                // This is a string comparison, so only the exact text "200" counts as success;
                // "200 " or any other value takes the error path.
                if (Intrinsics.areEqual(validationCode, "200")) {
                    ((MutableLiveData) viewModel.validationLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, validationMessage, 1, validationRedirect, "Login")) {
                    // showMessageAndCheckRedirect gets the message, the fixed 1, the redirect
                    // screen and "Login". A new SlidingDrawer logs the user out with this context
                    // only when that call returns true.
                    new SlidingDrawer().userLogout(context);
                }

                break;
                case 1:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject tableAuth = response.getJSONObject("AuthenticationResponse");
                String tableCode = tableAuth.getString("ResponseCode");
                String tableMessage = tableAuth.getString("ResponseMessage");
                String tableRedirect = tableAuth.getString("RedirectScreen");
                // postValue hands the value to the main thread, so this branch may run off it. If
                // two responses arrive before the main thread runs, observers see only the later
                // one.
                if (Intrinsics.areEqual(tableCode, "200")) {
                    ((MutableLiveData) viewModel.tableLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, tableMessage, 1, tableRedirect, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }

                break;
                case 2:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject detailAuth = response.getJSONObject("AuthenticationResponse");
                String detailCode = detailAuth.getString("ResponseCode");
                String detailMessage = detailAuth.getString("ResponseMessage");
                String detailRedirect = detailAuth.getString("RedirectScreen");
                // Kind 2 posts to detail live data, which the view model exposes as
                // getGetReturnVisitorsList; the view model's kind 2 request is
                // getMoreStatusofRequest.
                if (Intrinsics.areEqual(detailCode, "200")) {
                    ((MutableLiveData) viewModel.detailLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, detailMessage, 1, detailRedirect, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }

                break;
            case 3:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject deleteAuth = response.getJSONObject("AuthenticationResponse");
                String deleteCode = deleteAuth.getString("ResponseCode");
                String deleteMessage = deleteAuth.getString("ResponseMessage");
                String deleteRedirect = deleteAuth.getString("RedirectScreen");
                if (Intrinsics.areEqual(deleteCode, "200")) {
                    ((MutableLiveData) viewModel.deleteLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, deleteMessage, 1, deleteRedirect, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }

                break;
            case 4:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject cancelAuth = response.getJSONObject("AuthenticationResponse");
                String cancelCode = cancelAuth.getString("ResponseCode");
                String cancelMessage = cancelAuth.getString("ResponseMessage");
                String cancelRedirect = cancelAuth.getString("RedirectScreen");
                if (Intrinsics.areEqual(cancelCode, "200")) {
                    ((MutableLiveData) viewModel.cancelLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, cancelMessage, 1, cancelRedirect, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }

                break;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject submitAuth = response.getJSONObject("AuthenticationResponse");
                String submitCode = submitAuth.getString("ResponseCode");
                String submitMessage = submitAuth.getString("ResponseMessage");
                String submitRedirect = submitAuth.getString("RedirectScreen");
                // The default branch takes kind 5 and any value outside 0 to 4, so an unexpected
                // kind still posts to submit live data.
                if (Intrinsics.areEqual(submitCode, "200")) {
                    ((MutableLiveData) viewModel.submitLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, submitMessage, 1, submitRedirect, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }

                break;
        }
    }

}
