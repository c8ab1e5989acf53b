/*
 * A dialog button listener that FaceApiCallback attaches to its face-added (variant 0) and
 * face-updated (variant 1) confirmation dialogs; clicking closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import android.content.DialogInterface;

public final class FaceDialogDismissListener implements DialogInterface.OnClickListener {
    public final int variant;

    public FaceDialogDismissListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Each variant dismisses the same way.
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
