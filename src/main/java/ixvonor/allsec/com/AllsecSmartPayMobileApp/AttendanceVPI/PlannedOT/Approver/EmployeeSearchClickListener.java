/*
 * Routes the two buttons of the employee search screen to static handlers on
 * PlannedOT_Employee_SearchActivity: id 0 goes back, and any other id finishes the selection.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import android.view.View;

public final class EmployeeSearchClickListener implements View.OnClickListener {
    public final PlannedOT_Employee_SearchActivity activity;
    public final int id;

    public EmployeeSearchClickListener(PlannedOT_Employee_SearchActivity plannedOT_Employee_SearchActivity, int i) {
        this.id = i;
        this.activity = plannedOT_Employee_SearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        PlannedOT_Employee_SearchActivity plannedOT_Employee_SearchActivity = this.activity;
        switch (i) {
            case 0:
                PlannedOT_Employee_SearchActivity.onBackClick(plannedOT_Employee_SearchActivity, view);
                break;
            // Every id other than 0 lands here, so a new button needs its own case.
            default:
                PlannedOT_Employee_SearchActivity.onDoneClick(plannedOT_Employee_SearchActivity, view);
                break;
        }
    }
}
