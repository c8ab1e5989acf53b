/*
 * Handles touches on the approved in-date, in-time and out-time fields of a past-date overtime
 * row. It forwards the view and MotionEvent, plus the captured from and to fields, their boxes and
 * the row position, to a static OverTime_PastDate_ApproverListAdapter handler. The handler's
 * boolean becomes the onTouch result, which tells Android whether the touch was consumed. classId,
 * set explicitly by the first constructor or fixed at 0 by the second, picks the handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.ObjectBox;

public final class ApproverTouchListener implements View.OnTouchListener {
    public final int classId;
    public final OverTime_PastDate_ApproverListAdapter adapter;
    public final TextInputEditText fromField;
    public final ObjectBox fromHolder;
    public final ObjectBox toHolder;

    public final TextInputEditText toField;
    public final int position;

    /**
     * General form: classId 0 selects the in-date handler, 1 the in-time handler, and any other
     * value the out-time handler.
     */
    public ApproverTouchListener(int position, int classId, OverTime_PastDate_ApproverListAdapter adapter, TextInputEditText fromField, TextInputEditText toField, ObjectBox fromHolder, ObjectBox toHolder) {
        this.classId = classId;
        this.adapter = adapter;
        this.fromField = fromField;
        this.fromHolder = fromHolder;
        this.toHolder = toHolder;
        this.toField = toField;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.classId) {
            case 0:
                OverTime_PastDate_ApproverListAdapter adapter = this.adapter;
                TextInputEditText fromField = this.fromField;
                ObjectBox fromHolder = this.fromHolder;
                ObjectBox toHolder = this.toHolder;
                TextInputEditText toField = this.toField;
                int position = this.position;
                // Each branch passes the values in the handler's order: adapter, then from field,
                // from box, to box, to field and position. No constructor takes them in that
                // order.
                return OverTime_PastDate_ApproverListAdapter.onApprovedInDateTouch(adapter, fromField, fromHolder, toHolder, toField, position, view, motionEvent);
            case 1:
                OverTime_PastDate_ApproverListAdapter adapter2 = this.adapter;
                TextInputEditText fromField2 = this.fromField;
                ObjectBox fromHolder2 = this.fromHolder;
                ObjectBox toHolder2 = this.toHolder;
                TextInputEditText toField2 = this.toField;
                int position2 = this.position;
                return OverTime_PastDate_ApproverListAdapter.onApprovedInTimeTouch(adapter2, fromField2, fromHolder2, toHolder2, toField2, position2, view, motionEvent);
            default:
                OverTime_PastDate_ApproverListAdapter adapter3 = this.adapter;
                TextInputEditText fromField3 = this.fromField;
                ObjectBox fromHolder3 = this.fromHolder;
                ObjectBox toHolder3 = this.toHolder;
                TextInputEditText toField3 = this.toField;
                int position3 = this.position;
                return OverTime_PastDate_ApproverListAdapter.onApprovedOutTimeTouch(adapter3, fromField3, fromHolder3, toHolder3, toField3, position3, view, motionEvent);
        }
    }

    /**
     * Shortcut for the in-date case: classId is always 0 here, and the fields and boxes are given
     * in alternating field, box order.
     */
    public ApproverTouchListener(TextInputEditText fromField, ObjectBox fromHolder, TextInputEditText toField, ObjectBox toHolder, OverTime_PastDate_ApproverListAdapter adapter, int position) {
        this.classId = 0;
        this.fromField = fromField;
        this.adapter = adapter;
        this.fromHolder = fromHolder;
        this.toHolder = toHolder;
        this.toField = toField;
        this.position = position;
    }
}
