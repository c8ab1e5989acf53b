/*
 * Button handler that closes the dialog whose button was clicked; the same dismiss runs for every
 * mode value and every button index passed in.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
