/*
 * Closes the dialog whose button it is attached to; the index given at construction only picks a
 * switch branch, and both branches dismiss, so any index behaves the same.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int index;

    public DismissDialogListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
