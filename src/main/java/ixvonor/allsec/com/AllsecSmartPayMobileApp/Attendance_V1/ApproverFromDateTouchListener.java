/*
 * Opens the approver dashboard's from-date picker, seeded with the from-date field's current text
 * and tagged fromDt, when a touch on that field ends.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.view.MotionEvent;
import android.view.View;

public final class ApproverFromDateTouchListener implements View.OnTouchListener {

    public final AttendanceDashBoardApprover dashboard;

    public ApproverFromDateTouchListener(AttendanceDashBoardApprover dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            new AttendanceDashBoardApprover.DatePickerFragment(
                    AttendanceDashBoardApprover.fromDateText.getText().toString(), "fromDt")
                    .show(dashboard.getActivity().getFragmentManager(), "Date Picker");
        }
        // Returning false leaves the touch unconsumed, so the field still handles it normally.
        return false;
    }
}
