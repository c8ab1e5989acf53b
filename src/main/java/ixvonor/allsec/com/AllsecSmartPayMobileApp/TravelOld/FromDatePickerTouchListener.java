/*
 * Opens the date picker for the to-date field, but only once a from date has been chosen. While
 * the from field still reads its "DD/MM/YYYY" placeholder, a toast is shown instead.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

public final class FromDatePickerTouchListener implements android.view.View.OnTouchListener {

    public final EmployeeFormActivity activity;

    //Param1 -> v - Current view clicked action
    //Param2 -> event - action that occurred on the view v
    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        switch (event.getAction()) {
            case android.view.MotionEvent.ACTION_DOWN:
                break;
            case android.view.MotionEvent.ACTION_UP:
                EmployeeFormActivity activity = this.activity;
                // The check is an exact string match on the placeholder, so an empty or partly
                // edited from field counts as chosen and lets the picker open.
                boolean fromDateEmpty = activity.fromDateInput.getText().toString().equals("DD/MM/YYYY");
                if (fromDateEmpty) {
                    android.widget.Toast.makeText(activity, "Please Select From Date", android.widget.Toast.LENGTH_LONG).show();
                } else {
                    com.google.android.material.textfield.TextInputEditText editText = activity.toDateInput;
                    java.lang.String date = editText.getText().toString();
                    // The picker gets the to field's current text and the field itself, the same
                    // way DatePickerTouchListener handles the from field.
                    EmployeeFormActivity.DatePickerFragment toDatePatcker = new EmployeeFormActivity.DatePickerFragment(date, editText);
                    toDatePatcker.show(activity.getFragmentManager(), "Date Picker");
                }
                break;
        }
        // Returning false leaves the touch unconsumed for every action, including ACTION_UP.
        return false;
    }

    public FromDatePickerTouchListener(ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity activity) {
        this.activity = activity;
    }
}
