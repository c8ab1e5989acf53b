/*
 * Handles the server reply to a request made through EmployeeViewModel2 and publishes the result
 * through the view model's lazily created MutableLiveData holders. The selector fixed at
 * construction decides what is posted. Selector 0 posts a date format string to
 * dateFormatLiveDataHolder, and any other value posts the RequestDetails object to
 * detailsLiveDataHolder. Both paths first require AuthenticationResponse.ResponseCode to equal
 * "200"; otherwise the server message goes to a helper that may end the session.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;
import android.widget.Toast;

import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class EmployeeResponseCallback implements ResponseListener2 {

    public final int selector;

    public final EmployeeViewModel2 viewModel;

    public final Context context;

    public EmployeeResponseCallback(EmployeeViewModel2 viewModel, Context context, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Both branches show the first argument as a long toast, so the selector has no effect here
     * and the second argument is ignored.
     */
    @Override
    public final void onError(String s, String s2) {
        switch (this.selector) {
            case  0:
                Toast.makeText(this.context, s, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this.context, s, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        JSONArray jSONArray;
        switch (this.selector) {
            case 0:
                // A null reply throws from the Kotlin runtime check. A missing
                // AuthenticationResponse or any of its three keys makes getJSONObject or getString
                // throw JSONException.
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String string2 = jSONObject2.getString("ResponseMessage");
                String string3 = jSONObject2.getString("RedirectScreen");
                // Success requires the code to read exactly "200"; for example, "401" goes to the
                // message path below.
                if (Intrinsics.areEqual(string, "200")) {
                    JSONObject jSONObject3 = jSONObject.getJSONObject("RequestDetails");
                    // A missing or empty Table posts nothing and shows nothing. Otherwise only row
                    // 0 is read: [{"DateFormat":"dd/MM/yyyy"}] posts "dd/MM/yyyy".
                    if (jSONObject3.has("Table") && (jSONArray = jSONObject3.getJSONArray("Table")).length() > 0) {
                        String string4 = jSONArray.getJSONObject(0).getString("DateFormat");
                        ((androidx.lifecycle.MutableLiveData) this.viewModel.dateFormatLiveDataHolder.getValue()).postValue(string4);
                        return;
                    }
                    return;
                }
                Context context = this.context;
                // The helper receives the server message, the flag 1, the redirect screen name and
                // "Login"; when it returns true, SlidingDrawer.userLogout ends the session.
                if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string2, 1, string3, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject4 = jSONObject.getJSONObject("AuthenticationResponse");
                String string5 = jSONObject4.getString("ResponseCode");
                String string6 = jSONObject4.getString("ResponseMessage");
                String string7 = jSONObject4.getString("RedirectScreen");
                if (Intrinsics.areEqual(string5, "200")) {
                    ((androidx.lifecycle.MutableLiveData) this.viewModel.detailsLiveDataHolder.getValue()).postValue(jSONObject.getJSONObject("RequestDetails"));
                    return;
                }
                Context context2 = this.context;
                if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context2, string6, 1, string7, "Login")) {
                    new SlidingDrawer().userLogout(context2);
                    return;
                }
                return;
        }
    }
}
