/*
 * Opens a to-date picker when a touch on the correction screen's date field ends, seeding the
 * picker with the field's current text.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.view.MotionEvent;
import android.view.View;

public final class DateFieldTouchListener implements View.OnTouchListener {
    public final AttendanceCorrectionActivity activity;

    public DateFieldTouchListener(AttendanceCorrectionActivity attendanceCorrectionActivity) {
        this.activity = attendanceCorrectionActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // toDateField is static on AttendanceCorrectionActivity. Each touch creates a new
            // dialog that replaces the activity's previous dialogFragment.
            this.activity.dialogFragment = new AttendanceCorrectionActivity.DatePickerFragments_todate(AttendanceCorrectionActivity.toDateField.getText().toString());
            this.activity.dialogFragment.show(this.activity.getActivity().getFragmentManager(), "Date Picker");
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
