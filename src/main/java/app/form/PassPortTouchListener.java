/*
 * Hands touch events on two date fields of the Form 11 passport fragment to static handlers on
 * that fragment.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PassPortFragment;

import android.view.MotionEvent;
import android.view.View;

public final class PassPortTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Form_11_PassPortFragment owner;

    public PassPortTouchListener(Form_11_PassPortFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's return value tells Android whether the touch was consumed. Kind 0 is the
        // in-date field and any other kind the out-date field.
        switch (this.kind) {
            case 0:
                return Form_11_PassPortFragment.onInDateTouch(this.owner, view, motionEvent);
            default:
                return Form_11_PassPortFragment.onOutDateTouch(this.owner, view, motionEvent);
        }
    }
}
