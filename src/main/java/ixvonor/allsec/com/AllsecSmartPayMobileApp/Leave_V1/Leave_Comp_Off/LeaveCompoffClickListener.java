/*
 * Routes clicks on the compoff approver's views to one of three static handlers on
 * Leave_Compoff_DashBoardApprover. The handler is chosen by the action code fixed at construction
 * and is passed the approver and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import android.view.View;

public final class LeaveCompoffClickListener implements View.OnClickListener {

    public final int action;
    public final Leave_Compoff_DashBoardApprover approver;

    public LeaveCompoffClickListener(Leave_Compoff_DashBoardApprover approver, int action) {
        this.action = action;
        this.approver = approver;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Leave_Compoff_DashBoardApprover approver = this.approver;
        // Action 0 goes to the filter handler and 1 to search confirm; any other value, not only
        // 2, falls through to the reset handler.
        switch (action) {
            case 0:
                Leave_Compoff_DashBoardApprover.onFilterButtonClick(approver, view);
                return;
            case 1:
                Leave_Compoff_DashBoardApprover.onSearchConfirmClick(approver, view);
                return;
            default:
                Leave_Compoff_DashBoardApprover.onResetSearchClick(approver, view);
                return;
        }
    }
}
