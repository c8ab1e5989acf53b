/*
 * One click listener serves three buttons of OvertimeRequest_DashBoardApprover. Index 0 calls
 * openSearchResults, 1 calls onSearchButtonClick, and any other value calls resetSearchFields,
 * each a static method given the screen and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.view.View;

public final class DashBoardApproverClickListener implements View.OnClickListener {
    public final int index;
    public final OvertimeRequest_DashBoardApprover dashBoardApprover;

    public DashBoardApproverClickListener(OvertimeRequest_DashBoardApprover dashBoardApprover, int i) {
        this.dashBoardApprover = dashBoardApprover;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0:
                OvertimeRequest_DashBoardApprover.openSearchResults(this.dashBoardApprover, view);
                return;
            case 1:
                OvertimeRequest_DashBoardApprover.onSearchButtonClick(this.dashBoardApprover, view);
                return;
            default:
                OvertimeRequest_DashBoardApprover.resetSearchFields(this.dashBoardApprover, view);
                return;
        }
    }
}
