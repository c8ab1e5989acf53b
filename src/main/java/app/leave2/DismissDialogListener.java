/*
 * Dialog button handler that closes the dialog it is attached to. All six branches, cases 0 to 4
 * and the default, only call dismiss, so neither the variant passed in nor the which index changes
 * anything.
 */
package app.leave2;

import android.content.DialogInterface;

public final class DismissDialogListener implements
        DialogInterface.OnClickListener {

    public final int variant;

    public DismissDialogListener(final int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.variant) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }
            case 4: {
                dialog.dismiss();
                break;
            }
            // Values outside 0 to 4 also only dismiss.
            default: {
                dialog.dismiss();
            }
        }
    }
}
