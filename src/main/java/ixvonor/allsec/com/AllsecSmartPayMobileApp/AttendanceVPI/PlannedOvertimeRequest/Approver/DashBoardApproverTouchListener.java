/*
 * Forwards touches on the approver dashboard's date fields to the screen's static from-date or
 * to-date handler, and returns that handler's result as the touch-consumed flag.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.view.MotionEvent;
import android.view.View;

public final class DashBoardApproverTouchListener implements View.OnTouchListener {
    // selects which screen handler this instance forwards to
    public final int variant;
    public final PlannedOvertimeRequest_DashBoardApprover approver;

    public DashBoardApproverTouchListener(PlannedOvertimeRequest_DashBoardApprover approver, int variant) {
        this.variant = variant;
        this.approver = approver;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // Variant 0 handles the from-date field, and any other value handles the to-date field.
        switch (this.variant) {
            case 0:
                return PlannedOvertimeRequest_DashBoardApprover.onFromDateTouch(this.approver, view, event);
            default:
                return PlannedOvertimeRequest_DashBoardApprover.onToDateTouch(this.approver, view, event);
        }
    }
}
