/*
 * Dialog button listener that dismisses the dialog it belongs to; every action value (0, 1, 2 or
 * any other) takes the same dismiss path, so the constructor argument does not change the outcome.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public DismissDialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
