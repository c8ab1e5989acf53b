/*
 * Relays button presses in a dialog to the Form 11 activity's static dialog handlers. The kind
 * picks positive or negative handling, and the dialog and its which value are passed through.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity;

import android.content.DialogInterface;

public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Form_11_Activity owner;

    public ActivityDialogListener(Form_11_Activity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 calls onDialogPositiveClicked and any other kind calls onDialogNegativeClicked.
        // The which argument is forwarded untouched, so the handler still sees which dialog button
        // fired.
        switch (this.kind) {
            case 0:
                Form_11_Activity.onDialogPositiveClicked(this.owner, dialogInterface, which);
                return;
            default:
                Form_11_Activity.onDialogNegativeClicked(this.owner, dialogInterface, which);
                return;
        }
    }
}
