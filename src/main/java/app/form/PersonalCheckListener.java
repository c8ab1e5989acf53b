/*
 * Forwards toggles on the Form 11 personal fragment to one of two static handlers on that
 * fragment. The kind decides which, and the owner, the button and the new state are handed over.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PersonalFragment;

import android.widget.CompoundButton;

public final class PersonalCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Form_11_PersonalFragment owner;

    public PersonalCheckListener(Form_11_PersonalFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kind 0 calls onInternationalWorkerChecked. Any other kind calls
        // onPermanentAddressCheckChanged, for checking and unchecking alike.
        switch (this.kind) {
            case 0:
                Form_11_PersonalFragment.onInternationalWorkerChecked(this.owner, compoundButton, isChecked);
                return;
            default:
                Form_11_PersonalFragment.onPermanentAddressCheckChanged(this.owner, compoundButton, isChecked);
                return;
        }
    }
}
