/*
 * Forwards touch events on the password fields to ChangePasswordKActivity's static touch handlers,
 * chosen by a kind set at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.view.MotionEvent;
import android.view.View;

public final class ChangePasswordTouchListener implements View.OnTouchListener {
    public final int kind;
    public final ChangePasswordKActivity activity;

    public ChangePasswordTouchListener(final ChangePasswordKActivity activity, int kind) {
        this.kind=kind;
        this.activity = activity;
    }

    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The handler's boolean is returned as is, so the handler decides whether the touch is
        // consumed; kind 0 is old, 1 new, anything else confirm.
        return switch (kind){
            case 0 -> ChangePasswordKActivity.onOldPasswordTouch(this.activity, view, motionEvent);
            case 1 -> ChangePasswordKActivity.onNewPasswordTouch(this.activity, view, motionEvent);
            default -> ChangePasswordKActivity.onConfirmPasswordTouch(this.activity, view, motionEvent);
        };
    }
}
