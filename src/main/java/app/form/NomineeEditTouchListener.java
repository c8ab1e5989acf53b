/*
 * Sends touch events on the nominee edit activity's date-of-birth and relation fields to static
 * handlers on that activity. The kind picks the field.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Nominee_EditActivity;

import android.view.MotionEvent;
import android.view.View;

public final class NomineeEditTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Form_11_Nominee_EditActivity owner;

    public NomineeEditTouchListener(Form_11_Nominee_EditActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's boolean goes straight back to Android, where true marks the touch as
        // consumed. Kind 0 is date of birth and any other kind is relation.
        switch (this.kind) {
            case 0:
                return Form_11_Nominee_EditActivity.onDobTouch(this.owner, view, motionEvent);
            default:
                return Form_11_Nominee_EditActivity.onRelationTouch(this.owner, view, motionEvent);
        }
    }
}
