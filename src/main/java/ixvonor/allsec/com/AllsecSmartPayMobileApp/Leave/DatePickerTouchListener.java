/*
 * On finger lift (action 1, ACTION_UP), this creates a date picker fragment keyed by the touched
 * view's id and the stored label. It keeps the fragment on the activity found through the parent's
 * owner and shows it. That owner has to be a LeaveDialogTouchListener for the cast to succeed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.view.MotionEvent;
import android.view.View;

import dashboard.AlertOkListener;

public final class DatePickerTouchListener implements View.OnTouchListener {
    public final AlertOkListener parent;
    public final String label;

    public DatePickerTouchListener(AlertOkListener dialogClickHandler, String label) {
        this.parent = dialogClickHandler;
        this.label = label;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 1) {
            AlertOkListener dialogClickHandler = this.parent;
            ((LeaveDialogTouchListener) dialogClickHandler.owner).leaveActivity.datePickerFragment =
                    new LeaveRequestActivity.Dynamic_DatePicker_Leave_Fragment(view.getId(), label);
            LeaveRequestActivity leaveActivity = ((LeaveDialogTouchListener) dialogClickHandler.owner).leaveActivity;
            leaveActivity.datePickerFragment.show(leaveActivity.getActivity().getFragmentManager(), "Date Picker");
        }
        // False means the touch is not consumed, so the view's own handling of the event still
        // runs.
        return false;
    }
}
