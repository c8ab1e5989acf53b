/*
 * Closes the dialog on every click. Branches 0, 1, 2 and default each call dismiss, so the stored
 * action code has no effect on the result.
 */
package app.leave.callbacks;

import android.content.DialogInterface;

public final class SimpleDismissDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public SimpleDismissDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index which is never read, so any button using this listener acts the same.
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
