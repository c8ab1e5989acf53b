/*
 * Forwards touches on the pending-approver screen's employee name, from date and to date fields to
 * the matching static handler on RegularizationPendingApprover, chosen by the index fixed at
 * construction; the handler's boolean is onTouch's result.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;

import android.view.MotionEvent;
import android.view.View;

public final class PendingApproverTouchListener implements View.OnTouchListener {
    public final int index;
    public final RegularizationPendingApprover approver;

    public PendingApproverTouchListener(RegularizationPendingApprover approver, int index) {
        this.index = index;
        this.approver = approver;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.index) {
            case 0:
                return RegularizationPendingApprover.onEmployeeNameTouch(this.approver, view, event);
            case 1:
                return RegularizationPendingApprover.onFromDateTouch(this.approver, view, event);
            // Index 2 and any other value, negatives included, go to the to date handler.
            default:
                return RegularizationPendingApprover.onToDateTouch(this.approver, view, event);
        }
    }
}
