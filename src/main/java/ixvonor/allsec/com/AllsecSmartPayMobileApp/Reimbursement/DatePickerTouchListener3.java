/*
 * Opens the reimbursement date picker when a tap ends, seeding it with the text of the activity's
 * static fromDateField, and shows a toast instead while that field is empty.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public final class DatePickerTouchListener3 implements View.OnTouchListener {
    public final ReimbursementIndividualActvity activity;

    public DatePickerTouchListener3(ReimbursementIndividualActvity reimbursementIndividualActvity) {
        this.activity = reimbursementIndividualActvity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so the picker opens once per tap, not on press.
        if (motionEvent.getAction() == 1) {
            if (!ReimbursementIndividualActvity.fromDateField.getText().toString().equals("")) {
                ReimbursementIndividualActvity reimbursementIndividualActvity = this.activity;
                // The new fragment replaces any earlier one stored in the activity's
                // mDatePickerFragment.
                reimbursementIndividualActvity.mDatePickerFragment = new ReimbursementIndividualActvity.DatePickerFragments(ReimbursementIndividualActvity.fromDateField.getText().toString());
                this.activity.mDatePickerFragment.show(this.activity.getFragmentManager(), "Date Picker");
            } else {
                Toast.makeText(this.activity, "Please select Period of Leave", Toast.LENGTH_LONG).show();
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
        return false;
    }
}
