package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ChangePasswordKActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKContactActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKPhoto;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RegistrationCodeActivity;

import app.boxes.AppUtils;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The function that a screen's observer hands each value its LiveData emits to; kind picks the
 * screen (target) and what is done with the value.
 */
public final class ResponseHandler implements i6.l_2 {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        try {
            switch (kind) {
                case 11:
                    changePasswordReply((ChangePasswordKActivity) target, (JSONArray) value);
                    break;
                case 19:
                    contactReply((ProfileKContactActivity) target, (JSONObject) value);
                    break;
                case 20: {
                    // The edit icon is hidden only when profileImageStatus is exactly "Y".
                    JSONObject response = (JSONObject) value;
                    if (response.has("profileImageStatus") && response.getString("profileImageStatus").equals("Y")) {
                        ((ProfileKPhoto) target).getEdit_icon_imageview().setVisibility(View.GONE);
                    }
                    break;
                }
                case 21:
                    loginReply((RegistrationCodeActivity) target, (JSONObject) value);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    /**
     * The reply to a change of password: on "login" the persistent login is dropped and the user
     * signs in again; any other redirectScreen only shows the message.
     */
    private static void changePasswordReply(ChangePasswordKActivity activity, JSONArray output) throws JSONException {
        for (int i = 0; i < output.length(); i++) {
            JSONObject row = output.getJSONObject(0);
            row.getString("responseCode");
            String responseMessage = row.getString("responseMessage");
            String redirectScreen = row.getString("redirectScreen");
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("login")) {
                SharedPreferences.Editor editor = AppUtils.getEncryptedPrefs(activity.getApplicationContext(), "mypre").edit();
                editor.remove("persistentLogin");
                editor.apply();
                SharedPreferences.Editor editor2 = AppUtils.getEncryptedPrefs(activity.getApplicationContext(), "PERSISTANT_LOGIN").edit();
                editor2.putString(activity.persistint_login_key, "false");
                editor2.apply();
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    /**
     * The profile details (only successful replies reach here); each row fills the fields, so
     * the last row's values stay, and the text "null" shows as empty.
     */
    private static void contactReply(ProfileKContactActivity activity, JSONObject response) throws JSONException {
        JSONArray requestDetails = response.getJSONArray("requestDetails");
        for (int i = 0; i < requestDetails.length(); i++) {
            JSONObject row = requestDetails.getJSONObject(i);
            activity.getEmployee_code().setText(text(row, "employeeCode"));
            activity.getEditText_employeename().setText(text(row, "employeeName"));
            activity.getEditText_employeelocation().setText(text(row, "location"));
            activity.getEditText_employeedesignation().setText(text(row, "position"));
            activity.getDob().setText(text(row, "dateofBirth"));
            activity.getDoj().setText(text(row, "dateofJoining"));
            activity.getEmailid().setText(text(row, "emailId"));
            activity.getPancard().setText(text(row, "pan"));
        }
    }

    private static String text(JSONObject row, String key) throws JSONException {
        String value = row.getString(key);
        return value.equals("null") ? "" : value;
    }

    /**
     * The reply to the user id of the registration screen: on "200" the id is remembered and the
     * sign-in screen opens; otherwise the message is shown.
     */
    private static void loginReply(RegistrationCodeActivity activity, JSONObject response) throws JSONException {
        String responseCode = response.getString("responseCode").trim();
        String responseMessage = response.getString("responseMessage").trim();
        if (responseCode.equals("200")) {
            try {
                activity.rememberUserID(activity.getUser_name());
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.launch_LoginScreen();
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
        }
    }
}
