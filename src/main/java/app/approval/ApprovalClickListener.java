/*
 * Sends a click to one of three static handlers on ManualCorrection_DashboardApproval, chosen by
 * the integer given at construction, so one listener class can serve several buttons on the same
 * screen.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_DashboardApproval;

import android.view.View;

public final class ApprovalClickListener implements View.OnClickListener {
    /**
     * 0 calls onFilterButtonClick, 1 calls onSearchAlertClick, and any other value calls
     * onResetSearchClick.
     */
    public final /* synthetic */ int classId;

    public final /* synthetic */ ManualCorrection_DashboardApproval screen;

    public /* synthetic */ ApprovalClickListener(ManualCorrection_DashboardApproval manualCorrection_DashboardApproval, int classId) {
        this.classId = classId;
        this.screen = manualCorrection_DashboardApproval;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        ManualCorrection_DashboardApproval manualCorrection_DashboardApproval = this.screen;
        switch (classId) {
            case 0:
                ManualCorrection_DashboardApproval.onFilterButtonClick(manualCorrection_DashboardApproval, view);
                return;
            case 1:
                ManualCorrection_DashboardApproval.onSearchAlertClick(manualCorrection_DashboardApproval, view);
                return;
            // Every value other than 0 or 1 lands here, so an unexpected id resets the search
            // instead of failing.
            default:
                ManualCorrection_DashboardApproval.onResetSearchClick(manualCorrection_DashboardApproval, view);
                return;
        }
    }
}
