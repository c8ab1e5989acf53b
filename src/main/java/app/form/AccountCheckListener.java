/*
 * Forwards toggles from compound buttons on the Form 11 account fragment to one of two static
 * handlers on that fragment. The kind fixed at construction picks the handler, and the owning
 * fragment, the button and its new state are passed along.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_AccountFragment;

import android.widget.CompoundButton;

public final class AccountCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Form_11_AccountFragment owner;

    public AccountCheckListener(Form_11_AccountFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kind 0 reaches onInternalWorkerToggled. Every other value, negatives included, falls
        // through to onFrstEmpToggled. The handler runs on uncheck as well as on check.
        switch (this.kind) {
            case 0:
                Form_11_AccountFragment.onInternalWorkerToggled(this.owner, compoundButton, isChecked);
                return;
            default:
                Form_11_AccountFragment.onFrstEmpToggled(this.owner, compoundButton, isChecked);
                return;
        }
    }
}
