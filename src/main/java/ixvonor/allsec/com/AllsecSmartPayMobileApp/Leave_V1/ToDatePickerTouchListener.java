/*
 * Opens the to-date picker for the approver filter dialog on ACTION_UP, but only after a from date
 * has been chosen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public final class ToDatePickerTouchListener implements View.OnTouchListener {
    public final Leave_V1PendingApprover fragment;

    public ToDatePickerTouchListener(Leave_V1PendingApprover fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == 1) {
            // While the from field still holds dateHint, no from date has been picked, so a toast
            // asks for one. Otherwise the picker opens with the to field's current text.
            if (!Leave_V1PendingApprover.fromDateInput.getText().toString().equals(Leave_V1PendingApprover.dateHint)) {
                Leave_V1PendingApprover.DatePickerFragments datePickerFragment =
                        new Leave_V1PendingApprover.DatePickerFragments(
                                Leave_V1PendingApprover.toDateInput.getText().toString(), "toDt");
                datePickerFragment.show(fragment.getActivity().getFragmentManager(), "Date Picker");
            } else {
                Toast.makeText(fragment.getActivity(),
                        "Please select From Date to select To Date",
                        Toast.LENGTH_LONG).show();
            }
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
