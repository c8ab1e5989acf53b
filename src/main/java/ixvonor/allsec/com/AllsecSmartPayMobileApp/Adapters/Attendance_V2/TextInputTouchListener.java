/*
 * Sends touches on an approver row's in-time or out-time text field to
 * Attendance_VTwo_ApproverListAdapter, passing the field, row position, view and event. Mode 0
 * means in-time; any other value means out-time.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class TextInputTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Attendance_VTwo_ApproverListAdapter adapter;
    public final TextInputEditText editText;
    public final int position;

    public TextInputTouchListener(int position, int mode, Attendance_VTwo_ApproverListAdapter adapter, TextInputEditText editText) {
        this.mode = mode;
        this.adapter = adapter;
        this.editText = editText;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The handler's result is returned as is, and Android treats true as meaning the touch was
        // consumed.
        switch (mode) {
            case 0:
                return Attendance_VTwo_ApproverListAdapter.onInTimeTouch(adapter, editText, position, v, event);

            default:
                return Attendance_VTwo_ApproverListAdapter.onOutTimeTouch(adapter, editText, position, v, event);
        }
    }
}
