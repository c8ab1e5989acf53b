/*
 * Routes a click to one of three static handlers on OBRequest_DashBoardApprover, passing the
 * dashboard and the clicked view; the index is fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import android.view.View;

// Click handler for the approver dashboard; the index selects which screen action runs.
public final class ApproverDashBoardClickListener implements View.OnClickListener {
    public final int index;
    public final OBRequest_DashBoardApprover approver;

    public ApproverDashBoardClickListener(OBRequest_DashBoardApprover approver, int index) {
        this.index = index;
        this.approver = approver;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        OBRequest_DashBoardApprover approver2 = this.approver;
        // Index 0 runs the search button action and 1 confirms the search; every other value,
        // negative ones included, falls through to reset.
        switch (index) {
            case 0:
                OBRequest_DashBoardApprover.onSearchButtonClick(approver2, view);
                return;
            case 1:
                OBRequest_DashBoardApprover.onSearchConfirm(approver2, view);
                return;
            default:
                OBRequest_DashBoardApprover.onResetClick(approver2, view);
                return;
        }
    }
}
