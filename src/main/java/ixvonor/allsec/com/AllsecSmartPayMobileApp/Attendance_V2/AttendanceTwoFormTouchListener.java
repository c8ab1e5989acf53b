/*
 * Sends touch events from the form's fields to handlers of AttendanceTwoFormActivity, one listener
 * object per field, so each field reacts to a touch rather than a click. The handler's boolean is
 * returned as it is. Android treats true as the event being consumed, which keeps the view's own
 * touch handling from running.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Ids 0 to 4 are the attendance, in, out, multi-day in and multi-day out time fields; 5 to 9 the
 * attendance, from, to, in and out date fields; 10 is the correction type, 11 the shift, and any
 * other id the reason field (the codes that AttendanceTwoFormActivity.onCreate hands out).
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
        // Ids 5, 6 and the default call instance methods on the stored activity; every other case
        // calls a static method that takes the activity as its first argument.
        switch (i) {
            case 0:
                return AttendanceTwoFormActivity.onCreateTimeTouch29(attendanceTwoFormActivity, view, motionEvent);
            case 1:
                return AttendanceTwoFormActivity.onCreateTimeTouch31(attendanceTwoFormActivity, view, motionEvent);
            case 2:
                return AttendanceTwoFormActivity.onCreateTimeTouch33(attendanceTwoFormActivity, view, motionEvent);
            case 3:
                return AttendanceTwoFormActivity.onCreateTimeTouch35(attendanceTwoFormActivity, view, motionEvent);
            case 4:
                return AttendanceTwoFormActivity.onCreateTimeTouch37(attendanceTwoFormActivity, view, motionEvent);
            case 5:
                return attendanceTwoFormActivity.onCreateTouch4(view, motionEvent);
            case 6:
                return attendanceTwoFormActivity.onCreateTouch7(view, motionEvent);
            case 7:
                return AttendanceTwoFormActivity.onToDateTouch(attendanceTwoFormActivity, view, motionEvent);
            case 8:
                return AttendanceTwoFormActivity.onInDateTouch(attendanceTwoFormActivity, view, motionEvent);
            case 9:
                return AttendanceTwoFormActivity.onOutDateTouch(attendanceTwoFormActivity, view, motionEvent);
            case 10:
                return AttendanceTwoFormActivity.onAttendanceDateTouch(attendanceTwoFormActivity, view, motionEvent);
            case 11:
                return AttendanceTwoFormActivity.onCreateShiftTouch(attendanceTwoFormActivity, view, motionEvent);
            // Any id above 11 or below 0 lands here, so a mistaken id drives the reason field
            // handler instead of throwing.
            default:
                return attendanceTwoFormActivity.onCreateTouch27(view, motionEvent);
        }
    }
}
