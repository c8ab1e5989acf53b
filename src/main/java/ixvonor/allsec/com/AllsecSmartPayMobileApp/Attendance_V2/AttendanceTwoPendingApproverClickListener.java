/*
 * Routes view clicks to one of four static handlers of AttendanceTwoPendingApprover, so a single
 * listener class can serve several buttons.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.View;

public final class AttendanceTwoPendingApproverClickListener implements View.OnClickListener {
    public final int type;
    public final AttendanceTwoPendingApprover approver;

    public AttendanceTwoPendingApproverClickListener(AttendanceTwoPendingApprover approver, int type) {
        this.type = type;
        this.approver = approver;
    }

    /**
     * Type 0 calls onExportExcelClicked, 1 onCancelSelectionClicked and 2 onSubmitClicked. Any
     * other value runs onExportClicked. Each handler gets the approver and the clicked view.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AttendanceTwoPendingApprover.onExportExcelClicked(approver, view);
                return;
            case 1:
                AttendanceTwoPendingApprover.onCancelSelectionClicked(approver, view);
                return;
            case 2:
                AttendanceTwoPendingApprover.onSubmitClicked(approver, view);
                return;
            default:
                AttendanceTwoPendingApprover.onExportClicked(approver, view);
        }
    }
}
