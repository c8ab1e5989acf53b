/*
 * Routes clicks on the dashboard approver screen to one of two static handlers, so a single class
 * can serve two views told apart by caseId.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.View;

public final class DashBoardApproverClickListener implements View.OnClickListener {
    public final int caseId;
    public final AttendanceTwoDashBoardApprover approver;

    public DashBoardApproverClickListener(AttendanceTwoDashBoardApprover approver, int caseId) {
        super();
        this.caseId = caseId;
        this.approver = approver;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches the primary handler; any other id, not just 1, goes to the secondary one.
        switch (caseId) {
            case 0:
                AttendanceTwoDashBoardApprover.onPrimaryClick(this.approver, view);
                break;
            default:
                AttendanceTwoDashBoardApprover.onSecondaryClick(this.approver, view);
                break;
        }
    }
}
