package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;

import android.view.View;

/**
 * Index 0 is the export dialog's submit, 1 leaves selection mode, 2 submits the selected rows
 * from the approve bar, and any other index opens the export dialog.
 */
public final class PendingApproverClickListener implements View.OnClickListener {
    public final int index;
    public final RegularizationPendingApprover approver;

    public PendingApproverClickListener(RegularizationPendingApprover approver, int index) {
        this.index = index;
        this.approver = approver;
    }

    @Override
    public final void onClick(View view) {
        // An unlisted index falls through to export.
        switch (this.index) {
            case 0:
                RegularizationPendingApprover.onEmployeeSearchClick(this.approver, view);
                return;
            case 1:
                RegularizationPendingApprover.onEmployeeSearchCloseClick(this.approver, view);
                return;
            case 2:
                RegularizationPendingApprover.onApproveBarClick(this.approver, view);
                return;
            default:
                RegularizationPendingApprover.onExportClick(this.approver, view);
                return;
        }
    }
}
