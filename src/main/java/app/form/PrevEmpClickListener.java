/*
 * Sends button clicks on the previous-employment form to one of ten distinct static
 * Form_11_PrevEmpFragment handlers, picked by the type fixed when the listener is built. One class
 * serves every button, and each instance stays bound to a single action for its lifetime. The
 * clicked view is forwarded untouched.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PrevEmpFragment;

import android.view.View;

public final class PrevEmpClickListener implements View.OnClickListener {
    public final int type;
    public final Form_11_PrevEmpFragment fragment;

    public PrevEmpClickListener(Form_11_PrevEmpFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        Form_11_PrevEmpFragment form_11_PrevEmpFragment = fragment;
        // Types 0 to 10 select named actions; 1 and 2 both reach onPfNavClicked, and 0 and 8 both
        // reach onInternationalWorkerNavClicked.
        switch (i) {
            // The fragment sets the international-worker and pf previous-step handlers from two
            // places each; cases 0 and 2 are those second places.
            case 0:
                Form_11_PrevEmpFragment.onInternationalWorkerNavClicked(form_11_PrevEmpFragment, view);
                return;
            case 1:
                Form_11_PrevEmpFragment.onPfNavClicked(form_11_PrevEmpFragment, view);
                return;
            case 2:
                Form_11_PrevEmpFragment.onPfNavClicked(form_11_PrevEmpFragment, view);
                return;
            case 3:
                Form_11_PrevEmpFragment.onSchemeNavClicked(form_11_PrevEmpFragment, view);
                return;
            case 4:
                Form_11_PrevEmpFragment.onNextNavClicked(form_11_PrevEmpFragment, view);
                return;
            case 5:
                Form_11_PrevEmpFragment.onSelectImageClicked(form_11_PrevEmpFragment, view);
                return;
            case 6:
                Form_11_PrevEmpFragment.onDownloadPassbookClicked(form_11_PrevEmpFragment, view);
                return;
            case 7:
                Form_11_PrevEmpFragment.onClearFileClicked(form_11_PrevEmpFragment, view);
                return;
            case 8:
                Form_11_PrevEmpFragment.onInternationalWorkerNavClicked(form_11_PrevEmpFragment, view);
                return;
            case 9:
                Form_11_PrevEmpFragment.onRpfcNavClicked(form_11_PrevEmpFragment, view);
                return;
            case 10:
                Form_11_PrevEmpFragment.onPrevNavClicked(form_11_PrevEmpFragment, view);
                return;
            // Any type outside 0 to 10, negative or above 10, lands here, so an unexpected value
            // reaches onSubmitClicked instead of throwing.
            default:
                Form_11_PrevEmpFragment.onSubmitClicked(form_11_PrevEmpFragment, view);
                return;
        }
    }
}
