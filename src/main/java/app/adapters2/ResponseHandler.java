/*
 * Callback for JSON array responses, where the kind code picks both the target's class and the
 * handling. Kind 0 treats target as a SelectableArrayAdapter and, for each element, starts
 * AttendanceApproverFragment through an Intent and toasts the trimmed responseMessage. Kind 1
 * serves ChangePasswordActivity: a redirectScreen of "login" clears the stored login flags and
 * opens MainActivity, and anything else only toasts. Any other kind shows a Forgot Password dialog
 * on ForgotPasswordActivity whose button hands this handler to RedirectDialogListener.
 */
package app.adapters2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceApproverFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ChangePasswordActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RedirectDialogListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ForgotPasswordActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import selectedValues.JsonResponseCallback;
import app.boxes.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ResponseHandler implements JsonResponseCallback {
    /**
     * Selects the branch; target must be of the class that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONArray output) throws JSONException {
        int i = 0;

        switch (this.kind) {
            case 0:
                // An empty array does nothing; each element triggers its own activity start and
                // toast, so three elements start the screen three times.
                while (i < output.length()) {
                    JSONObject obj = output.getJSONObject(i);
                    String msg = obj.getString("responseMessage");
                    String trimmedMsg = msg.trim();
                    SelectableArrayAdapter arrayAdapter = (SelectableArrayAdapter) target;
                    Intent intent1 = new Intent(arrayAdapter.context, AttendanceApproverFragment.class);
                    arrayAdapter.context.startActivity(intent1);
                    Toast.makeText(((SelectableArrayAdapter) target).context, trimmedMsg, Toast.LENGTH_LONG).show();
                    ++i;
                }
                return;
            case 1:
                i = 0;
                while (i < output.length()) {
                    JSONObject o3 = output.getJSONObject(0);
                    // The value is dropped, but getString still throws JSONException when
                    // responseCode is absent, so replies lacking it fail here.
                    o3.getString("responseCode");
                    String responseMessage2 = o3.getString("responseMessage");
                    String redirectScreen = o3.getString("redirectScreen");

                    // Only an exact, case-sensitive "login" leads to the sign-out path; any other
                    // value only shows the message.
                    if(redirectScreen.equals("login")) {
                        SharedPreferences secureSharedPreferences = AppUtils.getEncryptedPrefs(((ChangePasswordActivity) target).getApplicationContext(), "mypre");
                        SharedPreferences.Editor editor = secureSharedPreferences.edit();
                        // Login state spans two preference files: persistentLogin is removed from
                        // "mypre" here, and below, the key named by loginKeyName in
                        // PERSISTANT_LOGIN is set to the string "false".
                        editor.remove("persistentLogin");
                        editor.apply();
                        editor.commit();

                        SharedPreferences userLoginDetails = AppUtils.getEncryptedPrefs(((ChangePasswordActivity) target).getApplicationContext(), "PERSISTANT_LOGIN");

                        SharedPreferences.Editor editor2 = userLoginDetails.edit();
                        editor2.putString(((ChangePasswordActivity) target).loginKeyName, "false");
                        editor2.apply();

                        Toast.makeText(((ChangePasswordActivity) target), responseMessage2, Toast.LENGTH_LONG).show();

                        // MainActivity is started from the application context, with a slide
                        // transition applied to the change.
                        Intent intent = new Intent(((ChangePasswordActivity) target).getApplicationContext(), MainActivity.class);
                        ((ChangePasswordActivity) target).startActivity(intent);
                        ((ChangePasswordActivity) target).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    else {
                        Toast.makeText(((ChangePasswordActivity) target), responseMessage2, Toast.LENGTH_LONG).show();
                    }

                    ++i;
                }
                return;
            default:
                while (i < output.length()) {
                    JSONObject o2 = output.getJSONObject(0);
                    // As in kind 1, a reply without responseCode throws here even though the value
                    // is dropped.
                    o2.getString("responseCode");
                    String responseMessage = o2.getString("responseMessage");
                    String redirectScreen = o2.getString("redirectScreen");
                    AlertDialog.Builder builder = new AlertDialog.Builder(((ForgotPasswordActivity) target));
                    builder.setCancelable(true);
                    builder.setMessage(responseMessage);
                    builder.setTitle("Forgot Password");
                    builder.setInverseBackgroundForced(true);

                    // A "login" redirect gets a positive "Ok" button with listener code 0;
                    // anything else gets a negative "OK" button with code 1, and both listeners
                    // receive this handler.
                    if(redirectScreen.equals("login")) {
                        builder.setPositiveButton("Ok", new RedirectDialogListener(this, 0));
                    }
                    else {
                        builder.setNegativeButton("OK", new RedirectDialogListener(this, 1));
                    }

                    // One dialog is built and shown for each array element.
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                    ++i;
                }
        }
    }

    @Override
    public void onError(String msg, String err) {
        // Uses the same kind-to-target mapping as onResponse; only msg is displayed.
        switch (this.kind) {
            case 0:
                // Errors for kind 0 are shown as a toast on the adapter's context.
                Toast.makeText(((SelectableArrayAdapter) target).context, msg, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(((ChangePasswordActivity) target), msg, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText((ForgotPasswordActivity) target, msg, Toast.LENGTH_LONG)
                             .show();
        }
    }
}
