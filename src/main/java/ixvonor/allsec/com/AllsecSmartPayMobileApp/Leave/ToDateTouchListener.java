/*
 * Opens the To date picker when the touched field is released, but only once a From date has been
 * chosen. The picker is seeded with the To field's current text and tagged "toDt".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import android.view.MotionEvent;
import android.view.View;

public final class ToDateTouchListener implements View.OnTouchListener {
    public final LeaveRequestActivity activity;

    public ToDateTouchListener(LeaveRequestActivity leaveRequestActivity) {
        this.activity = leaveRequestActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Value 1 is MotionEvent.ACTION_UP; other actions return at once.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        // A To date can be picked only after a From date is chosen. While the From field still
        // shows DATE_PLACEHOLDER, it counts as unset.
        boolean equals = LeaveRequestActivity.fromDateField.getText().toString().equals(LeaveRequestActivity.DATE_PLACEHOLDER);
        LeaveRequestActivity leaveRequestActivity = this.activity;
        if (equals) {
            // Shows the hint toast and opens no picker.
            UiHelper.showActivityToast(leaveRequestActivity, "Please select From Date to select To Date", 1);
            return false;
        }
        new LeaveRequestActivity.DatePickerFragments(LeaveRequestActivity.toDateField.getText().toString(), "toDt").show(leaveRequestActivity.getActivity().getFragmentManager(), "Date Picker");
        // Every path returns false, leaving the touch unconsumed.
        return false;
    }
}
