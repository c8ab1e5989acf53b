/*
 * Routes a click on the approver dashboard's search views to one of three static handlers on
 * PlannedOvertimeRequest_DashBoardApprover, passing along the screen and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.view.View;

public final class DashBoardApproverClickListener implements View.OnClickListener {
    // selects which screen handler this instance forwards to
    public final int variant;
    public final PlannedOvertimeRequest_DashBoardApprover approver;

    public DashBoardApproverClickListener(PlannedOvertimeRequest_DashBoardApprover approver, int variant) {
        this.variant = variant;
        this.approver = approver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variant 0 runs onSearchApplyClick, 1 runs onSearchResetClick, and any other value runs
        // onSearchClick.
        switch (this.variant) {
            case 0:
                PlannedOvertimeRequest_DashBoardApprover.onSearchApplyClick(this.approver, view);
                return;
            case 1:
                PlannedOvertimeRequest_DashBoardApprover.onSearchResetClick(this.approver, view);
                return;
            default:
                PlannedOvertimeRequest_DashBoardApprover.onSearchClick(this.approver, view);
                return;
        }
    }
}
