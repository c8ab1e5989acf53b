/*
 * Dialog button listener whose onClick dismisses the clicked dialog, whatever mode it was built
 * with.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DismissDialogClickListener(int i) {
        this.mode = i;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 and every other value share one branch, so the stored mode never changes the
        // outcome.
        switch (this.mode) {
            case 0:
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
