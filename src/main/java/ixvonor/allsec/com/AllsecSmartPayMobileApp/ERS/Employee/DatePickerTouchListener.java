/*
 * Opens a date picker when a form field is tapped. On a touch that ends with ACTION_UP, it seeds a
 * DatePickerFragment with the date read from one of the activity's input views and shows it. The
 * mode decides where that view is looked up: inputViews for modes 0 and 1, and headerInputViews
 * for any other value.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.FormHelper;

public final class DatePickerTouchListener implements View.OnTouchListener {
    public final ERSDynamicFormActivity activity;
    /**
     * Position in inputViews or headerInputViews, depending on mode, of the view whose current
     * date seeds the picker.
     */
    public final int i;
    public final int mode;
    /**
     * Handed to the fragment as its target; it can be a different view from the indexed one that
     * supplies the starting date.
     */
    public final EditText editText;

    public DatePickerTouchListener(ERSDynamicFormActivity erdfa, int i, EditText editText, int mode) {
        this.mode = mode;
        this.activity = erdfa;
        this.i = i;
        this.editText = editText;

    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && (this.activity.inputViews.get(this.i) instanceof EditText)) {
                    DatePickerFragment datePickerFragment = new DatePickerFragment(view.getId(), this.editText, FormHelper.readDate((EditText) this.activity.inputViews.get(this.i)));
                    datePickerFragment.show(this.activity.getFragmentManager(), "Date Picker");
                }
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs after the picker is shown.
                return false;
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && (this.activity.inputViews.get(this.i) instanceof EditText)) {
                    DatePickerFragment datePickerFragment = new DatePickerFragment(view.getId(), this.editText, FormHelper.readDate((EditText) this.activity.inputViews.get(this.i)));
                    datePickerFragment.show(this.activity.getFragmentManager(), "Date Picker");
                }
                return false;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && (this.activity.headerInputViews.get(this.i) instanceof EditText)) {
                    DatePickerFragment datePickerFragment = new DatePickerFragment(view.getId(), this.editText, FormHelper.readDate((EditText) this.activity.headerInputViews.get(this.i)));
                    datePickerFragment.show(this.activity.getFragmentManager(), "Date Picker");
                }
                return false;
        }
    }
}
