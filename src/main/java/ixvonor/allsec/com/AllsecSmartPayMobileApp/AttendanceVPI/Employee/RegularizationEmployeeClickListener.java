/*
 * Routes a click on the RegularizationRequestEmployee screen: mode 0 goes to hideSelectionMode,
 * and any other mode goes to showSubmitConfirm, each with the screen and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.View;

public final class RegularizationEmployeeClickListener implements View.OnClickListener {
    public final int mode;
    public final RegularizationRequestEmployee request;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RegularizationRequestEmployee.hideSelectionMode(this.request, view);
                return;
            default:
                RegularizationRequestEmployee.showSubmitConfirm(this.request, view);
                return;
        }
    }

    /**
     * Mode is not checked, so any value other than 0 leads to showSubmitConfirm.
     */
    public RegularizationEmployeeClickListener(RegularizationRequestEmployee regularizationRequestEmployee, int i) {
        this.mode = i;
        this.request = regularizationRequestEmployee;
    }
}
