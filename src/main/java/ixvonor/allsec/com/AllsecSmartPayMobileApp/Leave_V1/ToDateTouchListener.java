/*
 * Opens the to-date picker when a touch ends, but only after a from date has been chosen;
 * otherwise it shows a toast asking for one.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public final class ToDateTouchListener implements View.OnTouchListener {
    public final LeaveDashBoardApprover dashboard;

    public ToDateTouchListener(LeaveDashBoardApprover dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 1) {
            // The start field counts as empty while its text still equals the upper-cased date
            // pattern, which the dashboard's first reply stores in datePatternUpper.
            boolean isStartDateEmpty = LeaveDashBoardApprover.startDateInput.getText().toString().equals(LeaveDashBoardApprover.datePatternUpper);
            if (!isStartDateEmpty) {
                // The picker is seeded with the current end-date text and tagged "toDt".
                DialogFragment newFragment = new LeaveDashBoardApprover.DatePickerFragments(
                        LeaveDashBoardApprover.endDateInput.getText().toString(), "toDt");
                newFragment.show(dashboard.getActivity().getFragmentManager(), "Date Picker");
            } else {
                Toast.makeText(dashboard.getActivity(), "Please select From Date to select To Date", Toast.LENGTH_LONG).show();
            }
        }
        // Returning false leaves the touch unconsumed in both branches.
        return false;
    }
}
