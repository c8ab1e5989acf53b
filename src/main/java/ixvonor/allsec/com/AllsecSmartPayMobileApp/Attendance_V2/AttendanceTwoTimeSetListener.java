package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Uses the same id layout as AttendanceTwoDateSetListener: 0 from, 1 to, 2 in, 3 out, and anything
 * else the attendance time.
 */
public final class AttendanceTwoTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final int id;
    public final AttendanceTwoFormActivity activity;

    public AttendanceTwoTimeSetListener(AttendanceTwoFormActivity attendanceTwoFormActivity, int i) {
        this.id = i;
        this.activity = attendanceTwoFormActivity;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        int i = this.id;
        AttendanceTwoFormActivity attendanceTwoFormActivity = this.activity;
        switch (i) {
            case 0:
                AttendanceTwoFormActivity.onFromTimeSet(attendanceTwoFormActivity, view, hourOfDay, minute);
                break;
            case 1:
                AttendanceTwoFormActivity.onToTimeSet(attendanceTwoFormActivity, view, hourOfDay, minute);
                break;
            case 2:
                AttendanceTwoFormActivity.onInTimeSet(attendanceTwoFormActivity, view, hourOfDay, minute);
                break;
            case 3:
                AttendanceTwoFormActivity.onOutTimeSet(attendanceTwoFormActivity, view, hourOfDay, minute);
                break;
            default:
                AttendanceTwoFormActivity.onAttendanceTimeSet(attendanceTwoFormActivity, view, hourOfDay, minute);
                break;
        }
    }
}
