/*
 * Stores the new fragment in the activity's mDatePickerFragment and shows it through the
 * activity's fragment manager under the tag "Date Picker". The event is always passed on
 * unconsumed, so the view's own touch handling still runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.view.MotionEvent;
import android.view.View;

/**
 * Opens a date picker when the touch is released. A new fragment is built from the text of
 * fromDateField.
 */
public final class DatePickerTouchListener2 implements View.OnTouchListener {
    /**
     * Activity whose fragment manager shows the picker and whose mDatePickerFragment field
     * receives it.
     */
    public final ReimbursementIndividualActvity activity;

    public DatePickerTouchListener2(ReimbursementIndividualActvity reimbursementIndividualActvity) {
        this.activity = reimbursementIndividualActvity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so a press or move opens nothing, and each release
        // builds and shows a fresh fragment.
        if (motionEvent.getAction() == 1) {
            ReimbursementIndividualActvity.DatePickerFragment mDatePickerFragment = new ReimbursementIndividualActvity.DatePickerFragment(ReimbursementIndividualActvity.fromDateField.getText().toString());
            ReimbursementIndividualActvity reimbursementIndividualActvity = this.activity;
            // The fragment is kept on the activity before show, so that field always refers to the
            // picker opened most recently.
            reimbursementIndividualActvity.mDatePickerFragment = mDatePickerFragment;
            reimbursementIndividualActvity.mDatePickerFragment.show(reimbursementIndividualActvity.getFragmentManager(), "Date Picker");
        }
        return false;
    }
}
