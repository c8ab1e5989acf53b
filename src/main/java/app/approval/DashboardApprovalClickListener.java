package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;

import android.view.View;

/**
 * Index 0 is the search button, which opens the search dialog. Every other index goes to the
 * dialog's go button, which reopens the dashboard with the filters.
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
        // Any index other than 0 falls into the go button branch, so a new target needs its
        // own case.
        switch (this.index) {
            case 0:
                RegularizationDashboardApproval.onSearchButtonClick(this.approval, view);
                return;
            default:
                RegularizationDashboardApproval.onSearchClick(this.approval, view);
                return;
        }
    }
}
