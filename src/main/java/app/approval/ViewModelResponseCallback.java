/*
 * Handles replies to DashboardApprovalViewModel requests sent through ApiClient. Each reply
 * carries an AuthenticationResponse whose ResponseCode must be the string 200 before its
 * RequestDetails is used; any other code hands the message and redirect screen to
 * ScreenSteps.showMessageAndCheckRedirect, and a true result logs the user out through
 * SlidingDrawer. Variant 0 publishes only the DateFormat of the first table row to
 * mutableDateFormat, while any other variant publishes the whole RequestDetails object to
 * mutableRequestDetails. Updates use postValue, which may be called off the main thread; observers
 * receive the value on the main thread.
 */
package app.approval;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class ViewModelResponseCallback implements ResponseListener2 {
    public final DashboardApprovalViewModel viewModel;
    public final Context context;
    public final int index;

    public ViewModelResponseCallback(DashboardApprovalViewModel viewModel, Context context, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String error) {
        // Both variants react the same way, with a long toast of the message.
        switch (this.index) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.index) {
            case 0:
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // With no Table, or an empty one, nothing is posted and the date format live
                    // data keeps its previous value.
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            // Only the first row is read; later rows are ignored.
                            String string = table.getJSONObject(0).getString("DateFormat");
                            ((MutableLiveData) this.viewModel.mutableDateFormat.getValue()).postValue(string);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // For any code other than 200, userLogout runs only when showMessageAndCheckRedirect returns true.
                if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                }
                return;
            default:
                Context context = this.context;
                JSONObject authResponse2 = response.getJSONObject("AuthenticationResponse");
                String responseCode2 = authResponse2.getString("ResponseCode");
                String responseMessage2 = authResponse2.getString("ResponseMessage");
                String redirectScreen2 = authResponse2.getString("RedirectScreen");
                // Here the RequestDetails object is posted whole, tables included, without
                // checking for a Table key.
                if (Intrinsics.areEqual(responseCode2, "200")) {
                    JSONObject requestDetails2 = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) this.viewModel.mutableRequestDetails.getValue()).postValue(requestDetails2);
                    return;
                } else {
                    // Mirrors the failure path of variant 0.
                    if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage2, 1, redirectScreen2, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
        }
    }
}
