/*
 * Receives the time picked in a TimePickerDialog and hands it to
 * Attendance_VTwo_ApproverListAdapter, together with the target field, adapter and row position.
 * Mode 0 goes to the approved in-time setter; any other mode goes to the out-time setter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

public final class TimePickerSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int mode;
    public final TextInputEditText editText;
    public final Attendance_VTwo_ApproverListAdapter adapter;
    public final int position;

    public TimePickerSetListener(int position, int mode, Attendance_VTwo_ApproverListAdapter adapter, TextInputEditText editText) {
        this.mode = mode;
        this.editText = editText;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * TimePickerDialog reports hourOfDay on a 24-hour scale, 0 to 23, whatever display mode the
     * dialog uses, with minute from 0 to 59.
     */
    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (this.mode) {
            case 0:
                Attendance_VTwo_ApproverListAdapter.setApprovedInTime(this.editText, this.adapter, this.position, view, hourOfDay, minute);
                return;

            default:
                Attendance_VTwo_ApproverListAdapter.setApprovedOutTime(this.editText, this.adapter, this.position, view, hourOfDay, minute);
                return;
        }
    }
}
