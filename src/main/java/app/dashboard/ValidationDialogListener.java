package app.dashboard;

import android.content.DialogInterface;

/**
 * The Ok button of a form's validation message (the submit check answered "1"): the message only
 * closes, and the form stays as it is for the user to correct.
 */
public final class ValidationDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ValidationDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
