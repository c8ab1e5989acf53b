/*
 * Opens a date picker dialog when a touch on a form field ends. The dialog receives the touched
 * view's id, the activity's firstValueEdit, the label and format given at construction, and the
 * field's current text, found by looking that id up in the activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class DatePickerTouchListener implements View.OnTouchListener {
    public final String format;

    public final String label;

    public final TaxDeclarationFormActivity activity;
    public DatePickerTouchListener(TaxDeclarationFormActivity activity, String label, String format) {
        this.activity = activity;
        this.label = label;
        this.format = format;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so the dialog opens once per tap rather than on press
        // or move.
        if (motionEvent.getAction() == 1) {
            int id = view.getId();
            DialogFragment userDefinedDatePicker = new TaxDeclarationFormActivity.DatePickerFragment(view.getId(), this.activity.firstValueEdit, this.label, this.format, ((EditText) this.activity.findViewById(id)).getText().toString());
            userDefinedDatePicker.show(this.activity.getFragmentManager(), "Date Picker");
        }
        // Returning false leaves the event unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }
}
