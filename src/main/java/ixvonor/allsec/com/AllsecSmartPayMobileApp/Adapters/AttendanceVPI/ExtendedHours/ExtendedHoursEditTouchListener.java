/*
 * Handles touches on the date and time fields of an extended-hours row, and on an approver field
 * in the BelraRen list, by forwarding each touch to a static handler on the owning adapter. Its
 * fields are untyped slots whose meaning depends on the mode. Modes 0 to 2 carry extended-hours
 * inputs and holders, and mode 3 carries the BelraRen adapter, views and lists. onTouch casts each
 * slot back to the type its handler expects and returns the handler's result to Android.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenAppListAdaptar;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import app.boxes.ObjectBox;

public final class ExtendedHoursEditTouchListener implements View.OnTouchListener {

    /**
     * 0 from-date, 1 to-date, 2 from-time, and any other value the BelraRen approver handler.
     */
    public final int mode;

    /**
     * Typed as Object so the same slot can hold a text input in modes 0 to 2 and the BelraRen
     * adapter in mode 3; contents that do not fit the mode cause a ClassCastException in onTouch.
     */
    public final Object input;
    public final Object adapter;
    public final Object secondInput;
    public final TextView view;
    public final Object firstHolder;
    public final Object rowHolder;
    public final int position;
    public final ObjectBox holder;

    @Override
    public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
        // The handler's boolean is returned to Android, where true marks the touch as consumed and
        // stops further handling of it by the view.
        switch (mode) {
            // Modes 0 to 2 pass the same slots in the same order and differ only in which handler
            // is called.
            case 0:
                return ExtendedHours_AutoGen_ListAdapter.onFromDateTouched(
                        (ExtendedHours_AutoGen_ListAdapter) this.adapter,
                        (TextInputEditText) this.input,
                        this.holder,
                        (ObjectBox) this.secondInput,
                        (TextInputEditText) this.view,
                        this.position,
                        (ObjectBox) this.firstHolder,
                        (ExtendedHoursViewHolder2) this.rowHolder,
                        touchedView,
                        motionEvent);
            case 1:
                return ExtendedHours_AutoGen_ListAdapter.onToDateTouched((ExtendedHours_AutoGen_ListAdapter) this.adapter, (TextInputEditText) this.input, this.holder, (ObjectBox) this.secondInput, (TextInputEditText) this.view, this.position, (ObjectBox) this.firstHolder, (ExtendedHoursViewHolder2) this.rowHolder, touchedView, motionEvent);
            case 2:
                return ExtendedHours_AutoGen_ListAdapter.onFromTimeTouched((ExtendedHours_AutoGen_ListAdapter) this.adapter, (TextInputEditText) this.input, this.holder, (ObjectBox) this.secondInput, (TextInputEditText) this.view, this.position, (ObjectBox) this.firstHolder, (ExtendedHoursViewHolder2) this.rowHolder, touchedView, motionEvent);
            // Mode 3 uses the slots differently: input holds the BelraRen adapter, adapter and
            // rowHolder hold lists, and secondInput and firstHolder hold plain views.
            default:
                return BelraRenAppListAdaptar.onApproverOneTouched((BelraRenAppListAdaptar) this.input, this.view, (ArrayList) this.adapter, (EditText) this.secondInput, (TextView) this.firstHolder, (ArrayList) this.rowHolder, this.position, this.holder, touchedView, motionEvent);
        }
    }

    /**
     * Only constructor that sets mode 3; here the field names do not describe the contents,
     * because the slots follow the BelraRen handler's parameter types.
     */
    public ExtendedHoursEditTouchListener(BelraRenAppListAdaptar input, TextView view, ArrayList adapter, EditText secondInput, TextView firstHolder, ArrayList rowHolder, int position, ObjectBox holder) {
        this.mode = 3;
        this.input = input;
        this.view = view;
        this.adapter = adapter;
        this.secondInput = secondInput;
        this.firstHolder = firstHolder;
        this.rowHolder = rowHolder;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Fixes mode 0 (from-date) and otherwise stores the same slots as the constructor below, with
     * the parameters in a different order.
     */
    public ExtendedHoursEditTouchListener(ExtendedHours_AutoGen_ListAdapter adapter, TextInputEditText input, ObjectBox holder, TextInputEditText view, ObjectBox secondInput, int position, ObjectBox firstHolder, ExtendedHoursViewHolder2 rowHolder) {
        this.mode = 0;
        this.input = input;
        this.adapter = adapter;
        this.holder = holder;
        this.secondInput = secondInput;
        this.view = view;
        this.position = position;
        this.firstHolder = firstHolder;
        this.rowHolder = rowHolder;
    }

    /**
     * Takes the mode from the caller and is meant for 0 to 2; a value of 3 or more routes to the
     * BelraRen handler, where the cast of the text input to BelraRenAppListAdaptar fails.
     */
    public ExtendedHoursEditTouchListener(int position, int mode, ExtendedHoursViewHolder2 rowHolder, ExtendedHours_AutoGen_ListAdapter adapter, TextInputEditText input, TextInputEditText view, ObjectBox holder, ObjectBox secondInput, ObjectBox firstHolder) {
        this.mode = mode;
        this.input = input;
        this.adapter = adapter;
        this.holder = holder;
        this.secondInput = secondInput;
        this.view = view;
        this.position = position;
        this.firstHolder = firstHolder;
        this.rowHolder = rowHolder;
    }

}
