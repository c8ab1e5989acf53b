/*
 * Dispatches the approver dashboard's search clicks. Index 0 calls showSearchAlert, 1 calls
 * onSearchConfirmClick and any other value calls onSearchCancelClick, each on the stored
 * dashboard.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import android.view.View;

// Routes a click to the handler of NDRequest_DashBoardApprover selected by index.
public final class DashBoardApproverClickListener implements View.OnClickListener {
    public final int index;
    public final NDRequest_DashBoardApprover dashBoard;

    public DashBoardApproverClickListener(NDRequest_DashBoardApprover dashBoard, int index) {
        this.index = index;
        this.dashBoard = dashBoard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        NDRequest_DashBoardApprover nDRequest_DashBoardApprover = this.dashBoard;
        switch (i) {
            case 0:
                nDRequest_DashBoardApprover.showSearchAlert();
                return;
            case 1:
                // The confirm and cancel handlers are static and receive the clicked view along
                // with the dashboard, while showSearchAlert takes neither.
                NDRequest_DashBoardApprover.onSearchConfirmClick(nDRequest_DashBoardApprover, view);
                return;
            default:
                NDRequest_DashBoardApprover.onSearchCancelClick(nDRequest_DashBoardApprover, view);
                return;
        }
    }
}
