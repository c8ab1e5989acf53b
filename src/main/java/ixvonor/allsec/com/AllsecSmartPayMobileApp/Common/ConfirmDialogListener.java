/*
 * Handles a dialog button press: selector 0 wipes stored session preferences and closes the app's
 * activities, selector 1 cancels the dialog and any other value dismisses it. How much is wiped
 * depends on the stored checkingval flag.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import app.boxes.AppUtils;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final SlidingDrawer slidingDrawer;

    public ConfirmDialogListener(SlidingDrawer slidingDrawer, int selector) {
        this.selector = selector;
        this.slidingDrawer = slidingDrawer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                SlidingDrawer slidingDrawer = this.slidingDrawer;
                Context applicationContext = slidingDrawer.getApplicationContext();
                SharedPreferences sharedPreferences = AppUtils.getEncryptedPrefs(applicationContext,"mypre");
                // A missing key reads as "false", so the full clear is the default; any value
                // other than "false" or "true" leaves the preferences untouched.
                String settings = sharedPreferences.getString("checkingval", "false");
                SharedPreferences.Editor editor = sharedPreferences.edit();

                if (settings.equals("false")) {
                    editor.clear();
                    editor.apply();
                    editor.commit();
                }else if (settings.equals("true")) {

                    // With checkingval "true", only these session keys and the three below are
                    // handed over for removal; other stored entries survive.
                    UiHelper.removeAllPreferences(editor,
                            "mobileUserName", "sessionKey", "employeeId", "COMPANYCODE");

                    UiHelper.removeAllPreferences(editor,
                            "positionTitle", "department", "location", "isInternational");

                    // SharedPreferences keys are case-sensitive, so these mixed-case names match
                    // only entries stored under exactly the same casing.
                    editor.remove("alloW_NOTIFICATON");
                    editor.remove("neW_TOKEN");
                    editor.remove("sTheme");
                    editor.apply();
                    editor.commit();
                }
                // Runs after whichever branch was taken, finishing this activity and those beneath
                // it in the task.
                slidingDrawer.finishAffinity();
                break;
            case 1:
                // Unlike dismiss, cancel also fires the dialog's cancel listener.
                dialogInterface.cancel();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
