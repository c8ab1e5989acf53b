/*
 * Forwards touches on the dashboard's from and to date fields to the matching
 * RegularizationDashboardApproval method, returning its result as onTouch's.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;

import android.view.MotionEvent;
import android.view.View;

public final class DashboardApprovalTouchListener implements View.OnTouchListener {
    public final int index;
    public final RegularizationDashboardApproval approval;

    public DashboardApprovalTouchListener(RegularizationDashboardApproval approval, int index) {
        this.index = index;
        this.approval = approval;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.index) {
            case 0:
                return this.approval.onFromDateTouch(view, event);
            // Every index other than 0, negatives included, is treated as the to date field.
            default:
                return this.approval.onToDateTouch(view, event);
        }
    }
}
