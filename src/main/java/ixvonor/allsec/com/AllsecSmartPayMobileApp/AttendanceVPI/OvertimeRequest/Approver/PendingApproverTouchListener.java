/*
 * A touch listener for the pending-approval screen's date fields. Index 0 forwards to
 * onFromDateTouch and any other value to onToDateTouch, and that method's result tells Android
 * whether the touch was consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.view.MotionEvent;
import android.view.View;

public final class PendingApproverTouchListener implements View.OnTouchListener {
    public final int index;
    public final OvertimeRequest_PendingApprover pendingApprover;

    public PendingApproverTouchListener(OvertimeRequest_PendingApprover pendingApprover, int index) {
        this.index = index;
        this.pendingApprover = pendingApprover;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.index) {
            case 0:
                return OvertimeRequest_PendingApprover.onFromDateTouch(this.pendingApprover, v, event);
            default:
                return OvertimeRequest_PendingApprover.onToDateTouch(this.pendingApprover, v, event);
        }
    }
}
