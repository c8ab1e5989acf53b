/*
 * Turns a server reply for the planned overtime approver into a LiveData update on
 * PlannedOTApproverViewModel2. The view model creates one instance per request, and its mode fixes
 * where a success goes: 0 posts the whole reply to authLiveData, 1, 2 and 3 post its
 * RequestDetails to validationLiveData, dashboardLiveData and configLiveData, and any other mode
 * posts RequestDetails to statusLiveData. A reply whose AuthenticationResponse code is not "200"
 * posts nothing and is handed to ScreenSteps, which can lead to a logout. onError only shows a
 * toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApproverResponseCallback2 implements ResponseListener2 {
    /**
     * Used for the failure dialog, the logout and the onError toasts, for as long as the callback
     * lives.
     */
    public final Context context;
    /**
     * Set by the caller and never changed, so one instance always routes to the same LiveData.
     * This numbering is separate from LiveDataProvider's: mode 2 feeds dashboardLiveData, while
     * LiveDataProvider index 2 reads configLiveData.
     */
    public final int mode;
    public final PlannedOTApproverViewModel2 viewModel;

    public ApproverResponseCallback2(PlannedOTApproverViewModel2 plannedOTApproverViewModel2, Context context2, int i) {
        this.mode = i;
        this.viewModel = plannedOTApproverViewModel2;
        this.context = context2;
    }

    /**
     * Every branch reads ResponseCode, ResponseMessage and RedirectScreen with getString before it
     * checks the code. A reply missing any of them throws JSONException out of this method, even
     * when its code would have been 200.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int i = this.mode;
        String str = "RedirectScreen";
        String redirectPage = "Login";
        Context context2 = this.context;
        PlannedOTApproverViewModel2 plannedOTApproverViewModel2 = this.viewModel;
        switch (i) {
            case 0:
                // A null response throws NullPointerException here, before any parsing.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectPage2 = authResponse.getString(str);
                // Only the exact text "200" counts as success; "201" or "0200", for example, falls
                // through to the message path.
                if (Intrinsics.areEqual((Object) responseCode, (Object) "200")) {
                    ((MutableLiveData) plannedOTApproverViewModel2.authLiveData.getValue()).postValue(response);
                    return;
                }
                // Any other code posts nothing. The message, the RedirectScreen value and "Login"
                // go to showMessageAndCheckRedirect, and userLogout runs only when that call returns true.
                if (ScreenSteps.showMessageAndCheckRedirect(context2, responseMessage, 1, redirectPage2, redirectPage)) {
                    new SlidingDrawer().userLogout(context2);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse2 = response.getJSONObject("AuthenticationResponse");
                String responseCode2 = authResponse2.getString("ResponseCode");
                String responseMessage2 = authResponse2.getString("ResponseMessage");
                String redirectPage3 = authResponse2.getString(str);
                if (Intrinsics.areEqual((Object) responseCode2, (Object) "200")) {
                    // RequestDetails is read only after success, so an error reply need not carry
                    // it. A 200 reply without it throws JSONException and posts nothing.
                    JSONObject validationResponse = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) plannedOTApproverViewModel2.validationLiveData.getValue()).postValue(validationResponse);
                    return;
                }
                if (ScreenSteps.showMessageAndCheckRedirect(context2, responseMessage2, 1, redirectPage3, redirectPage)) {
                    new SlidingDrawer().userLogout(context2);
                    return;
                }
                return;
            // Pages from fetchPendingList arrive in this mode.
            case 2:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse3 = response.getJSONObject("AuthenticationResponse");
                String responseCode3 = authResponse3.getString("ResponseCode");
                String responseMessage3 = authResponse3.getString("ResponseMessage");
                String redirectPage4 = authResponse3.getString(str);
                if (Intrinsics.areEqual((Object) responseCode3, (Object) "200")) {
                    JSONObject dashboardResponse = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) plannedOTApproverViewModel2.dashboardLiveData.getValue()).postValue(dashboardResponse);
                    return;
                }
                if (ScreenSteps.showMessageAndCheckRedirect(context2, responseMessage3, 1, redirectPage4, redirectPage)) {
                    new SlidingDrawer().userLogout(context2);
                    return;
                }
                return;
            // fetchDateFormat uses this mode, so its RequestDetails reaches configLiveData.
            case 3:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse4 = response.getJSONObject("AuthenticationResponse");
                String responseCode4 = authResponse4.getString("ResponseCode");
                String responseMessage4 = authResponse4.getString("ResponseMessage");
                String redirectPage5 = authResponse4.getString(str);
                if (Intrinsics.areEqual((Object) responseCode4, (Object) "200")) {
                    JSONObject configResponse = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) plannedOTApproverViewModel2.configLiveData.getValue()).postValue(configResponse);
                    return;
                }
                if (ScreenSteps.showMessageAndCheckRedirect(context2, responseMessage4, 1, redirectPage5, redirectPage)) {
                    new SlidingDrawer().userLogout(context2);
                    return;
                }
                return;
            // Mode 4, and any value outside 0 to 3, lands here and posts to statusLiveData.
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse5 = response.getJSONObject("AuthenticationResponse");
                String responseCode5 = authResponse5.getString("ResponseCode");
                String responseMessage5 = authResponse5.getString("ResponseMessage");
                String redirectPage6 = authResponse5.getString(str);
                if (Intrinsics.areEqual((Object) responseCode5, (Object) "200")) {
                    JSONObject statusResponse = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) plannedOTApproverViewModel2.statusLiveData.getValue()).postValue(statusResponse);
                    return;
                }
                if (ScreenSteps.showMessageAndCheckRedirect(context2, responseMessage5, 1, redirectPage6, redirectPage)) {
                    new SlidingDrawer().userLogout(context2);
                    return;
                }
                return;
        }
    }

    /**
     * Every mode does the same thing: show the message as a long toast. No LiveData is posted, so
     * observers waiting on the reply get nothing for a failed request.
     */
    @Override
    public final void onError(String message, String statusMask) {
        switch (this.mode) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
