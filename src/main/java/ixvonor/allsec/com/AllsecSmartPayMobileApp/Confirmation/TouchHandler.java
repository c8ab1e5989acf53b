/*
 * Forwards a touch on a form field to a static handler of Confirmation_Edit_Activity or
 * EvsaVio_EditActivity, passing the field's row and column, an input and an extra value. The
 * handler's boolean is returned, and true tells Android the touch was consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_EditActivity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import common.BaseActivity;

// type selects which screen's touch handler is called
public final class TouchHandler implements View.OnTouchListener {
    public final int type;
    public final BaseActivity activity;
    /**
     * input and extra are cast on every touch: type 0 needs an EditText and a String, type 1 an
     * EditText array and a String, other types an EditText and a CheckBox, or a ClassCastException
     * is thrown.
     */
    public final Object input;
    public final Object extra;
    public final int column;
    public final int row;

    public TouchHandler(BaseActivity baseActivity, int row, int column, Object input, Object extra, int type) {
        this.type = type;
        this.activity = baseActivity;
        this.row = row;
        this.column = column;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return Confirmation_Edit_Activity.onDynamicFormTouch((Confirmation_Edit_Activity) this.activity, this.row, this.column, (EditText) this.input, (String) this.extra, view, motionEvent);
            case 1:
                return Confirmation_Edit_Activity.dynamicFormTouch((Confirmation_Edit_Activity) this.activity, this.row, this.column, (EditText[]) this.input, (String) this.extra, view, motionEvent);
            default:
                return EvsaVio_EditActivity.onLineItemTouch((EvsaVio_EditActivity) this.activity, this.row, this.column, (EditText) this.input, (CheckBox) this.extra, view, motionEvent);
        }
    }
}
