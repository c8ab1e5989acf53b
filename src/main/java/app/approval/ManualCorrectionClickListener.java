/*
 * Routes a click on a ManualCorrection_PendingApprover view to one of two static helpers, with the
 * variant fixed at construction.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;

import android.view.View;

public final class ManualCorrectionClickListener implements View.OnClickListener {
    public final int variant;
    public final ManualCorrection_PendingApprover approver;

    public ManualCorrectionClickListener(ManualCorrection_PendingApprover approver,int variant) {
        this.variant = variant;
        this.approver = approver;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 cancels the selection; 1 and every other value, negative ones included, submit.
        switch (variant) {
            case 0:
                ManualCorrection_PendingApprover.cancelSelection(approver, view);
                return;
            default:
                ManualCorrection_PendingApprover.onSubmitClicked(approver, view);
                return;
        }
    }
}
