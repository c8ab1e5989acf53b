/*
 * Forwards touch events on the edit screen to one of two onDynamicFormTouch overloads, one taking
 * a single EditText and one taking an EditText array. Each constructor sets kind from its own
 * signature, so callers never pass it, and the untyped scrollTargetView holds whichever shape that
 * constructor got. The ObjectBox and BooleanBox are handed through as they are, so the same
 * holders reach the activity on every event. The activity's boolean is returned from onTouch,
 * which tells Android whether the event was consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.boxes.BooleanBox;
import app.boxes.ObjectBox;

public final class EditTouchHandler implements View.OnTouchListener {
    // 0: single EditText, otherwise an EditText array.
    public final int kind;
    public final EvsaVio_EditActivity target;
    public final int viewId;
    public final int viewId2;
    public final Object scrollTargetView;
    public final ObjectBox touchFlag;
    public final CheckBox checkBox;
    public final BooleanBox touched;
    public final String tag;

    /**
     * The two int ids are stored in the order given and passed on in that order.
     */
    public EditTouchHandler(EvsaVio_EditActivity evsaVio_EditActivity, int i, int i2, EditText editText, ObjectBox objectBox, CheckBox checkBox, BooleanBox booleanBox, String str) {
        this.kind = 0;
        this.target = evsaVio_EditActivity;
        this.viewId = i;
        this.viewId2 = i2;
        this.scrollTargetView = editText;
        this.touchFlag = objectBox;
        this.checkBox = checkBox;
        this.touched = booleanBox;
        this.tag = str;
    }

    /**
     * This constructor takes the BooleanBox before the CheckBox, the reverse of the single-field
     * one; each is still stored in the field of its own type.
     */
    public EditTouchHandler(EvsaVio_EditActivity evsaVio_EditActivity, int i, int i2, EditText[] editTextArr, ObjectBox objectBox, BooleanBox booleanBox, CheckBox checkBox, String str) {
        this.kind = 1;
        this.target = evsaVio_EditActivity;
        this.viewId = i;
        this.viewId2 = i2;
        this.scrollTargetView = editTextArr;
        this.touchFlag = objectBox;
        this.touched = booleanBox;
        this.checkBox = checkBox;
        this.tag = str;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                BooleanBox booleanBox = this.touched;
                String str = this.tag;
                // The cast matches what the kind-0 constructor stored.
                return EvsaVio_EditActivity.onDynamicFormTouch(this.target, this.viewId, this.viewId2, (EditText) this.scrollTargetView, this.touchFlag, this.checkBox, booleanBox, str, view, motionEvent);
            default:
                CheckBox checkBox = this.checkBox;
                String str2 = this.tag;
                // The argument order differs from the single-field call: touched comes before
                // checkBox, matching the array overload.
                return EvsaVio_EditActivity.onDynamicFormTouch(this.target, this.viewId, this.viewId2, (EditText[]) this.scrollTargetView, this.touchFlag, this.touched, checkBox, str2, view, motionEvent);
        }
    }
}
