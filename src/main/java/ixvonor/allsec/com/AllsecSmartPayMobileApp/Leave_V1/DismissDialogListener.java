/*
 * Dialog button handler that closes the dialog on any button; onClick never reads the stored mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
