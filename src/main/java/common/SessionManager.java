package common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.boxes.AppUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;

/**
 * The login session, kept in the encrypted "AndroidHivePref" store: App reads IsLoggedIn from it,
 * the drawers read the user's name, and logout clears it.
 */
public class SessionManager {
    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        this.context = context;
        this.preferences = AppUtils.getEncryptedPrefs(context, "AndroidHivePref");
        this.editor = preferences.edit();
    }

    public void createLoginSession(String name) {
        editor.putBoolean("IsLoggedIn", true);
        editor.putString("name", name);
        editor.commit();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("IsLoggedIn", false);
    }

    // ChangePasswordActivity asks under this name where its Kotlin twin asks isLoggedIn.
    public boolean isConnected() {
        return isLoggedIn();
    }

    /** Without a session the login screen opens in a new task. */
    public void checkSession() {
        if (!isLoggedIn()) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
