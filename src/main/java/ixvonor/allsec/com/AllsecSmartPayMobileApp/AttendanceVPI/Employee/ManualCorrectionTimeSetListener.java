/*
 * Delivers a picked time to the start or end time field of one new correction row. rows and
 * rowIndex are passed through so the handler can update that row's entry as well as the field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ManualCorrectionTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TextInputEditText field;
    public final ArrayList rows;
    public final int rowIndex;
    public final int mode;

    public ManualCorrectionTimeSetListener(TextInputEditText field, ArrayList rows, int rowIndex, int mode) {
        this.mode = mode;
        this.field = field;
        this.rows = rows;
        this.rowIndex = rowIndex;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // Mode 0 sets the row's end time, and every other mode value sets its start time.
        switch (mode) {
            case 0:
                ManualCorrection_Request.setNewRowEndTime(this.field, this.rows, this.rowIndex, picker, hourOfDay, minute);
                break;
            default:
                ManualCorrection_Request.setNewRowStartTime(this.field, this.rows, this.rowIndex, picker, hourOfDay, minute);
                break;
        }
    }
}
