/*
 * Receives authenticated server responses for the attendance form and routes them by a branch
 * number fixed at construction. onError shows the first message argument as a long toast in every
 * branch. onResponse requires an AuthenticationResponse object with ResponseCode, ResponseMessage
 * and RedirectScreen. A code of exactly "200" posts data to the view model live data chosen by the
 * branch. Any other code hands the message and redirect screen to ScreenSteps and logs the user
 * out when that call returns true.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class AuthResponseListener implements ResponseListener2 {

    /**
     * Branches 0 to 5 post to liveData0 to liveData5, and every other value posts to liveData6.
     */
    public final int branch;

    public final AttendanceTwoFormViewModel viewModel;

    /**
     * Held as a Context, though the constructor accepts only an AttendanceTwoFormActivity; it is
     * used for toasts, for ScreenSteps and for logout.
     */
    public final Context context;

    public AuthResponseListener(AttendanceTwoFormViewModel viewModel, AttendanceTwoFormActivity context, int branch){
        this.viewModel = viewModel;
        this.context = context;
        this.branch = branch;
    }

    /**
     * All seven cases do the same thing, so the branch makes no difference here; only the first
     * argument reaches the toast.
     */
    @Override
    public final void onError(String s, String s1) {
        switch (branch) {
            case 0 -> {
                Context context = this.context;
                String message = s;
                Toast.makeText( context, message, Toast.LENGTH_LONG).show();
            }
            case 1 -> {
                Context context = this.context;
                String message = s;
                Toast.makeText( context, message, Toast.LENGTH_LONG).show();
            }
            case 2 -> {
                Context context = this.context;
                String message = s;
                Toast.makeText( context, message, Toast.LENGTH_LONG).show();
            }
            case 3 -> {
                Context context = this.context;
                String message = s;
                Toast.makeText( context, message, Toast.LENGTH_LONG).show();
            }
            case 4 -> {
                Context context = this.context;
                String message = s;
                Toast.makeText( context, message, Toast.LENGTH_LONG).show();
            }
            case 5 -> {
                Context context = this.context;
                String message = s;
                Toast.makeText( context, message, Toast.LENGTH_LONG).show();
            }
            default -> {
                Context context = this.context;
                String message = s;
                Toast.makeText( context, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * getJSONObject and getString throw JSONException when a key is missing, and that exception
     * propagates to the caller as declared.
     */
    @Override
    public final void onResponse(JSONObject result) throws JSONException {
        switch (branch) {
            case 0 -> {
                JSONObject jsonAuthentication = result.getJSONObject("AuthenticationResponse");

                String responseCode = jsonAuthentication.getString("ResponseCode");
                String message = jsonAuthentication.getString("ResponseMessage");
                String redirectscreen = jsonAuthentication.getString("RedirectScreen");

                // The code is compared as a string, so "200" succeeds while values such as "201"
                // or " 200" take the else path. postValue delivers to observers on the main
                // thread, and if several posts happen before delivery, observers see only the
                // last.
                if (responseCode.equals("200")) {
                    ((androidx.lifecycle.MutableLiveData) viewModel.liveData0.getValue()).postValue(result);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message, 1,
                    redirectscreen, "Login")) {
                    // A SlidingDrawer is created only to call userLogout with this context once
                    // the redirect check returns true.
                    new SlidingDrawer().userLogout(context);
                }

            }
            case 1 -> {
                JSONObject jsonAuthentication = result.getJSONObject("AuthenticationResponse");

                String responseCode = jsonAuthentication.getString("ResponseCode");
                String message = jsonAuthentication.getString("ResponseMessage");
                String redirectscreen = jsonAuthentication.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    ((androidx.lifecycle.MutableLiveData) viewModel.liveData1.getValue()).postValue(result);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message, 1,
                    redirectscreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }

            }
            case 2 -> {
                JSONObject jsonAuthentication = result.getJSONObject("AuthenticationResponse");

                String responseCode = jsonAuthentication.getString("ResponseCode");
                String message = jsonAuthentication.getString("ResponseMessage");
                String redirectscreen = jsonAuthentication.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    ((androidx.lifecycle.MutableLiveData) viewModel.liveData2.getValue()).postValue(result);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message, 1,
                    redirectscreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }

            }
            case 3 -> {
                JSONObject jsonAuthentication = result.getJSONObject("AuthenticationResponse");

                String responseCode = jsonAuthentication.getString("ResponseCode");
                String message = jsonAuthentication.getString("ResponseMessage");
                String redirectscreen = jsonAuthentication.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    // Unlike branches 0, 1, 2, 5 and the default, observers of liveData3 receive
                    // the inner RequestDetails object rather than the whole response.
                    JSONObject requestdetails_obj = result.getJSONObject("RequestDetails");
                    ((androidx.lifecycle.MutableLiveData) viewModel.liveData3.getValue()).postValue(requestdetails_obj);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message, 1,
                    redirectscreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }

            }
            case 4 -> {
                JSONObject jsonAuthentication = result.getJSONObject("AuthenticationResponse");

                String responseCode = jsonAuthentication.getString("ResponseCode");
                String message = jsonAuthentication.getString("ResponseMessage");
                String redirectscreen = jsonAuthentication.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    // As in branch 3, liveData4 receives only RequestDetails, so it must be
                    // present in a "200" response or getJSONObject throws.
                    JSONObject requestdetails_obj = result.getJSONObject("RequestDetails");
                    ((androidx.lifecycle.MutableLiveData) viewModel.liveData4.getValue()).postValue(requestdetails_obj);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message, 1,
                    redirectscreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }

            }
            case 5 -> {
                JSONObject jsonAuthentication = result.getJSONObject("AuthenticationResponse");

                String responseCode = jsonAuthentication.getString("ResponseCode");
                String message = jsonAuthentication.getString("ResponseMessage");
                String redirectscreen = jsonAuthentication.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    ((androidx.lifecycle.MutableLiveData) viewModel.liveData5.getValue()).postValue(result);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message, 1,
                    redirectscreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }

            }
            default -> {
                JSONObject jsonAuthentication = result.getJSONObject("AuthenticationResponse");

                String responseCode = jsonAuthentication.getString("ResponseCode");
                String message = jsonAuthentication.getString("ResponseMessage");
                String redirectscreen = jsonAuthentication.getString("RedirectScreen");

                // Every branch outside 0 to 5 posts the whole response to liveData6.
                if (responseCode.equals("200")) {
                    ((androidx.lifecycle.MutableLiveData) viewModel.liveData6.getValue()).postValue(result);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, message, 1,
                    redirectscreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }

            }
        }
    }
}
