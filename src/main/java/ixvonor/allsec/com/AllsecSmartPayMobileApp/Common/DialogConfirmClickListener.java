/*
 * Handles buttons of SlidingDrawer_New dialogs by mode. Mode 0 removes stored session data from
 * the encrypted "mypre" preferences and closes the task's activities, while modes 1 and 2 only
 * cancel or dismiss the dialog. Any other mode stores that the notification permission prompt is
 * switched off.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import app.boxes.AppUtils;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SlidingDrawer_New drawer;

    public DialogConfirmClickListener(SlidingDrawer_New slidingDrawer, int mode) {
        this.mode = mode;
        this.drawer = slidingDrawer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        SlidingDrawer_New slidingDrawer = this.drawer;
        switch (mode) {
            case 0:
                // checkingval decides how much is removed: "false", also the default when the key
                // is absent, wipes the whole file; "true" removes only the session and profile
                // keys listed below, so other entries survive; any other value removes nothing but
                // still closes the activities.
                SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(slidingDrawer.getApplicationContext(), "mypre");
                String checkingValue = encryptedPrefs.getString("checkingval", "false");
                SharedPreferences.Editor edit = encryptedPrefs.edit();
                if (checkingValue.equals("false")) {
                    edit.clear();
                    edit.apply();
                    edit.commit();
                } else if (checkingValue.equals("true")) {
                    UiHelper.removeAllPreferences(edit, "mobileUserName", "sessionKey", "employeeId", "COMPANYCODE");
                    UiHelper.removeAllPreferences(edit, "positionTitle", "department", "location", "isInternational");
                    edit.remove("alloW_NOTIFICATON");
                    edit.remove("neW_TOKEN");
                    edit.remove("sTheme");
                    edit.apply();
                    edit.commit();
                }
                // finishAffinity finishes this activity and those below it in the same task.
                slidingDrawer.finishAffinity();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            default:
                // Writes through the drawer's own editor, and the flag is saved before the dialog
                // is dismissed.
                slidingDrawer.prefsEditor.putBoolean("notifyPermissionEnable", false);
                slidingDrawer.prefsEditor.apply();
                slidingDrawer.prefsEditor.commit();
                dialogInterface.dismiss();
                return;
        }
    }
}
