/*
 * Dispatches clicks in the nominee edit activity to four static handlers on that activity. The
 * kind set at construction selects the handler, and the activity and the clicked view are passed
 * on.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Nominee_EditActivity;

import android.view.View;

public final class NomineeEditClickListener implements View.OnClickListener {
    public final int kind;
    public final Form_11_Nominee_EditActivity owner;

    public NomineeEditClickListener(Form_11_Nominee_EditActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Kind 0 is back, 1 opens the drawer from the profile view and 2 is cancel. Any other kind
        // saves, so every listener not built with 0 to 2 acts as the save button.
        switch (this.kind) {
            case 0:
                Form_11_Nominee_EditActivity.onBackClicked(this.owner, view);
                return;
            case 1:
                Form_11_Nominee_EditActivity.openDrawerFromProfile(this.owner, view);
                return;
            case 2:
                Form_11_Nominee_EditActivity.onCancelClicked(this.owner, view);
                return;
            default:
                Form_11_Nominee_EditActivity.onSaveClicked(this.owner, view);
                return;
        }
    }
}
