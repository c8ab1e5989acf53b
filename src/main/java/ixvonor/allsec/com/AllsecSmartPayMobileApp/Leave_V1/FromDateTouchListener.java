/*
 * Opens the from-date picker when a touch on the field ends, seeded with the current start-date
 * text and tagged "fromDt".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;

public final class FromDateTouchListener implements View.OnTouchListener {
    public final LeaveDashBoardApprover dashboard;

    public FromDateTouchListener(LeaveDashBoardApprover dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so the dialog opens once per tap rather than on press
        // or move.
        if (motionEvent.getAction() == 1) {
            DialogFragment newFragment = new LeaveDashBoardApprover.DatePickerFragment(
                    LeaveDashBoardApprover.startDateInput.getText().toString(), "fromDt");
            newFragment.show(dashboard.getActivity().getFragmentManager(), "Date Picker");
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
