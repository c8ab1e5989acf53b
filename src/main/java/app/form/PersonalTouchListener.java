/*
 * Sends touch events on four fields of the Form 11 personal fragment to static handlers on that
 * fragment, one per kind.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PersonalFragment;

import android.view.MotionEvent;
import android.view.View;

public final class PersonalTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Form_11_PersonalFragment owner;

    public PersonalTouchListener(Form_11_PersonalFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kind 0 is date of birth, 1 is gender and 2 is onMartialStatusTouch. Any other kind goes
        // to relation. The boolean returned tells Android whether the touch was consumed, so a
        // true result stops further handling of that touch by the view.
        switch (this.kind) {
            case 0:
                return Form_11_PersonalFragment.onDobTouch(this.owner, view, motionEvent);
            case 1:
                return Form_11_PersonalFragment.onGenderTouch(this.owner, view, motionEvent);
            case 2:
                return Form_11_PersonalFragment.onMartialStatusTouch(this.owner, view, motionEvent);
            default:
                return Form_11_PersonalFragment.onRelationTouch(this.owner, view, motionEvent);
        }
    }
}
