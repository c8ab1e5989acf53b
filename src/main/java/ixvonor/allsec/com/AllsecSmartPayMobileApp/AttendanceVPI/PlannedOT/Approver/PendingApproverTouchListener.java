/*
 * Sends touches on the from-date and to-date fields of the pending-approver screen to static
 * handlers on PlannedOT_PendingApprover. The handler's boolean is returned as the consumed flag.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import android.view.MotionEvent;
import android.view.View;

public final class PendingApproverTouchListener implements View.OnTouchListener {
    public final PlannedOT_PendingApprover approver;
    public final int id;

    public PendingApproverTouchListener(PlannedOT_PendingApprover plannedOT_PendingApprover, int i) {
        this.id = i;
        this.approver = plannedOT_PendingApprover;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.id;
        PlannedOT_PendingApprover plannedOT_PendingApprover = this.approver;
        switch (i) {
            case 0:
                return PlannedOT_PendingApprover.onFromDateTouch(plannedOT_PendingApprover, view, motionEvent);
            // Every id other than 0 is treated as the to-date field.
            default:
                return PlannedOT_PendingApprover.onToDateTouch(plannedOT_PendingApprover, view, motionEvent);
        }
    }
}
