/*
 * Dialog button listener that dismisses the dialog it is attached to. Every action code, including
 * values outside 0 to 2, reaches the same dismiss call, so the stored code does not change the
 * result.
 */
package app.leave.callbacks;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public CloseDialogListener(int action) {
        this.action=action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (this.action){

            case 0:
                dialog.dismiss();
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
