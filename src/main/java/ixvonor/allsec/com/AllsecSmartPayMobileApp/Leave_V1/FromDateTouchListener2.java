/*
 * Opens the from-date picker when the user lifts a finger on the start-date field, seeding it with
 * that field's current text and the tag "fromDt".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.view.MotionEvent;
import android.view.View;

public final class FromDateTouchListener2 implements View.OnTouchListener {
    public final LeaveDashboardEmployee leaveDashboardEmployee;

    public FromDateTouchListener2(LeaveDashboardEmployee leaveDashboardEmployee) {
        this.leaveDashboardEmployee = leaveDashboardEmployee;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // startDateInput is static and must already hold the field created by
            // LeaveDashboardClickListener's filter dialog, or this line throws a
            // NullPointerException.
            LeaveDashboardEmployee.DatePickerFragment newFragment = new LeaveDashboardEmployee.DatePickerFragment(LeaveDashboardEmployee.startDateInput.getText().toString(), "fromDt");
            newFragment.show(leaveDashboardEmployee.getActivity().getFragmentManager(), "Date Picker");
        }
        // Returning false leaves the touch unconsumed, so the field still handles it normally.
        return false; }
}
