/*
 * Routes a DatePickerDialog's chosen date to one of five handlers of AttendanceTwoFormActivity, so
 * one class serves every date picker of the form. The id fixed at construction picks the handler.
 * The year, month and day go on unchanged, and as DatePickerDialog reports them, month counts from
 * 0.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class AttendanceTwoDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int id;
    public final AttendanceTwoFormActivity activity;

    public AttendanceTwoDateSetListener(AttendanceTwoFormActivity attendanceTwoFormActivity, int i) {
        this.id = i;
        this.activity = attendanceTwoFormActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        int i = this.id;
        AttendanceTwoFormActivity attendanceTwoFormActivity = this.activity;
        // Ids 0 to 3 pick the from, to, in and out handlers; any other id, negative ones included,
        // goes to the attendance date handler.
        switch (i) {
            case 0:
                AttendanceTwoFormActivity.onFromDateSet(attendanceTwoFormActivity, view, year, month, dayOfMonth);
                break;
            case 1:
                AttendanceTwoFormActivity.onToDateSet(attendanceTwoFormActivity, view, year, month, dayOfMonth);
                break;
            case 2:
                AttendanceTwoFormActivity.onInDateSet(attendanceTwoFormActivity, view, year, month, dayOfMonth);
                break;
            case 3:
                AttendanceTwoFormActivity.onOutDateSet(attendanceTwoFormActivity, view, year, month, dayOfMonth);
                break;
            default:
                AttendanceTwoFormActivity.onAttendanceDateSet(attendanceTwoFormActivity, view, year, month, dayOfMonth);
                break;
        }
    }
}
