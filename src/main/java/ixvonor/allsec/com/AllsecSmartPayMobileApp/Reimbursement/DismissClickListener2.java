/*
 * Dialog button listener that only dismisses its dialog; AttachmentResponseHandler passes mode 0
 * or 1, and both cases do the same thing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.content.DialogInterface;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener2(int i) {
        this.mode = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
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
