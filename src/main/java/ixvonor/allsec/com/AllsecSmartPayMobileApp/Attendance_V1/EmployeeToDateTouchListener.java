/*
 * Opens the employee dashboard's to-date picker when a touch on the to-date field ends, but only
 * once a from date has been chosen; otherwise a toast asks for the from date first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public final class EmployeeToDateTouchListener implements View.OnTouchListener {

    public final AttendanceDashBoardEmployee dashboard;

    public EmployeeToDateTouchListener(AttendanceDashBoardEmployee dashboard) {
        this.dashboard = dashboard;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A from field whose text exactly equals datePatternUpper still shows the pattern
            // placeholder, so no from date has been picked yet.
            if(!AttendanceDashBoardEmployee.fromDateText.getText().toString().equals(AttendanceDashBoardEmployee.datePatternUpper)) {
                new AttendanceDashBoardEmployee.DatePickerFragments(
                        AttendanceDashBoardEmployee.toDateText.getText().toString(), "toDt")
                        .show(dashboard.getActivity().getFragmentManager(), "Date Picker");
            }
            else {
                Toast.makeText(dashboard.getActivity(), "Please select From Date to select To Date", Toast.LENGTH_LONG).show();
            }
        }
        // Returning false leaves the touch unconsumed in both cases, so the field keeps its own
        // handling.
        return false;
    }
}
