/*
 * Opens the incident date picker when a touch on the incident date field ends. The picker starts
 * from the field's current text and is shown through the host activity's platform FragmentManager.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.view.MotionEvent;
import android.view.View;

/**
 * Opens the incident date picker when the incident date field is released.
 */
public final class LeaveDatePickerTouchListener implements View.OnTouchListener {
    public final LeaveRequestActivity activity;

    public LeaveDatePickerTouchListener(LeaveRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            LeaveRequestActivity.DatePickerFragmentInsidentDate insidentDate= new LeaveRequestActivity.DatePickerFragmentInsidentDate(LeaveRequestActivity.incidentDateField.getText().toString());
            insidentDate.show(activity.getActivity().getFragmentManager(),"Date Picker");
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
