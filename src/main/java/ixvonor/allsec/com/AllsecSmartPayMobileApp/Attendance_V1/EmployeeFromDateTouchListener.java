/*
 * Opens the employee dashboard's from-date picker, seeded with the from-date field's current text
 * and tagged fromDt, when a touch on that field ends.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.view.MotionEvent;
import android.view.View;

public final class EmployeeFromDateTouchListener implements View.OnTouchListener {

    public final AttendanceDashBoardEmployee dashboard;

    public EmployeeFromDateTouchListener(AttendanceDashBoardEmployee dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            new AttendanceDashBoardEmployee.DatePickerFragment(
                    AttendanceDashBoardEmployee.fromDateText.getText().toString(), "fromDt")
                    .show(dashboard.getActivity().getFragmentManager(), "Date Picker");
        }
        // Returning false keeps the touch unconsumed, so the field handles it too.
        return false;
    }
}
