/*
 * Dismisses the dialog on any button press, whatever type value it was built with.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both case 0 and default dismiss, and the pressed button index is ignored.
        switch (type) {
            case 0:
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
