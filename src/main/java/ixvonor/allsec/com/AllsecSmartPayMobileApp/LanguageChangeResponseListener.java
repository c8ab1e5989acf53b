/*
 * Handles the server reply to a language change. On success it records the chosen list position,
 * saves and applies the new locale, then starts the drawer screen and closes the language screen;
 * on failure it shows the server message and may log the user out. It writes straight into fields
 * of the Language_Change_Activity it was given, so that activity must still be alive when the
 * reply arrives.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toast;

import selectedValues.ResponseListener2;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class LanguageChangeResponseListener implements ResponseListener2 {
    public final Language_Change_Activity activity;
    public final int position;
    public final String languageCode;

    public LanguageChangeResponseListener(int pos, Language_Change_Activity activity, String languageCode) {
        this.activity = activity;
        this.position = pos;
        this.languageCode = languageCode;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // All three fields are read before the code is checked, and getString throws JSONException
        // for a missing key, so a reply lacking any of them fails even when the code is "200".
        JSONObject jsonResponse = response.getJSONObject("authenticationResponse");
        String responseCode = jsonResponse.getString("responseCode");
        String responseMessage = jsonResponse.getString("responseMessage");
        String redirectScreen = jsonResponse.getString("redirectScreen");
        if (responseCode.equals("200")) {
            this.activity.selectedPosition = this.position;
            this.activity.prefsEditor.putString("locale", this.languageCode);
            // apply() saves the value in the background; applyStoredLocale later reads this
            // "locale" key back for each screen that calls it.
            this.activity.prefsEditor.apply();
            this.activity.locale = new Locale(this.languageCode);
            Resources res = this.activity.getResources();
            res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            Locale.setDefault(this.activity.locale);
            conf.locale = this.activity.locale;
            // Updating the base context's resources lets the screen started next inflate with the
            // new language.
            this.activity.getBaseContext().getResources().updateConfiguration(conf,
                    this.activity.getBaseContext().getResources().getDisplayMetrics());
            Intent intent;
            // Only the exact value "V1" selects SlidingDrawer_New_K; the activity's empty default
            // or any other version falls back to SlidingDrawer.
            if (this.activity.appDesignVersion.equals("V1")) {
                intent = new Intent(this.activity, SlidingDrawer_New_K.class);
            } else {
                intent = new Intent(this.activity, SlidingDrawer.class);
            }
            this.activity.startActivity(intent);
            // Finishing takes the language screen off the back stack, so Back from the drawer does
            // not return to it.
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, responseMessage, Toast.LENGTH_LONG).show();
            // Only a redirectScreen of exactly "Login" logs the user out; any other value leaves
            // just the toast.
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(this.activity);
            }
        }
    }

    @Override
    public void onError(String code, String error) {

    }
}
