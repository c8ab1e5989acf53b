/*
 * Routes clicks on the Form 11 account fragment's buttons to static handlers on that fragment. The
 * handler is chosen by the kind given at construction, and the owning fragment and the clicked
 * view are passed through unchanged.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_AccountFragment;

import android.view.View;

public final class AccountClickListener implements View.OnClickListener {
    public final int kind;
    public final Form_11_AccountFragment owner;

    public AccountClickListener(Form_11_AccountFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Kind 0 means previous and kind 1 means submit. Any other kind, 2 or beyond or negative,
        // means next, so a mistyped kind silently acts as next.
        switch (this.kind) {
            case 0:
                Form_11_AccountFragment.onPrevClicked(this.owner, view);
                return;
            case 1:
                Form_11_AccountFragment.onSubmitClicked(this.owner, view);
                return;
            default:
                Form_11_AccountFragment.onNextClicked(this.owner, view);
                return;
        }
    }
}
