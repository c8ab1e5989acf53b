/*
 * Opens the approver dashboard's to-date picker when a touch on the to-date field ends, but only
 * after a from date has been chosen; otherwise it shows a toast asking for the from date first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public final class ApproverToDateTouchListener implements View.OnTouchListener {

    public final AttendanceDashBoardApprover dashboard;

    public ApproverToDateTouchListener(AttendanceDashBoardApprover dashboard) {

        this.dashboard = dashboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A from field whose text exactly equals datePatternUpper still holds the placeholder
            // set when the filter dialog opened, so no from date has been picked yet.
            if(!AttendanceDashBoardApprover.fromDateText.getText().toString().equals(AttendanceDashBoardApprover.datePatternUpper)) {
                new AttendanceDashBoardApprover.DatePickerFragments(
                        AttendanceDashBoardApprover.toDateText.getText().toString(), "toDt")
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
