/*
 * Opens date pickers from the date fields of AttendanceFragment's export dialog: mode 0 opens the
 * from-date picker and any other mode opens the to-date picker. Each opens only on ACTION_UP
 * (action 1). The to-date picker is refused with a toast while the from field still shows the
 * placeholder.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public final class DatePickerTouchListener implements View.OnTouchListener {
    public final int mode;
    public final AttendanceFragment owner;

    public DatePickerTouchListener(AttendanceFragment attendanceFragment, int i) {
        this.mode = i;
        this.owner = attendanceFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        AttendanceFragment attendanceFragment = this.owner;
        // The pickers write Attendance_V1PendingEmployee's date fields, so they are pointed at
        // this export dialog's, which the picked dates then fill.
        Attendance_V1PendingEmployee.fromDateInput = AttendanceFragment.startDateInput;
        Attendance_V1PendingEmployee.toDateInput = AttendanceFragment.endDateInput;
        switch (i) {
            case 0:
                if (motionEvent.getAction() == 1) {
                    new Attendance_V1PendingEmployee.DatePickerFragment(AttendanceFragment.startDateInput.getText().toString(), "fromDt").show(attendanceFragment.getActivity().getFragmentManager(), "Date Picker");
                    // Returning false leaves the touch unconsumed, so the field's normal handling
                    // still runs.
                    return false;
                }
                return false;
            default:
                if (motionEvent.getAction() == 1) {
                    // Compared against AttendanceFragment.defaultDateFormat, so an untouched from
                    // field blocks the to-date picker.
                    if (!AttendanceFragment.startDateInput.getText().toString().equals(AttendanceFragment.defaultDateFormat)) {
                        new Attendance_V1PendingEmployee.DatePickerFragments(AttendanceFragment.endDateInput.getText().toString(), "toDt").show(attendanceFragment.getActivity().getFragmentManager(), "Date Picker");
                        return false;
                    }
                    Toast.makeText(attendanceFragment.getActivity(), "Please select From Date to select To Date", Toast.LENGTH_LONG).show();
                    return false;
                }
                return false;
        }
    }
}
