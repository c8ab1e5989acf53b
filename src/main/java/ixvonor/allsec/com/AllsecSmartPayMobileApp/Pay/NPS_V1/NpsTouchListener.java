/*
 * Routes touch events on NPS fragment views to one of three handlers by mode, passing the row and
 * column indexes and a payload captured when the listener was built. Modes 0 and 1 go to the
 * NpsAllowFormulaHandler and NpsDisplayFormulaHandler companions with the payload cast to
 * Ref.ObjectRef; other modes go to onPickerTouch with an EditText array.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Ref;

import java.io.Serializable;

public final class NpsTouchListener implements View.OnTouchListener {

    // Selects which touch handler this shared listener forwards to.
    public final int mode;

    public final NPS_Fragment_V1 fragment;

    public final int rowIndex;

    public final int columnIndex;

    // A Ref.ObjectRef for modes 0 and 1, an EditText[] otherwise.
    public final Serializable payload;

    public NpsTouchListener(NPS_Fragment_V1 fragment, int rowIndex, int columnIndex, Serializable payload, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.payload = payload;
    }

    /**
     * The handler's result is returned as is; true consumes the touch, so the view's own
     * onTouchEvent, such as focusing an EditText, does not run.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                return NpsAllowFormulaHandler.Companion.onTouch(this.fragment, this.rowIndex, this.columnIndex, (Ref.ObjectRef) this.payload, view, motionEvent);
            case 1:
                return NpsDisplayFormulaHandler.Companion.onTouch(this.fragment, this.rowIndex, this.columnIndex, (Ref.ObjectRef) this.payload, view, motionEvent);
            default:
                return NPS_Fragment_V1.onPickerTouch(this.fragment, this.rowIndex, this.columnIndex, (EditText[]) this.payload, view, motionEvent);
        }
    }
}
