/*
 * Opens the DatePickerFragmentAddInsidentDate picker when a touch on the view ends, starting it
 * from the current text of the shared static addDateInput field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.view.MotionEvent;
import android.view.View;

public final class AddInsidentDateTouchListener implements View.OnTouchListener {
    public final Leave_V1RequestActivity activity;

    public AddInsidentDateTouchListener(Leave_V1RequestActivity leave_v1RequestActivity) {
        this.activity = leave_v1RequestActivity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            new Leave_V1RequestActivity.DatePickerFragmentAddInsidentDate(Leave_V1RequestActivity.addDateInput.getText().toString())
                    .show(activity.getFragmentManager(), "Date Picker");
        }
        // Returning false leaves the touch unconsumed, so the view still gets its own handling of
        // the event.
        return false;
    }
}
