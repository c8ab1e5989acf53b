/*
 * Routes toggle events from the Form 11 passport fragment's compound buttons to static handlers on
 * that fragment. The fragment itself is passed in, so the handlers can reach its state.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PassPortFragment;

import android.widget.CompoundButton;

/**
 * kind 0 goes to onIntlWorkerChecked and any other kind to onFirstEmpChecked. Both fire on
 * uncheck as well as check.
 */
public final class PassPortCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Form_11_PassPortFragment owner;

    public PassPortCheckListener(Form_11_PassPortFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The button and its new checked state are forwarded unchanged. The listener keeps no state
     * besides the kind and owner fixed at construction.
     */
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                Form_11_PassPortFragment.onIntlWorkerChecked(this.owner, compoundButton, isChecked);
                return;
            default:
                Form_11_PassPortFragment.onFirstEmpChecked(this.owner, compoundButton, isChecked);
                return;
        }
    }
}
