/*
 * Routes clicks on the employee search activity to its static handlers, passing the clicked view
 * along. Kind 0 goes to onBackButtonClick and any other kind to onDoneButtonClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import android.view.View;

public final class ExtendedHoursEmployeeSearchClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Any value other than 0, negative ones included, acts as the
     * done button.
     */
    public final int kind;
    public final ExtendedHours_Employee_SearchActivity activity;

    public ExtendedHoursEmployeeSearchClickListener(ExtendedHours_Employee_SearchActivity extendedHours_Employee_SearchActivity, int i) {
        this.kind = i;
        this.activity = extendedHours_Employee_SearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExtendedHours_Employee_SearchActivity.onBackButtonClick(this.activity, view);
                return;
            default:
                ExtendedHours_Employee_SearchActivity.onDoneButtonClick(this.activity, view);
                return;
        }
    }
}
