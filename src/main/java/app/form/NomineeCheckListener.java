/*
 * Routes toggles from compound buttons on the Form 11 nominee fragment to one of two static
 * handlers on that fragment. The kind chosen at construction decides which handler runs, and the
 * owner, the button and its new state are passed on.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_NomineeFragment;

import android.widget.CompoundButton;

public final class NomineeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Form_11_NomineeFragment owner;

    public NomineeCheckListener(Form_11_NomineeFragment nomineeFragment, int kind) {
        this.kind = kind;
        this.owner = nomineeFragment;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kind 0 calls onInternationalWorkerToggled. Every other kind calls onDeclarationToggled,
        // whether the button was checked or unchecked.
        switch (this.kind) {
            case 0:
                Form_11_NomineeFragment.onInternationalWorkerToggled(this.owner, compoundButton, isChecked);
                return;
            default:
                Form_11_NomineeFragment.onDeclarationToggled(this.owner, compoundButton, isChecked);
                return;
        }
    }
}
