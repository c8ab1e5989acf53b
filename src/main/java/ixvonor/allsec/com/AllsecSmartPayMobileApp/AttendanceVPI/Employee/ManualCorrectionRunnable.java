/*
 * Runs a deferred refresh for one of two screens: branch 0 calls refreshIfAttached on
 * ManualCorrection_RequestEmployee, and any other value calls reloadIfAttached on
 * RegularizationRequestEmployee. The owner must be an instance of the class its branch names, or
 * the cast throws.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

public final class ManualCorrectionRunnable implements java.lang.Runnable {
    public final int branch;
    public final androidx.fragment.app.Fragment owner;

    public ManualCorrectionRunnable(androidx.fragment.app.Fragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                ManualCorrection_RequestEmployee.refreshIfAttached((ManualCorrection_RequestEmployee) this.owner);
                return;
            default:
                RegularizationRequestEmployee.reloadIfAttached((RegularizationRequestEmployee) this.owner);
                return;
        }
    }
}
