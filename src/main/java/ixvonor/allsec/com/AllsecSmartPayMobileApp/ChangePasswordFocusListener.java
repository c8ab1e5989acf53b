/*
 * Routes focus changes on the change-password form's fields to static handlers on
 * ChangePasswordKActivity. The kind fixed at construction picks the handler, so one class serves
 * every field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.view.View;

public final class ChangePasswordFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ChangePasswordKActivity activity;

    public ChangePasswordFocusListener(final ChangePasswordKActivity activity, int kind) {
        this.kind=kind;
        this.activity = activity;
    }

    public final void onFocusChange(final View view, final boolean hasFocus) {
        // Kind 0 is the user id, 1 the old password and 2 the new password. Any other value,
        // negatives included, falls through to the confirm-password handler.
        switch (kind){
             case 0:
                 ChangePasswordKActivity.onUserIdFocusChange(this.activity, view, hasFocus);
                 return;
             case 1:
                 ChangePasswordKActivity.onOldPasswordFocusChange(this.activity, view, hasFocus);
                 return;
             case 2:
                 ChangePasswordKActivity.onNewPasswordFocusChange(this.activity, view, hasFocus);
                 return;
             default:
                 ChangePasswordKActivity.onConfirmPasswordFocusChange(this.activity, view, hasFocus);
                 return;
        }
    }
}
