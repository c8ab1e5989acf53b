/*
 * Receives the server reply for one overtime call and either hands it to OvertimeResponseHandler
 * or reports the failure. Every index runs the same steps: read AuthenticationResponse, then pass
 * the whole response on when ResponseCode is "200". Otherwise it shows the message through
 * ScreenSteps.showMessageAndCheckRedirect and logs the user out if that returns true. Errors only
 * show a long toast with their message. The context must be the OverTimeRequest_NewRequest passed
 * in, because success casts it back to that type.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import android.content.Context;
import android.widget.Toast;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for one request. On success the response goes to OvertimeResponseHandler, whose case
 * is this index: 0 setup, 1 file types, 2 saved data, 3 shift details, 4 save result, 5 validation.
 */
public final class ResponseListener implements selectedValues.ResponseListener2 {
    /**
     * Set per call by OverTimeRequestViewModel and passed unchanged to OvertimeResponseHandler as
     * its case.
     */
    public final int index;
    /**
     * Used as a plain Context for toasts and logout, and cast back to the screen type when the
     * handler is built.
     */
    public final Context context;
    public final OverTimeRequestViewModel owner;

    /**
     * The argument order is owner, screen, index; the screen becomes the context.
     */
    public ResponseListener(OverTimeRequestViewModel overTimeRequestViewModel, OverTimeRequest_NewRequest overTimeRequest_NewRequest, int index) {
        this.index = index;
        this.owner = overTimeRequestViewModel;
        this.context = overTimeRequest_NewRequest;
    }

    @Override
    public final void onError(String message, String code) {
        switch (this.index) {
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
            case 4:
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
                // getJSONObject and getString throw JSONException when a key is missing, and
                // onResponse passes that exception on. RedirectScreen is read before the code
                // check, so a reply without it fails even when the code is "200".
                JSONObject jSONObject = response.getJSONObject("AuthenticationResponse");
                String string = jSONObject.getString("ResponseCode");
                String string2 = jSONObject.getString("ResponseMessage");
                String screen = jSONObject.getString("RedirectScreen");
                // The code is compared as the string "200". On success the whole response is
                // handed on, not the inner object.
                if (string.equals("200")) {
                    new OvertimeResponseHandler((OverTimeRequest_NewRequest) this.context, this.index).invoke(response);
                    return;
                } else {
                    // A non-200 reply passes its message and redirect screen along with "Login".
                    // Logout follows only when the helper returns true; otherwise the listener
                    // simply returns.
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, string2, 1, screen, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            case 1:
                // Same steps as index 0, for the allowed file types reply.
                JSONObject jSONObject2 = response.getJSONObject("AuthenticationResponse");
                String string3 = jSONObject2.getString("ResponseCode");
                String string4 = jSONObject2.getString("ResponseMessage");
                String screen2 = jSONObject2.getString("RedirectScreen");
                if (string3.equals("200")) {
                    new OvertimeResponseHandler((OverTimeRequest_NewRequest) this.context, this.index).invoke(response);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, string4, 1, screen2, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            case 2:
                // Same steps, for the saved request loaded for modification.
                JSONObject jSONObject3 = response.getJSONObject("AuthenticationResponse");
                String string5 = jSONObject3.getString("ResponseCode");
                String string6 = jSONObject3.getString("ResponseMessage");
                String screen3 = jSONObject3.getString("RedirectScreen");
                if (string5.equals("200")) {
                    new OvertimeResponseHandler((OverTimeRequest_NewRequest) this.context, this.index).invoke(response);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, string6, 1, screen3, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            case 3:
                // Same steps, for the reply to submitRequest.
                JSONObject jSONObject4 = response.getJSONObject("AuthenticationResponse");
                String string7 = jSONObject4.getString("ResponseCode");
                String string8 = jSONObject4.getString("ResponseMessage");
                String screen4 = jSONObject4.getString("RedirectScreen");
                if (string7.equals("200")) {
                    new OvertimeResponseHandler((OverTimeRequest_NewRequest) this.context, this.index).invoke(response);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, string8, 1, screen4, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            case 4:
                // Same steps, for the save or submit result.
                JSONObject jSONObject5 = response.getJSONObject("AuthenticationResponse");
                String string9 = jSONObject5.getString("ResponseCode");
                String string10 = jSONObject5.getString("ResponseMessage");
                String screen5 = jSONObject5.getString("RedirectScreen");
                if (string9.equals("200")) {
                    new OvertimeResponseHandler((OverTimeRequest_NewRequest) this.context, this.index).invoke(response);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, string10, 1, screen5, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
            // Index 5 and any other value take this branch, so validation replies from approve
            // arrive here with their index kept.
            default:
                JSONObject jSONObject6 = response.getJSONObject("AuthenticationResponse");
                String string11 = jSONObject6.getString("ResponseCode");
                String string12 = jSONObject6.getString("ResponseMessage");
                String screen6 = jSONObject6.getString("RedirectScreen");
                if (string11.equals("200")) {
                    new OvertimeResponseHandler((OverTimeRequest_NewRequest) this.context, this.index).invoke(response);
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, string12, 1, screen6, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                        return;
                    }
                    return;
                }
        }
    }
}
