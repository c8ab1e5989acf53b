/*
 * Opens the From date picker when the touched field is released. The picker starts from the text
 * now in the From field and is tagged "fromDt".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.view.MotionEvent;
import android.view.View;

public final class FromDateTouchListener implements View.OnTouchListener {
    public final LeaveRequestActivity activity;

    public FromDateTouchListener(LeaveRequestActivity leaveRequestActivity) {
        this.activity = leaveRequestActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP (value 1) opens the picker; every path returns false, so the touch is not
        // consumed.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        new LeaveRequestActivity.DatePickerFragment(LeaveRequestActivity.fromDateField.getText().toString(), "fromDt").show(this.activity.getActivity().getFragmentManager(), "Date Picker");
        return false;
    }
}
