/*
 * Receives the reply to one extended-hours request and routes it by the index given at
 * construction. On success the whole reply is posted to one of the view model's LiveData holders;
 * otherwise the server message goes to a shared helper whose result may end in logout.
 * ExtendedHoursViewModel2.post creates one instance per request and passes its kind as the index,
 * so the index here must stay in step with the view model's getters and with LiveDataProvider's
 * map. Transport errors only raise a long toast. The fragment observes the LiveData and reads the
 * reply's RequestDetails in ExtendedHoursResponseHandler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class AuthResponseCallback implements ResponseListener2 {
    /**
     * Selects the target holder: 0 deleteSource (read by getHoverResponse), 1 cancelResult, 2
     * tableResult, 3 deleteResult, 4 detailsResult, and any other value submitResult. The view
     * model sends 5 for a multiple submit.
     */
    public final int index;
    public final ExtendedHoursViewModel2 owner;
    public final Context context;

    public AuthResponseCallback(ExtendedHoursViewModel2 extendedHoursViewModel2, Context context2, int i) {
        this.index = i;
        this.owner = extendedHoursViewModel2;
        this.context = context2;
    }

    /**
     * Every index takes the same path: the message is shown as a long toast on the stored context
     * and nothing is posted, so observers of the LiveData receive nothing for a failed call.
     */
    @Override
    public final void onError(String errorMessage, String functionName) {
        Context context = this.context;
        switch (this.index) {
            case 0: {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            case 3: {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            case 4: {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        final Context context = this.context;
        final ExtendedHoursViewModel2 owner = this.owner;
        switch (this.index)
        {
            case 0: {
                // Rejects a null response before any parsing; the same check opens every branch.
                Intrinsics.checkNotNullParameter(response, "response");
                // A missing AuthenticationResponse object, or a missing one of its three keys,
                // makes org.json throw JSONException. The exception leaves this method as declared
                // and nothing is posted.
                final JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
                final String string = jsonObject.getString("ResponseCode");
                final String string2 = jsonObject.getString("ResponseMessage");
                final String string3 = jsonObject.getString("RedirectScreen");
                // The code is compared as text, and org.json's getString turns a numeric 200 into
                // "200", so both forms match. On success the full response is posted, not the
                // inner AuthenticationResponse, which is why observers read RequestDetails from
                // the top level. postValue hands the value to the main thread, so this may run on
                // any thread; if two replies land before that runs, only the later one reaches
                // observers.
                if (Intrinsics.areEqual(string, "200")) {
                    ((MutableLiveData)owner.deleteSource.getValue()).postValue(response);
                }
                else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string2, 1, string3, "Login")) {
                    // The helper gets the context, the server message, the constant 1, the
                    // RedirectScreen value and "Login". Only when it returns true is the user
                    // logged out through a new SlidingDrawer.
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(response, "response");
                final JSONObject jsonObject2 = response.getJSONObject("AuthenticationResponse");
                final String string4 = jsonObject2.getString("ResponseCode");
                final String string5 = jsonObject2.getString("ResponseMessage");
                final String string6 = jsonObject2.getString("RedirectScreen");
                // Success feeds cancelResult, which getCancelResponse exposes.
                if (Intrinsics.areEqual(string4, "200")) {
                    ((MutableLiveData)owner.cancelResult.getValue()).postValue(response);
                }
                else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string5, 1, string6, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(response, "response");
                final JSONObject jsonObject3 = response.getJSONObject("AuthenticationResponse");
                final String string7 = jsonObject3.getString("ResponseCode");
                final String string8 = jsonObject3.getString("ResponseMessage");
                final String string9 = jsonObject3.getString("RedirectScreen");
                // Success feeds tableResult, the first page that getListResponse exposes.
                if (Intrinsics.areEqual(string7, "200")) {
                    ((MutableLiveData)owner.tableResult.getValue()).postValue(response);
                }
                else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string8, 1, string9, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(response, "response");
                final JSONObject jsonObject4 = response.getJSONObject("AuthenticationResponse");
                final String string10 = jsonObject4.getString("ResponseCode");
                final String string11 = jsonObject4.getString("ResponseMessage");
                final String string12 = jsonObject4.getString("RedirectScreen");
                // Success feeds deleteResult, read through getDeleteResponse.
                if (Intrinsics.areEqual(string10, "200")) {
                    ((MutableLiveData)owner.deleteResult.getValue()).postValue(response);
                }
                else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string11, 1, string12, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(response, "response");
                final JSONObject jsonObject5 = response.getJSONObject("AuthenticationResponse");
                final String string13 = jsonObject5.getString("ResponseCode");
                final String string14 = jsonObject5.getString("ResponseMessage");
                final String string15 = jsonObject5.getString("RedirectScreen");
                // Success feeds detailsResult, the next page read through getNextPageResponse.
                if (Intrinsics.areEqual(string13, "200")) {
                    ((MutableLiveData)owner.detailsResult.getValue()).postValue(response);
                }
                else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string14, 1, string15, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(response, "response");
                final JSONObject jsonObject6 = response.getJSONObject("AuthenticationResponse");
                final String string16 = jsonObject6.getString("ResponseCode");
                final String string17 = jsonObject6.getString("ResponseMessage");
                final String string18 = jsonObject6.getString("RedirectScreen");
                // Reached for index 5 and any other unmatched index; success feeds submitResult,
                // read through getSubmitResponse.
                if (Intrinsics.areEqual(string16, "200")) {
                    ((MutableLiveData)owner.submitResult.getValue()).postValue(response);
                }
                else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string17, 1, string18, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
            }
        }
    }
}
