package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Ids as the time pickers of AttendanceTwoFormActivity hand them out: 0 the attendance time, 1 the
 * multi-day in time, 2 the out time, 3 the multi-day out time, and anything else the in time.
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
                attendanceTwoFormActivity.onCreateTimeChange28(view, hourOfDay, minute);
                break;
            case 1:
                attendanceTwoFormActivity.onCreateTimeChange34(view, hourOfDay, minute);
                break;
            case 2:
                attendanceTwoFormActivity.onCreateTimeChange32(view, hourOfDay, minute);
                break;
            case 3:
                attendanceTwoFormActivity.onCreateTimeChange36(view, hourOfDay, minute);
                break;
            default:
                attendanceTwoFormActivity.onCreateTimeChange30(view, hourOfDay, minute);
                break;
        }
    }
}
