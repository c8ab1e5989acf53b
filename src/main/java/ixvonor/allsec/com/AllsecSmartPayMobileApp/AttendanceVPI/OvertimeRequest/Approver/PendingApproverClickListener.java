/*
 * A click listener for the pending-approval screen: index 0 calls onSearchButtonClick and any
 * other value calls resetSearchFields, each a static method of OvertimeRequest_PendingApprover
 * given the screen and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.view.View;

public final class PendingApproverClickListener implements View.OnClickListener {
    public final int index;
    public final OvertimeRequest_PendingApprover pendingApprover;

    public PendingApproverClickListener(OvertimeRequest_PendingApprover overtimeRequest_PendingApprover, int i) {
        this.index = i;
        this.pendingApprover = overtimeRequest_PendingApprover;
    }

    @Override
    public void onClick(View v) {
        switch (this.index) {
            case 0:
                OvertimeRequest_PendingApprover.onSearchButtonClick(this.pendingApprover, v);
                return;
            default:
                OvertimeRequest_PendingApprover.resetSearchFields(this.pendingApprover, v);
                return;
        }
    }
}
