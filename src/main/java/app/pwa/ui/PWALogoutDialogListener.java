/*
 * Handles dialog button clicks on the PWA screen by mode. Modes 0 to 2 only close the dialog; any
 * other mode logs the user out by removing stored preferences and closing the app's activities.
 */
package app.pwa.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.boxes.AppUtils;

public final class PWALogoutDialogListener implements DialogInterface.OnClickListener {
    public final PWAActivity activity;
    public final int mode;

    public PWALogoutDialogListener(PWAActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 2:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 0:
                // Unlike dismiss, cancel also fires the dialog's cancel listener before closing
                // it.
                dialog.cancel();
                break;
            default:  // clears the stored session and closes the app
                PWAActivity activity = this.activity;
                SharedPreferences sharedPreferences = AppUtils.getEncryptedPrefs(activity.getApplicationContext(), "mypre");
                // If checkingval is missing from the encrypted mypre store, it reads as false,
                // which wipes the whole store.
                String checking_value = sharedPreferences.getString("checkingval", "false");

                SharedPreferences.Editor editor = sharedPreferences.edit();
                // false clears everything, and true removes only the session, identity,
                // notification, token and theme keys. Any other value removes nothing, but the app
                // still closes.
                if (checking_value.equals("false")) {
                    editor.clear();
                    editor.apply();
                    // apply writes in the background, and the commit that follows writes
                    // synchronously, so the changes are stored before finishAffinity runs.
                    editor.commit();
                } else if (checking_value.equals("true")) {
                    UiHelper.removeAllPreferences(editor, "mobileUserName", "sessionKey", "employeeId", "COMPANYCODE");
                    UiHelper.removeAllPreferences(editor, "positionTitle", "department", "location", "isInternational");
                    editor.remove("alloW_NOTIFICATON");
                    editor.remove("neW_TOKEN");
                    editor.remove("sTheme");
                    editor.apply();
                    editor.commit();
                }
                // finishAffinity finishes this activity and every activity below it in the same
                // task.
                activity.finishAffinity();
                break;
        }
    }
}
