/*
 * Dialog button handler that only dismisses the dialog it is attached to. The mode set at
 * construction picks a case, but cases 0, 1 and default do the same thing, so any int works.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.content.DialogInterface;

public final class DismissDialogOnClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogOnClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
