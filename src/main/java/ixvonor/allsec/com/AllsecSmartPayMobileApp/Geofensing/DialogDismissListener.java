/*
 * A dialog button listener that closes the dialog it belongs to when the button is clicked,
 * whatever variant it was built with.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int variant;

    public DialogDismissListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches dismiss, so the variant value changes nothing.
        switch (this.variant) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
