/*
 * On finger lift (action 1, ACTION_UP), this builds a date picker fragment from the touched view's
 * id and the stored label. It stores the fragment on the activity reached through the parent's
 * owner and shows it with the tag "Date Picker". The owner must be a LeaveDialogTouchListener, or
 * the cast fails.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.view.MotionEvent;
import android.view.View;

import dashboard.AlertOkListener;

public final class DateFieldTouchListener implements View.OnTouchListener {
    public final AlertOkListener parent;
    public final String label;

    public DateFieldTouchListener(AlertOkListener dialogClickHandler, String label) {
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
        // Returning false leaves the touch unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
