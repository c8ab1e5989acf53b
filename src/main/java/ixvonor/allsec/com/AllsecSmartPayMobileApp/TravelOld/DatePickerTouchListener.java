/*
 * Opens a date picker for the from-date field when a touch on it is released.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

public final class DatePickerTouchListener implements android.view.View.OnTouchListener {

    public final EmployeeFormActivity activity;

    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        // ACTION_DOWN and all other actions are ignored. Only ACTION_UP shows the picker, so one
        // tap opens one dialog.
        switch (event.getAction()) {
            case android.view.MotionEvent.ACTION_DOWN:
                break;
            case android.view.MotionEvent.ACTION_UP:
                EmployeeFormActivity activity = this.activity;
                com.google.android.material.textfield.TextInputEditText editText = activity.fromDateInput;
                java.lang.String date = editText.getText().toString();
                // The fragment gets the field's current text, which may still be a placeholder,
                // and the field itself.
                EmployeeFormActivity.DatePickerFragment datePicker = new EmployeeFormActivity.DatePickerFragment(date, editText);
                datePicker.show(activity.getFragmentManager(), "Date Picker");
                break;
        }
        // Returning false leaves the event unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }

    public DatePickerTouchListener(ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity activity) {
        this.activity = activity;
    }
}
