package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;

import android.view.View;

/**
 * Index 0 handles a child layout click. Every other index goes to the status filter handler.
 */
public final class DashboardApprovalClickListener implements View.OnClickListener {
    public final int index;
    public final RegularizationDashboardApproval approval;

    public DashboardApprovalClickListener(RegularizationDashboardApproval approval, int index) {
        this.index = index;
        this.approval = approval;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 falls into the status filter branch, so a new target needs its
        // own case.
        switch (this.index) {
            case 0:
                RegularizationDashboardApproval.onChildLayoutClick(this.approval, view);
                return;
            default:
                RegularizationDashboardApproval.onStatusFilterClick(this.approval, view);
                return;
        }
    }
}
