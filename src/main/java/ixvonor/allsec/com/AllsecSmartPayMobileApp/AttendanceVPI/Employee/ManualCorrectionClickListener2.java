/*
 * Turns clicks on a ManualCorrection_RequestEmployee screen into one of two actions, with the
 * branch fixed at construction choosing which: 0 calls disableMultiSelect, and any other value
 * calls showConfirmationDialog. Each call receives the screen and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.View;

public final class ManualCorrectionClickListener2 implements View.OnClickListener {
    public final int branch;
    public final ManualCorrection_RequestEmployee screen;

    public ManualCorrectionClickListener2(ManualCorrection_RequestEmployee screen, int branch) {
        this.branch = branch;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                ManualCorrection_RequestEmployee.disableMultiSelect(this.screen, view);
                return;
            default:
                ManualCorrection_RequestEmployee.showConfirmationDialog(this.screen, view);
                return;

        }
    }
}
