/*
 * Dialog button handler that only dismisses its dialog; every variant, including unknown values,
 * runs the same dismiss and the pressed button index is never read.
 */
package app.leave2;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int variant;

    public CancelDialogListener(final int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The variant is stored, but it selects no different action.
        switch (variant) {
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
            default: {
                dialog.dismiss();
            }
        }
    }
}
