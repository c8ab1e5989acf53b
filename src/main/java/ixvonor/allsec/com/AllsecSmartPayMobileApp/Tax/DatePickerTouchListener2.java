/*
 * Opens a date picker when the user lifts a finger from a date field of
 * TaxDeclarationFormActivity. The touched view's id finds the EditText, and its current text goes
 * to a new DatePickerFragment together with the stored minDate and maxDate and the activity's
 * secondValueEdit.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class DatePickerTouchListener2 implements View.OnTouchListener {
    public final TaxDeclarationFormActivity activity;
    public final String minDate;
    public final String maxDate;

    public DatePickerTouchListener2(TaxDeclarationFormActivity taxDeclarationFormActivity, String str, String str2) {
        this.activity = taxDeclarationFormActivity;
        this.minDate = str;
        this.maxDate = str2;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so the dialog opens once per tap and not on press or
        // move.
        if (motionEvent.getAction() == 1) {
            TaxDeclarationFormActivity taxDeclarationFormActivity = this.activity;
            EditText editText = (EditText) taxDeclarationFormActivity.findViewById(view.getId());
            DialogFragment datePickerFragment = new TaxDeclarationFormActivity.DatePickerFragment(view.getId(), taxDeclarationFormActivity.secondValueEdit, this.minDate, this.maxDate, editText.getText().toString());
            taxDeclarationFormActivity.getClass();
            datePickerFragment.show(taxDeclarationFormActivity.getFragmentManager(), "Date Picker");
            // Returning false leaves the event unconsumed, so the field still gets its normal
            // touch handling.
            return false;
        }
        return false;
    }
}
