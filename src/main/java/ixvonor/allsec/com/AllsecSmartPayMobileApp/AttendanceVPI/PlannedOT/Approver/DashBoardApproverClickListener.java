/*
 * One click listener class serves three buttons of the approver dashboard search panel. id picks
 * the static handler on PlannedOT_DashBoardApprover, and the clicked view is passed through
 * unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import android.view.View;

public final class DashBoardApproverClickListener implements View.OnClickListener {
    public final PlannedOT_DashBoardApprover approver;
    public final int id;

    public DashBoardApproverClickListener(PlannedOT_DashBoardApprover plannedOT_DashBoardApprover, int i) {
        this.id = i;
        this.approver = plannedOT_DashBoardApprover;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        PlannedOT_DashBoardApprover plannedOT_DashBoardApprover = this.approver;
        switch (i) {
            case 0:
                PlannedOT_DashBoardApprover.onSearchClick(plannedOT_DashBoardApprover, view);
                break;
            case 1:
                PlannedOT_DashBoardApprover.onSearchApplyClick(plannedOT_DashBoardApprover, view);
                break;
            // Any id other than 0 and 1 resets, not only 2.
            default:
                PlannedOT_DashBoardApprover.onSearchResetClick(plannedOT_DashBoardApprover, view);
                break;
        }
    }
}
