/*
 * Opens a date picker dialog when a touch on a field is released, passing it the touched view's id
 * and the EditText given at construction. It always returns false, so the touch is never consumed
 * and the view's own touch handling still runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class DatePickerTouchListener implements View.OnTouchListener {
    public final TravelInputResult activity;
    public final EditText editText;

    public DatePickerTouchListener(TravelInputResult travelInputResult, EditText editText) {
        this.activity = travelInputResult;
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            TravelInputResult.DatePickerFragment datePicker = new TravelInputResult.DatePickerFragment(view.getId(), this.editText);

            datePicker.show(this.activity.getFragmentManager(), "Date Picker");
        }

        return false;
    }
}
