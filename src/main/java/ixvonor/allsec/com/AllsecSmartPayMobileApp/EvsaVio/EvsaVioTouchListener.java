/*
 * Forwards touches on the edit screen's line-item fields to one of two static handlers in
 * EvsaVio_EditActivity and returns the handler's result. The constructor used fixes the id: the
 * single-field form sets 0 and stores an EditText, and the multi-field form sets 1 and stores an
 * EditText[]. onTouch casts target back according to that id.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.boxes.BooleanBox;

public final class EvsaVioTouchListener implements View.OnTouchListener {
    public final EvsaVio_EditActivity activity;
    public final int index;
    public final int position;
    // An EditText for the single-field listener, an EditText[] for the multi-field one
    public final Object target;
    public final CheckBox checkBox;
    public final BooleanBox booleanBox;
    public final int id;
    public final String text;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int id = this.id;
        EvsaVio_EditActivity activity = this.activity;
        int position = this.position;
        int index = this.index;

        switch (id) {
            case 0: {
                EditText view = (EditText) this.target;
                BooleanBox booleanBox = this.booleanBox;
                String text = this.text;
                // The checkbox is passed before the BooleanBox here, while onAddLineItemTouch
                // below takes them in the other order, so the argument order must follow each
                // handler's signature.
                boolean isHandled = EvsaVio_EditActivity.onLineItemTouchListener(activity, position, index, view, this.checkBox, booleanBox, text, v, event);
                // Returning true tells Android the touch was consumed, so the view's own touch
                // handling is skipped; false lets it run.
                return isHandled;
            }
            default: {
                EditText[] editTexts = (EditText[]) this.target;
                String text = this.text;
                boolean isHandled = EvsaVio_EditActivity.onAddLineItemTouch(activity, position, index, editTexts, this.booleanBox, this.checkBox, text, v, event);
                return isHandled;
            }
        }
    }

    public EvsaVioTouchListener(EvsaVio_EditActivity activity, int position, int index, EditText view, CheckBox checkBox, BooleanBox booleanBox, String text) {
        this.id = 0;
        this.activity = activity;
        this.position = position;
        this.index = index;
        this.target = view;
        this.checkBox = checkBox;
        this.booleanBox = booleanBox;
        this.text = text;
    }

    public EvsaVioTouchListener(EvsaVio_EditActivity activity, int position, int index, EditText[] editTexts, BooleanBox booleanBox, CheckBox checkBox, String text) {
        this.id = 1;
        this.activity = activity;
        this.position = position;
        this.index = index;
        this.target = editTexts;
        this.booleanBox = booleanBox;
        this.checkBox = checkBox;
        this.text = text;
    }
}
