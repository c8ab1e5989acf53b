/*
 * Closes the dialog on any click; neither the stored action code nor the pressed button index is
 * consulted.
 */
package app.leave.callbacks;

import android.content.DialogInterface;

public final class CancellationsDismissDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public CancellationsDismissDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // every action just closes the dialog
        dialog.dismiss();
    }
}
