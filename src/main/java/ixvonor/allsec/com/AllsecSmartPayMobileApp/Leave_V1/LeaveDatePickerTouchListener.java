/*
 * Opens a date picker for the leave-list filter dialog: mode 0 opens the from-date picker and any
 * other mode opens the to-date picker. It reuses the picker classes of Leave_V1PendingEmployee by
 * aliasing that class's static date fields to LeaveListFragment's.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public final class LeaveDatePickerTouchListener implements View.OnTouchListener {
    public final int mode;
    public final LeaveListFragment fragment;

    public LeaveDatePickerTouchListener(LeaveListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Leave_V1PendingEmployee.DatePickerFragment pickerFragment;
        Leave_V1PendingEmployee.DatePickerFragments pickerFragments;
        // The pickers write Leave_V1PendingEmployee's date fields, so they are pointed at this
        // dialog's, which the picked dates then fill.
        Leave_V1PendingEmployee.fromDateField = LeaveListFragment.fromDateField;
        Leave_V1PendingEmployee.toDateField = LeaveListFragment.toDateField;

        switch (this.mode) {
            case 0:
                // Only ACTION_UP (1) opens a picker, but the field aliasing above runs on every
                // touch event.
                if (event.getAction() == 1) {
                    pickerFragment = new Leave_V1PendingEmployee.DatePickerFragment(
                            LeaveListFragment.fromDateField.getText().toString(), "fromDt");
                    pickerFragment.show(fragment.getActivity().getFragmentManager(), "Date Picker");
                }
                // Both branches return false, so the touch is not consumed.
                return false;
            default:
                if (event.getAction() == 1) {
                    // The to-date picker is refused while the from field still holds
                    // emptyDateText, meaning no from date has been chosen, and a toast explains
                    // why.
                    if (!LeaveListFragment.fromDateField.getText().toString().equals(LeaveListFragment.emptyDateText)) {
                        pickerFragments = new Leave_V1PendingEmployee.DatePickerFragments(
                                LeaveListFragment.toDateField.getText().toString(), "toDt");
                        pickerFragments.show(fragment.getActivity().getFragmentManager(), "Date Picker");
                    } else {
                        Toast.makeText(fragment.getActivity(),
                                "Please select From Date to select To Date",
                                Toast.LENGTH_LONG).show();
                    }
                }
                return false;
        }
    }
}
