/*
 * Forwards touch events on two date fields of the Form 11 previous-employment fragment to static
 * handlers on that fragment.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PrevEmpFragment;

import android.view.MotionEvent;
import android.view.View;

public final class PrevEmpTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Form_11_PrevEmpFragment owner;

    public PrevEmpTouchListener(Form_11_PrevEmpFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kind 0 reaches onDojTouched and any other kind onDoeTouched. The handler's boolean goes
        // back to Android as the consumed flag.
        switch (this.kind) {
            case 0:
                return Form_11_PrevEmpFragment.onDojTouched(this.owner, view, motionEvent);
            default:
                return Form_11_PrevEmpFragment.onDoeTouched(this.owner, view, motionEvent);
        }
    }
}
