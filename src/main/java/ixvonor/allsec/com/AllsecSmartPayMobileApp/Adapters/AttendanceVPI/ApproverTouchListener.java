/*
 * Routes a touch on a time field to a static handler and returns that handler's boolean, which
 * tells Android whether the event was consumed. Kinds 0 and 1 go to the in-time and out-time touch
 * handlers on Regularization_ApproverListAdapter with the edit text. Kind 2 goes to
 * handleBillableHoursTouch on ExtendedHours_ApproverListAdapter with the box's String value.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_ApproverListAdapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.ObjectBox;

public final class ApproverTouchListener implements View.OnTouchListener {
    // Selects which adapter handler receives the touch.
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object target;
    public final int position;

    /**
     * Parameters run position, kind, adapter, edit text. Only kinds 0 and 1 fit this constructor,
     * because kind 2 would cast the edit text to an ObjectBox and fail on the first touch.
     */
    public ApproverTouchListener(int i, int i2, Regularization_ApproverListAdapter regularization_ApproverListAdapter, TextInputEditText textInputEditText) {
        this.kind = i2;
        this.adapter = regularization_ApproverListAdapter;
        this.target = textInputEditText;
        this.position = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return Regularization_ApproverListAdapter.onInTimeTouch((Regularization_ApproverListAdapter) this.adapter,
                        (TextInputEditText) this.target, this.position, view, motionEvent);
            case 1:
                return Regularization_ApproverListAdapter.onOutTimeTouch((Regularization_ApproverListAdapter) this.adapter,
                        (TextInputEditText) this.target, this.position, view, motionEvent);
            default:
                return ExtendedHours_ApproverListAdapter.handleBillableHoursTouch((ExtendedHours_ApproverListAdapter) this.adapter,
                        this.position, (String) ((ObjectBox) this.target).value, view, motionEvent);
        }
    }

    /**
     * Always sets kind 2, so target holds the box; its value is read on every touch, not at
     * construction.
     */
    public ApproverTouchListener(ExtendedHours_ApproverListAdapter extendedHours_ApproverListAdapter, int i, ObjectBox objectBox) {
        this.kind = 2;
        this.adapter = extendedHours_ApproverListAdapter;
        this.position = i;
        this.target = objectBox;
    }
}
