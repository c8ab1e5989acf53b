/*
 * Handles the server reply for one extended-hours request, whose kind is fixed by the index given
 * at construction. Every index runs the same steps. The reply must hold an
 * "AuthenticationResponse" object with "ResponseCode", "ResponseMessage" and "RedirectScreen". A
 * code of "200" hands the full reply, with the same index, to ExtendedHoursResponseCallback, which
 * is built on the screen this listener holds. Any other code goes to
 * ScreenSteps.showMessageAndCheckRedirect, and a true result from it logs the user out through
 * SlidingDrawer; onError only shows its first string as a long Toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

// Posts a successful response to the live data selected by index, otherwise lets the session check redirect to login.
public final class ExtendedHoursResponseListener implements ResponseListener2 {
    /**
     * A successful reply goes to ExtendedHoursResponseCallback with the same index as its mode:
     * 0 form setup, 1 saved request, 2 shift details, any other value save/submit. onError shows
     * the same Toast whatever the index.
     */
    public final int index;
    public final EmployeeRequestViewModel owner;
    /**
     * Always the ExtendedHours_NewRequest passed to the constructor, which is why onResponse can
     * cast it back to that type when it builds the callback.
     */
    public final Context context;

    /**
     * The index picks the callback mode later passed to ExtendedHoursResponseCallback; nothing
     * limits its range, and any value other than 0, 1 or 2 takes the default branch.
     */
    public ExtendedHoursResponseListener(EmployeeRequestViewModel owner, ExtendedHours_NewRequest context, int index) {
        this.index = index;
        this.owner = owner;
        this.context = context;
    }

    /**
     * Every case does the same thing: the first string is shown as a long Toast on the stored
     * context, and the second string is not shown.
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
            case 2:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * Parsing uses org.json getters, so a reply without "AuthenticationResponse", or missing any
     * of its three string keys, throws JSONException out of this method before either outcome
     * runs.
     */
    @Override // selectedValues.ResponseListener2
    public final void onResponse(org.json.JSONObject jSONObject) throws JSONException {
        int i = this.index;
        Context context = this.context;
        EmployeeRequestViewModel employeeRequestViewModel = this.owner;
        switch (i) {
            case 0:
                // A null reply stops here with a NullPointerException, before any key is read.
                Intrinsics.checkNotNull(jSONObject);
                org.json.JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String responseMessage = jSONObject2.getString("ResponseMessage");
                String redirectScreen = jSONObject2.getString("RedirectScreen");
                // Only the exact string "200" counts as success, and the whole response is handed on.
                // postValue delivers it on the main thread, so this callback may run on any
                // thread.
                if (string.equals("200")) {
                    // The callback receives the whole reply, not just the inner object, together
                    // with this listener's index; for example, index 1 builds
                    // ExtendedHoursResponseCallback(screen, 1).
                    new ExtendedHoursResponseCallback((ExtendedHours_NewRequest) context, i).invoke(jSONObject);
                    return;
                } else {
                    // The server's message and redirect target go in with the fixed arguments 1
                    // and "Login"; only a true result triggers userLogout, and false returns with
                    // nothing more done here.
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
            case 1:
                Intrinsics.checkNotNull(jSONObject);
                org.json.JSONObject jSONObject3 = jSONObject.getJSONObject("AuthenticationResponse");
                String string2 = jSONObject3.getString("ResponseCode");
                String responseMessage2 = jSONObject3.getString("ResponseMessage");
                String redirectScreen2 = jSONObject3.getString("RedirectScreen");
                if (string2.equals("200")) {
                    new ExtendedHoursResponseCallback((ExtendedHours_NewRequest) context, i).invoke(jSONObject);
                    return;
                } else {
                    // Same handling as index 0, but the callback mode is 1.
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage2, 1, redirectScreen2, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
            case 2:
                Intrinsics.checkNotNull(jSONObject);
                org.json.JSONObject jSONObject4 = jSONObject.getJSONObject("AuthenticationResponse");
                String string3 = jSONObject4.getString("ResponseCode");
                String responseMessage3 = jSONObject4.getString("ResponseMessage");
                String redirectScreen3 = jSONObject4.getString("RedirectScreen");
                if (string3.equals("200")) {
                    new ExtendedHoursResponseCallback((ExtendedHours_NewRequest) context, i).invoke(jSONObject);
                    return;
                } else {
                    // Same handling as index 0, but the callback mode is 2.
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage3, 1, redirectScreen3, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
            default:
                Intrinsics.checkNotNull(jSONObject);
                org.json.JSONObject jSONObject5 = jSONObject.getJSONObject("AuthenticationResponse");
                String string4 = jSONObject5.getString("ResponseCode");
                String responseMessage4 = jSONObject5.getString("ResponseMessage");
                String redirectScreen4 = jSONObject5.getString("RedirectScreen");
                if (string4.equals("200")) {
                    new ExtendedHoursResponseCallback((ExtendedHours_NewRequest) context, i).invoke(jSONObject);
                    return;
                } else {
                    // Same handling as index 0, but the callback mode is save/submit.
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage4, 1, redirectScreen4, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
        }
    }
}
