/*
 * Sends clicks on the employee search screen to its navigation handler or its done handler, chosen
 * by the variant given at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.view.View;

public final class EmployeeSearchClickListener implements View.OnClickListener {
    // selects which screen handler this instance forwards to
    public final int variant;
    public final PlannedOvertimeRequest_Employee_SearchActivity activity;

    public EmployeeSearchClickListener(PlannedOvertimeRequest_Employee_SearchActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variant 0 runs handleNavigationClick, and any other value runs handleDoneClick.
        switch (this.variant) {
            case 0:
                PlannedOvertimeRequest_Employee_SearchActivity.handleNavigationClick(this.activity, view);
                break;
            default:
                PlannedOvertimeRequest_Employee_SearchActivity.handleDoneClick(this.activity, view);
                break;
        }
    }
}
