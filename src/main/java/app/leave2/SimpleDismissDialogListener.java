/*
 * Button listener that only closes the dialog it is attached to. Each mode value, known or not,
 * ends in the same dismiss call, so the field records the caller's choice without changing the
 * outcome.
 */
package app.leave2;

import android.content.DialogInterface;

public final class SimpleDismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Read only by the switch in onClick, where 0, 1, 2 and the default all run the same call.
     */
    public final int mode;

    public SimpleDismissDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // every mode only dismisses the dialog
        switch (mode) {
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
