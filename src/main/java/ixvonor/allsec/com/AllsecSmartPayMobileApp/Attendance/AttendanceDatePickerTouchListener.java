/*
 * Opens a date picker, seeded with the current text of the shared in-date field, when a touch is
 * lifted.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.view.MotionEvent;
import android.view.View;

public final class AttendanceDatePickerTouchListener implements View.OnTouchListener {

    public final AttendanceEditSavedSubmit activity;

    public AttendanceDatePickerTouchListener(AttendanceEditSavedSubmit activity) {
        this.activity = activity;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP, so one picker opens per tap rather than one per move
        // event.
        if (event.getAction() == 1) {
            AttendanceEditSavedSubmit.DatePickerFragments datePickerFragments = new AttendanceEditSavedSubmit.DatePickerFragments(AttendanceEditSavedSubmit.inDateEditText.getText().toString());
            AttendanceEditSavedSubmit attendanceEditSavedSubmit = this.activity;
            attendanceEditSavedSubmit.dialogFragment = datePickerFragments;
            attendanceEditSavedSubmit.dialogFragment.show(attendanceEditSavedSubmit.getFragmentManager(), "Date Picker");
        }
        // Not consuming the touch lets the view's own handling run as well.
        return false;
    }
}
