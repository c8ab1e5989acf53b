package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Ids 0 to 4 are the date fields and 5 to 9 the matching time fields, both in from, to, in, out,
 * attendance order. 10 is reason and 11 is type; any other id goes to the shift field.
 */
public final class AttendanceTwoFormTouchListener implements View.OnTouchListener {

    public final int id;
    public final AttendanceTwoFormActivity activity;

    public AttendanceTwoFormTouchListener(AttendanceTwoFormActivity attendanceTwoFormActivity, int i) {
        this.id = i;
        this.activity = attendanceTwoFormActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.id;
        AttendanceTwoFormActivity attendanceTwoFormActivity = this.activity;
        switch (i) {
            case 0:
                return AttendanceTwoFormActivity.onFromDateTouch(attendanceTwoFormActivity, view, motionEvent);
            case 1:
                return AttendanceTwoFormActivity.onToDateTouch(attendanceTwoFormActivity, view, motionEvent);
            case 2:
                return AttendanceTwoFormActivity.onInDateTouch(attendanceTwoFormActivity, view, motionEvent);
            case 3:
                return AttendanceTwoFormActivity.onOutDateTouch(attendanceTwoFormActivity, view, motionEvent);
            case 4:
                return AttendanceTwoFormActivity.onAttendanceDateTouch(attendanceTwoFormActivity, view, motionEvent);
            case 5:
                return AttendanceTwoFormActivity.onFromTimeTouch(attendanceTwoFormActivity, view, motionEvent);
            case 6:
                return AttendanceTwoFormActivity.onToTimeTouch(attendanceTwoFormActivity, view, motionEvent);
            case 7:
                return AttendanceTwoFormActivity.onInTimeTouch(attendanceTwoFormActivity, view, motionEvent);
            case 8:
                return AttendanceTwoFormActivity.onOutTimeTouch(attendanceTwoFormActivity, view, motionEvent);
            case 9:
                return AttendanceTwoFormActivity.onAttendanceTimeTouch(attendanceTwoFormActivity, view, motionEvent);
            case 10:
                return AttendanceTwoFormActivity.onReasonTouch(attendanceTwoFormActivity, view, motionEvent);
            case 11:
                return AttendanceTwoFormActivity.onTypeTouch(attendanceTwoFormActivity, view, motionEvent);
            default:
                return AttendanceTwoFormActivity.onShiftTouch(attendanceTwoFormActivity, view, motionEvent);
        }
    }
}
