/*
 * Routes a button click on the pending-approval screen to ExtendedHours_PendingApprover's static
 * approve or reject handler and passes it the approver and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import android.view.View;

public final class ApproverClickListener implements View.OnClickListener {
    /**
     * 0 routes the click to approve; any other value routes it to reject.
     */
    public final int type;
    public final ExtendedHours_PendingApprover approver;

    public ApproverClickListener(ExtendedHours_PendingApprover approver, int type) {
        this.type = type;
        this.approver = approver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ExtendedHours_PendingApprover approver = this.approver;
        switch (i) {
            case 0:
                ExtendedHours_PendingApprover.onApproveClick(approver, view);
                break;
            default:
                ExtendedHours_PendingApprover.onRejectClick(approver, view);
                break;
        }
    }
}
