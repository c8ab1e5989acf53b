/*
 * Dialog button listener that dismisses the dialog on every click; action picks a switch branch,
 * but both branches call dismiss() and the button index is ignored.
 */
package app.dratania.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissDialogListener(int action2) {
        this.action = action2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
