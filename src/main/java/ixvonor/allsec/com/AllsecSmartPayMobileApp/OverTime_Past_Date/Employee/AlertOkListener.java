/*
 * Receives network replies on behalf of AttendanceHelper and routes them by the index set at
 * construction. Errors become a long toast of the message. A reply's AuthenticationResponse is
 * checked first: on code "200" the whole reply is posted into the helper's response holder for
 * that index, and otherwise the server message goes to showMessageAndCheckRedirect, which may lead
 * to a logout. Index n writes to factory(n+3)Lazy, which observers read through handler n of
 * AttendanceHelper.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class AlertOkListener implements ResponseListener2 {
    public final int index;
    public final AttendanceHelper helper;
    public final Context context;

    public AlertOkListener(AttendanceHelper helper, Context context, int index) {
        this.index = index;
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final void onError(String message, String detail) {
        int index = this.index;
        Context context = this.context;
        // Every index shows the same toast of message for Toast.LENGTH_LONG; detail is not
        // displayed in any branch.
        switch (index) {
            case 0:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int index = this.index;
        Context context = this.context;
        AttendanceHelper helper = this.helper;
        // All six branches share one shape and differ only in the holder they fill: 0 to
        // factory3Lazy, 1 to factory4Lazy, 2 to factory5Lazy, 3 to factory6Lazy, 4 to
        // factory7Lazy, anything else to factory8Lazy.
        switch (index) {
            case 0: {
                // getJSONObject and getString throw JSONException when AuthenticationResponse or
                // any of its three keys is missing, and that exception leaves onResponse as
                // declared, before any holder is touched.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // The code is compared as text; org.json getString turns a numeric 200 into "200"
                // as well, so either form counts as success, while any other value goes to the
                // else branch.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) helper.factory3Lazy.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // Logout happens only when showMessageAndCheckRedirect returns true for the
                    // response message, the value 1, the RedirectScreen field and "Login";
                    // otherwise nothing further happens here.
                    new SlidingDrawer().userLogout(context);
                }
                break;
            }
            case 1: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // postValue may be called off the main thread; LiveData delivers the reply on the
                // main thread, and if two replies are posted before delivery only the later one
                // reaches observers.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) helper.factory4Lazy.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            }
            case 2: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) helper.factory5Lazy.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            }
            case 3: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) helper.factory6Lazy.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            }
            // For example, AlertOkListener(helper, context, 4) receiving ResponseCode 200 posts
            // into factory7Lazy, which handler4Lazy of the same helper returns.
            case 4: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) helper.factory7Lazy.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            }
            // Index 5, and any index above 5 or below 0, lands here and fills factory8Lazy, the
            // holder behind handler5Lazy.
            default: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) helper.factory8Lazy.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            }
        }
    }
}
