/*
 * Routes toggles from the Form 11 previous-employment fragment's compound buttons to four static
 * handlers on that fragment. The kind given at construction chooses the handler, and the owner,
 * the button and the new state are passed through.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PrevEmpFragment;

import android.widget.CompoundButton;

public final class PrevEmpCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Form_11_PrevEmpFragment owner;

    public PrevEmpCheckListener(Form_11_PrevEmpFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kind 0 is the EPS account toggle, 1 the international worker toggle and 2 the EPF
        // switch. Any other kind reaches onSchemeCertificateToggled. The handler runs on both
        // check and uncheck, so it must read isChecked rather than assume a direction.
        switch (this.kind) {
            case 0:
                Form_11_PrevEmpFragment.onEpsAccountToggled(this.owner, compoundButton, isChecked);
                return;
            case 1:
                Form_11_PrevEmpFragment.onInternationalWorkerToggled(this.owner, compoundButton, isChecked);
                return;
            case 2:
                Form_11_PrevEmpFragment.onEpfSwitchToggled(this.owner, compoundButton, isChecked);
                return;
            default:
                Form_11_PrevEmpFragment.onSchemeCertificateToggled(this.owner, compoundButton, isChecked);
                return;
        }
    }
}
