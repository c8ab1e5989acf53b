/*
 * Dialog button listener that dismisses the dialog whatever dialogKind it was built with and
 * whichever button was pressed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int dialogKind;

    public DismissDialogListener(int dialogKind) {
        this.dialogKind = dialogKind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.dialogKind) {
            default: {
                dialogInterface.dismiss();
                return;
            }
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            // Kind 1 has no body, so it leaves the switch and reaches the dismiss after it.
            case 1: 
        }
        dialogInterface.dismiss();
    }
}
