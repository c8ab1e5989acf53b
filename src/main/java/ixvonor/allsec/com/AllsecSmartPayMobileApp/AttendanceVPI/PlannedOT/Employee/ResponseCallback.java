/*
 * Receives the reply to one ApiClient post and routes it by caseIndex. A reply whose
 * AuthenticationResponse.ResponseCode is "200" is posted whole into one of the view model's live
 * data objects. Other codes go to ScreenSteps.showMessageAndCheckRedirect, and the user is logged
 * out through SlidingDrawer when that call returns true. Client errors are shown as long toasts.
 * Index 0 feeds planDetailsLiveData, 1 summaryLiveData, 2 saveResultLiveData, 3
 * submitResultLiveData, and any other index validationLiveData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class ResponseCallback implements ResponseListener2 {
    /**
     * Fixed at construction. In this code PlannedOTViewModel2 passes 0 and 3, and FormTextWatcher
     * passes 2.
     */
    public final int caseIndex;
    public final PlannedOTViewModel2 viewModel;
    /**
     * The activity, kept as a plain Context for toasts, the redirect check and logout.
     */
    public final Context context;

    public ResponseCallback(PlannedOTViewModel2 plannedOTViewModel2, PlannedOT_NewRequest plannedOT_NewRequest, int i) {
        this.caseIndex = i;
        this.viewModel = plannedOTViewModel2;
        this.context = plannedOT_NewRequest;
    }

    /**
     * Whatever caseIndex is, the error message is shown as a long toast.
     */
    @Override
    public final void onError(String errorMessage, String errorTye) {
        switch (this.caseIndex) {
            case 0:
                Toast.makeText(this.context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, errorMessage, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * The response must be non-null, or checkNotNull throws. It must also hold
     * AuthenticationResponse with ResponseCode, ResponseMessage and RedirectScreen; a missing key
     * throws JSONException to the caller, and nothing is posted.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        PlannedOTViewModel2 plannedOTViewModel2 = this.viewModel;
        Context context = this.context;
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNull(response);
                JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
                String string2 = jsonObject.getString("ResponseCode");
                String message2 = jsonObject.getString("ResponseMessage");
                String redirectpage = jsonObject.getString("RedirectScreen");
                // The code is compared as text, so only exactly "200" counts as success. postValue
                // may be called off the main thread: observers get the value later on the main
                // thread, and if several posts come before that, only the last is delivered.
                if (string2.equals("200")) {
                    ((MutableLiveData) plannedOTViewModel2.planDetailsLiveData.getValue()).postValue(response);
                    return;
                } else {
                    // The message, the value 1, the redirect screen and "Login" go to the check,
                    // and logout happens only when it returns true. Otherwise the callback simply
                    // returns.
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message2, 1, redirectpage, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
            // Same handling as index 0, except that success goes to summaryLiveData.
            case 1:
                Intrinsics.checkNotNull(response);
                JSONObject jsonObject2 = response.getJSONObject("AuthenticationResponse");
                String string3 = jsonObject2.getString("ResponseCode");
                String message3 = jsonObject2.getString("ResponseMessage");
                String redirectpage2 = jsonObject2.getString("RedirectScreen");
                if (string3.equals("200")) {
                    ((MutableLiveData) plannedOTViewModel2.summaryLiveData.getValue()).postValue(response);
                    return;
                } else {
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message3, 1, redirectpage2, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
            // Same handling, with success going to saveResultLiveData; this is the index
            // FormTextWatcher uses for its follow-up request.
            case 2:
                Intrinsics.checkNotNull(response);
                JSONObject jsonObject3 = response.getJSONObject("AuthenticationResponse");
                String string4 = jsonObject3.getString("ResponseCode");
                String message4 = jsonObject3.getString("ResponseMessage");
                String redirectpage3 = jsonObject3.getString("RedirectScreen");
                if (string4.equals("200")) {
                    ((MutableLiveData) plannedOTViewModel2.saveResultLiveData.getValue()).postValue(response);
                    return;
                } else {
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message4, 1, redirectpage3, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
            // Same handling, with success going to submitResultLiveData; requestDate uses this
            // index.
            case 3:
                Intrinsics.checkNotNull(response);
                JSONObject jsonObject4 = response.getJSONObject("AuthenticationResponse");
                String string5 = jsonObject4.getString("ResponseCode");
                String message5 = jsonObject4.getString("ResponseMessage");
                String redirectpage4 = jsonObject4.getString("RedirectScreen");
                if (string5.equals("200")) {
                    ((MutableLiveData) plannedOTViewModel2.submitResultLiveData.getValue()).postValue(response);
                    return;
                } else {
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message5, 1, redirectpage4, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
            // Any index above 3 sends a "200" reply to validationLiveData, with the same failure
            // handling as the other branches.
            default:
                Intrinsics.checkNotNull(response);
                JSONObject jsonObject5 = response.getJSONObject("AuthenticationResponse");
                String string6 = jsonObject5.getString("ResponseCode");
                String message6 = jsonObject5.getString("ResponseMessage");
                String redirectpage5 = jsonObject5.getString("RedirectScreen");
                if (string6.equals("200")) {
                    ((MutableLiveData) plannedOTViewModel2.validationLiveData.getValue()).postValue(response);
                    return;
                } else {
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message6, 1, redirectpage5, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
        }
    }
}
