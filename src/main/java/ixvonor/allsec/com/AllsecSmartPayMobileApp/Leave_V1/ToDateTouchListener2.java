/*
 * Opens the to-date picker when the user lifts a finger on the end-date field, but only after a
 * from date has been chosen. While the start field still shows the placeholder datePatternUpper,
 * it shows a toast instead. Otherwise it opens DatePickerFragments, seeded with the end field's
 * text, under the tag "toDt".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public final class ToDateTouchListener2 implements View.OnTouchListener {
    public final LeaveDashboardEmployee leaveDashboardEmployee;

    public ToDateTouchListener2(LeaveDashboardEmployee leaveDashboardEmployee) {
        this.leaveDashboardEmployee = leaveDashboardEmployee;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This is an exact, case-sensitive comparison with the placeholder, unlike the
            // case-insensitive check on submit.
            boolean dateEql = LeaveDashboardEmployee.startDateInput.getText().toString().equals(LeaveDashboardEmployee.datePatternUpper);
            if (!dateEql) {
                LeaveDashboardEmployee.DatePickerFragments newFragment = new LeaveDashboardEmployee.DatePickerFragments(LeaveDashboardEmployee.endDateInput.getText().toString(), "toDt");
                newFragment.show(leaveDashboardEmployee.getActivity().getFragmentManager(), "Date Picker");
            } else
                Toast.makeText(leaveDashboardEmployee.getActivity(), "Please select From Date to select To Date", Toast.LENGTH_LONG).show();
        }
        // Returning false leaves the touch unconsumed.
        return false; }
}
