/*
 * Routes clicks from choice dialogs to one of three static handlers on Form_11_PersonalFragment,
 * chosen by the type fixed when the listener is built; the dialog and the clicked item index are
 * passed on unchanged.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PersonalFragment;

import android.content.DialogInterface;

public final class PersonalFragmentClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Form_11_PersonalFragment fragment;

    public PersonalFragmentClickListener(Form_11_PersonalFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        Form_11_PersonalFragment form_11_PersonalFragment = fragment;
        // Type 0 reaches the relation handler and 1 the gender handler; every other value,
        // including 2 and any negative, falls to onMartialStatusPicked.
        switch (type) {
            case 0:
                Form_11_PersonalFragment.onRelationPicked(form_11_PersonalFragment, dialogInterface, i);
                return;
            case 1:
                Form_11_PersonalFragment.onGenderPicked(form_11_PersonalFragment, dialogInterface, i);
                return;
            default:
                Form_11_PersonalFragment.onMartialStatusPicked(form_11_PersonalFragment, dialogInterface, i);
                return;
        }
    }
}
