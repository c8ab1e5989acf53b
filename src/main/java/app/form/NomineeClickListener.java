/*
 * Maps clicks on the Form 11 nominee fragment's views to eight static handlers on that fragment,
 * one per kind. These cover step navigation, saving, and adding PF or FM nominees, with the owner
 * and the clicked view passed through.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_NomineeFragment;

import android.view.View;

public final class NomineeClickListener implements View.OnClickListener {
    public final int kind;
    public final Form_11_NomineeFragment owner;

    public NomineeClickListener(Form_11_NomineeFragment nomineeFragment, int kind) {
        this.kind = kind;
        this.owner = nomineeFragment;
    }

    public final void onClick(View view) {
        // Kind 0 goes to navigateToSecondStep, 1 to navigateToFirstStep, 2 to next, 3 to
        // save-and-forward, 4 to previous, 5 to save-and-reopen and 6 to add-PF-nominee. Any other
        // value, 7 or out of range, adds an FM nominee, so a wrong kind never throws but silently
        // triggers that handler.
        switch (this.kind) {
            case 0:
                Form_11_NomineeFragment.navigateToSecondStep(this.owner, view);
                return;
            case 1:
                Form_11_NomineeFragment.navigateToFirstStep(this.owner, view);
                return;
            case 2:
                Form_11_NomineeFragment.onNextClicked(this.owner, view);
                return;
            case 3:
                Form_11_NomineeFragment.onSaveAndNavigateForward(this.owner, view);
                return;
            case 4:
                Form_11_NomineeFragment.onPrevClicked(this.owner, view);
                return;
            case 5:
                Form_11_NomineeFragment.onSaveAndReopenForm(this.owner, view);
                return;
            case 6:
                Form_11_NomineeFragment.onAddPfNomineeClicked(this.owner, view);
                return;
            default:
                Form_11_NomineeFragment.onAddFmNomineeClicked(this.owner, view);
                return;
        }
    }
}
