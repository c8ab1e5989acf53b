/*
 * Receives the hour and minute picked in a time dialog and hands them, with the target field and
 * picker, to one of four ManualCorrection_Request setters. These cover the start or end time in
 * either the edit or the add form. The caller chooses the setter through the mode it passes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

public final class ManualCorrectionTimeDispatcher implements TimePickerDialog.OnTimeSetListener {
    public final int mode;
    public final TextInputEditText field;

    public ManualCorrectionTimeDispatcher(TextInputEditText field, int mode) {
        this.mode = mode;
        this.field = field;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // Mode 0 is the edit start time, 1 the add start time and 2 the edit end time. Any other
        // value, for example 3, goes to the add end time.
        switch (this.mode) {
            case 0:
                ManualCorrection_Request.setEditStartTime(this.field, picker, hourOfDay, minute);
                break;
            case 1:
                ManualCorrection_Request.setAddStartTime(this.field, picker, hourOfDay, minute);
                break;
            case 2:
                ManualCorrection_Request.setEditEndTime(this.field, picker, hourOfDay, minute);
                break;
            default:
                ManualCorrection_Request.setAddEndTime(this.field, picker, hourOfDay, minute);
        }
    }
}
