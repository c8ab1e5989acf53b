/*
 * Forwards a click on the pending approvals screen to an instance method of
 * OBRequest_PendingApprover, chosen by the index set at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import android.view.View;

// Click handler for the pending approvals screen; the index selects the action.
public final class PendingApproverClickListener implements View.OnClickListener {
    public final int index;
    public final OBRequest_PendingApprover approver;

    public PendingApproverClickListener(OBRequest_PendingApprover approver, int index) {
        this.index = index;
        this.approver = approver;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        OBRequest_PendingApprover approver2 = this.approver;
        // Index 0 cancels the current selection; any other index runs the multiple-submit action.
        switch (index) {
            case 0:
                approver2.onCancelSelection(view);
                return;
            default:
                approver2.onMultipleSubmitClick(view);
                return;
        }
    }
}
