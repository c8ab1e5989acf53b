/*
 * Opens the second date picker dialog when the attached view is touched and released, seeding it
 * with the current fromDateField text and storing it as the screen's dialogFragment.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.view.MotionEvent;
import android.view.View;

public final class ToDatePickerTouchListener implements View.OnTouchListener {
    public final AttendanceCorrectionActivity fragment;

    public ToDatePickerTouchListener(AttendanceCorrectionActivity attendanceCorrectionActivity) {
        this.fragment = attendanceCorrectionActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP, value 1, opens the picker, so one tap opens one dialog rather than one
        // per touch event.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        AttendanceCorrectionActivity.DatePickerFragments datePickerFragments = new AttendanceCorrectionActivity.DatePickerFragments(AttendanceCorrectionActivity.fromDateField.getText().toString());
        AttendanceCorrectionActivity attendanceCorrectionActivity = this.fragment;
        attendanceCorrectionActivity.dialogFragment = datePickerFragments;
        // Shown through the host activity's platform FragmentManager under the "Date Picker" tag;
        // returning false leaves the touch unconsumed.
        attendanceCorrectionActivity.dialogFragment.show(attendanceCorrectionActivity.getActivity().getFragmentManager(), "Date Picker");
        return false;
    }
}
