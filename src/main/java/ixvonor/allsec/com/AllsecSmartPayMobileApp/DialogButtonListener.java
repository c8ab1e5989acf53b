/*
 * Handles alert-dialog button presses for MainActivity, branching on the mode given at
 * construction. Modes 0, 1 and those above 4 just dismiss the dialog. Mode 2 ends the activity's
 * task with finishAffinity, mode 3 does nothing, and mode 4 clears the activity's pinDialogShowing
 * flag before dismissing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public DialogButtonListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                activity.finishAffinity();
                break;
            case 3:
                break;
            case 4:
                activity.pinDialogShowing = false;
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
