/*
 * Opens the leave screen's dynamic date picker when a touched view is released. The new picker is
 * kept in the leave activity's datePickerFragment field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.view.MotionEvent;
import android.view.View;

import dashboard.AlertOkListener;

public final class DynamicDatePickerTouchListener implements View.OnTouchListener {
    public final AlertOkListener holder;
    public final String tag;

    public DynamicDatePickerTouchListener(AlertOkListener dialogClickHandler, String str) {
        this.holder = dialogClickHandler;
        this.tag = str;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Value 1 is MotionEvent.ACTION_UP; down and move events are ignored.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        // holder.target must be a LeaveDialogTouchListener, or the casts below throw
        // ClassCastException.
        AlertOkListener dialogClickHandler = this.holder;
        ((LeaveDialogTouchListener) dialogClickHandler.target).leaveActivity.datePickerFragment = new LeaveRequestActivity.Dynamic_DatePicker_Leave_Fragment(view.getId(), this.tag);
        LeaveRequestActivity leaveRequestActivity = ((LeaveDialogTouchListener) dialogClickHandler.target).leaveActivity;
        leaveRequestActivity.datePickerFragment.show(leaveRequestActivity.getActivity().getFragmentManager(), "Date Picker");
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
