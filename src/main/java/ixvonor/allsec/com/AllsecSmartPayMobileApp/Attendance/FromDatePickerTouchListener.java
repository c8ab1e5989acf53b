/*
 * Opens a date picker dialog when the attached view is touched and released, seeding it with the
 * current dateField text and keeping it in the screen's dialogFragment field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.view.MotionEvent;
import android.view.View;

public final class FromDatePickerTouchListener implements View.OnTouchListener {
    public final AttendanceCorrectionActivity fragment;

    public FromDatePickerTouchListener(AttendanceCorrectionActivity attendanceCorrectionActivity) {
        this.fragment = attendanceCorrectionActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so down and move events are ignored; returning false
        // in every case leaves the touch unconsumed for the view's own handling.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        AttendanceCorrectionActivity.DatePickerFragment datePickerFragment = new AttendanceCorrectionActivity.DatePickerFragment(AttendanceCorrectionActivity.dateField.getText().toString());
        AttendanceCorrectionActivity attendanceCorrectionActivity = this.fragment;
        attendanceCorrectionActivity.dialogFragment = datePickerFragment;
        attendanceCorrectionActivity.dialogFragment.show(attendanceCorrectionActivity.getActivity().getFragmentManager(), "Date Picker");
        return false;
    }
}
