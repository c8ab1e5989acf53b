/*
 * Dismisses the dialog whose button or item was clicked. The variant picks only whether errors are
 * caught, and the clicked index is ignored.
 */
package app.survey;

import android.content.DialogInterface;

/**
 * This class is an implementation of the DialogInterface.OnClickListener interface.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int variant;

    public DismissDialogListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (variant) {
            case 0:
            case 2:
            case 3:
            case 4:
                dialogInterface.dismiss();
                return;
            // Only variant 1 catches an exception from dismiss and logs it, instead of letting it
            // reach the click dispatcher.
            case 1:
                try {
                    dialogInterface.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
