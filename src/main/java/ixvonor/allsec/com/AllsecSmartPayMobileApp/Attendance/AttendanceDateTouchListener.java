/*
 * Opens a to-date picker dialog when a touch on the host's date field ends. The dialog is seeded
 * with the current text of the static out-date field and stored in the host's dialogFragment
 * before it is shown. The method returns false, so the touch is never consumed and the field's own
 * handling still runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.view.MotionEvent;
import android.view.View;

public final class AttendanceDateTouchListener implements View.OnTouchListener {
    public final AttendanceEditSavedSubmit host;

    public AttendanceDateTouchListener(AttendanceEditSavedSubmit host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Reacting only to the lift event opens one dialog per tap, instead of one per down or
        // move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            AttendanceEditSavedSubmit.DatePickerFragments_todate toDatePicker = new AttendanceEditSavedSubmit.DatePickerFragments_todate(AttendanceEditSavedSubmit.outDateEditText.getText().toString());
            AttendanceEditSavedSubmit target = this.host;
            target.dialogFragment = toDatePicker;
            target.dialogFragment.show(target.getFragmentManager(), "Date Picker");
        }
        return false;
    }
}
