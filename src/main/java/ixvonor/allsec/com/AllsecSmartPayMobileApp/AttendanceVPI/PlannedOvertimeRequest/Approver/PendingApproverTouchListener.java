/*
 * Sends touches on the pending approver screen's date fields to the from-date or to-date handler,
 * and returns whether the handler consumed the touch.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.view.MotionEvent;
import android.view.View;

public final class PendingApproverTouchListener implements View.OnTouchListener {
    // selects which screen handler this instance forwards to
    public final int variant;
    public final PlannedOvertimeRequest_PendingApprover approver;

    public PendingApproverTouchListener(PlannedOvertimeRequest_PendingApprover approver, int variant) {
        this.variant = variant;
        this.approver = approver;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Variant 0 handles the from-date field, and any other value handles the to-date field.
        switch (this.variant) {
            case 0:
                return PlannedOvertimeRequest_PendingApprover.onFromDateTouch(this.approver, view, motionEvent);
            default:
                return PlannedOvertimeRequest_PendingApprover.onToDateTouch(this.approver, view, motionEvent);
        }
    }
}
