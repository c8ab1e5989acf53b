/*
 * Routes clicks on the pending approver screen to one of its two static handlers, chosen by the
 * variant given at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.view.View;

public final class PendingApproverClickListener implements View.OnClickListener {
    // selects which screen handler this instance forwards to
    public final int variant;
    public final PlannedOvertimeRequest_PendingApprover approver;

    public PendingApproverClickListener(PlannedOvertimeRequest_PendingApprover approver, int variant) {
        this.variant = variant;
        this.approver = approver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variant 0 runs onCancelSelection, and any other value runs showSubmitConfirmation.
        switch (this.variant) {
            case 0:
                PlannedOvertimeRequest_PendingApprover.onCancelSelection(this.approver, view);
                break;
            default:
                PlannedOvertimeRequest_PendingApprover.showSubmitConfirmation(this.approver, view);
                break;
        }
    }
}
