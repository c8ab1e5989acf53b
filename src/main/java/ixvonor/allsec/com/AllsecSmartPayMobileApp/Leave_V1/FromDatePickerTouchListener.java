/*
 * Opens the from-date picker for the approver filter dialog when a tap on the from-date field
 * ends, seeding it with the field's current text.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.view.MotionEvent;
import android.view.View;

public final class FromDatePickerTouchListener implements View.OnTouchListener {
    public final Leave_V1PendingApprover fragment;

    public FromDatePickerTouchListener(Leave_V1PendingApprover fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        Leave_V1PendingApprover.DatePickerFragment datePickerFragment;

        // Action 1 is MotionEvent.ACTION_UP, so one tap opens one picker rather than one per down
        // or move event.
        if (action == 1) {
            datePickerFragment = new Leave_V1PendingApprover.DatePickerFragment(
                    Leave_V1PendingApprover.fromDateInput.getText().toString(), "fromDt");
            datePickerFragment.show(fragment.getActivity().getFragmentManager(), "Date Picker");
        }
        // Returning false leaves the touch unconsumed, so the field keeps its normal touch
        // handling.
        return false;
    }
}
