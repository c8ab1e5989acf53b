/*
 * Receives the request-details reply for the approver dashboard and stores its "RequestDetails"
 * object in one of the view model's three holders. Index 0 writes the pending holder, 1 the
 * approved holder and any other value the rejected holder. A code other than "200" goes to
 * ScreenSteps.showMessageAndCheckRedirect, and only a true result logs out through SlidingDrawer.
 * onError just shows a long Toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

// Posts "RequestDetails" of a successful response to the holder selected by index, otherwise lets the session check redirect to login.
public final class RequestDetailsResponseListener implements ResponseListener2 {
    public final int index;
    /**
     * The view model whose Lazy holders receive the parsed details.
     */
    public final DashBoardApproverViewModel viewModel;
    public final Context context;

    public RequestDetailsResponseListener(DashBoardApproverViewModel viewModel, Context context, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Every index shows only the first string, as a long Toast on the stored context.
     */
    @Override // selectedValues.ResponseListener2
    public final void onError(String str, String str2) {
        int i = this.index;
        Context context = this.context;
        switch (i) {
            case 0:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * The key reads use org.json getters, so a missing "AuthenticationResponse", a missing one of
     * its three strings, or a missing "RequestDetails" on success throws JSONException to the
     * caller.
     */
    @Override // selectedValues.ResponseListener2
    public final void onResponse(org.json.JSONObject jSONObject) throws JSONException {
        int i = this.index;
        Context context = this.context;
        DashBoardApproverViewModel dashBoardApproverViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A null reply fails here, naming the parameter "response", before any parsing.
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                org.json.JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String responseMessage = jSONObject2.getString("ResponseMessage");
                String string2 = jSONObject2.getString("RedirectScreen");
                // Intrinsics.areEqual compares with equals, so only the exact string "200" counts
                // as success.
                if (Intrinsics.areEqual(string, "200")) {
                    // Only this inner object is posted, not the envelope that carries
                    // AuthenticationResponse.
                    org.json.JSONObject jSONObject3 = jSONObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) dashBoardApproverViewModel.pendingDetailsLazy.getValue()).postValue(jSONObject3);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, string2, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                org.json.JSONObject jSONObject4 = jSONObject.getJSONObject("AuthenticationResponse");
                String string3 = jSONObject4.getString("ResponseCode");
                String responseMessage2 = jSONObject4.getString("ResponseMessage");
                String string4 = jSONObject4.getString("RedirectScreen");
                if (Intrinsics.areEqual(string3, "200")) {
                    // Index 1 targets approvedDetailsLazy, the holder getApprovedDetails returns;
                    // DashBoardApproverResponseHandler uses this index after the date-format
                    // reply.
                    org.json.JSONObject jSONObject5 = jSONObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) dashBoardApproverViewModel.approvedDetailsLazy.getValue()).postValue(jSONObject5);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage2, 1, string4, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                org.json.JSONObject jSONObject6 = jSONObject.getJSONObject("AuthenticationResponse");
                String string5 = jSONObject6.getString("ResponseCode");
                String responseMessage3 = jSONObject6.getString("ResponseMessage");
                String string6 = jSONObject6.getString("RedirectScreen");
                if (Intrinsics.areEqual(string5, "200")) {
                    // The default targets rejectedDetailsLazy, so any index above 1 or below 0
                    // lands here.
                    org.json.JSONObject jSONObject7 = jSONObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) dashBoardApproverViewModel.rejectedDetailsLazy.getValue()).postValue(jSONObject7);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage3, 1, string6, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
        }
    }
}
