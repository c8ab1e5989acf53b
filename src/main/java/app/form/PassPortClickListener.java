/*
 * Forwards clicks on the Form 11 passport fragment's navigation buttons to static handlers on that
 * fragment. The kind given at construction selects the handler.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PassPortFragment;

import android.view.View;

public final class PassPortClickListener implements View.OnClickListener {
    public final int kind;
    public final Form_11_PassPortFragment owner;

    public PassPortClickListener(Form_11_PassPortFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Kind 0 is previous and kind 1 is next. Any other kind submits, so a listener built with
        // an unexpected kind acts as the submit button.
        switch (this.kind) {
            case 0:
                Form_11_PassPortFragment.onPrevClick(this.owner, view);
                return;
            case 1:
                Form_11_PassPortFragment.onNextClick(this.owner, view);
                return;
            default:
                Form_11_PassPortFragment.onSubmitClick(this.owner, view);
                return;
        }
    }
}
