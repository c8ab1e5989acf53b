/*
 * Routes the two buttons of the pending-approver screen to static handlers on
 * PlannedOT_PendingApprover: id 0 cancels the selection, and any other id submits the selected
 * items.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import android.view.View;

public final class PendingApproverClickListener implements View.OnClickListener {
    public final PlannedOT_PendingApprover approver;
    public final int id;

    public PendingApproverClickListener(PlannedOT_PendingApprover plannedOT_PendingApprover, int i) {
        this.id = i;
        this.approver = plannedOT_PendingApprover;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        PlannedOT_PendingApprover plannedOT_PendingApprover = this.approver;
        switch (i) {
            case 0:
                PlannedOT_PendingApprover.onCancelSelection(plannedOT_PendingApprover, view);
                break;
            // Any id other than 0 submits, so an unknown id does not fall through to cancel.
            default:
                PlannedOT_PendingApprover.onMultipleSubmitClick(plannedOT_PendingApprover, view);
                break;
        }
    }
}
