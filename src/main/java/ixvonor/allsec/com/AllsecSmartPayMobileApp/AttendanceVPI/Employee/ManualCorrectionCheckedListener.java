/*
 * Forwards a checkbox's checked-state change to a select-all handler chosen by the branch set at
 * construction: 0 calls onCheckAllChanged of ManualCorrection_RequestEmployee, and any other value
 * calls onSelectAllChanged of RegularizationRequestEmployee. The owner is cast to the class of
 * that branch, so pairing an owner with the other branch throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.widget.CompoundButton;

public final class ManualCorrectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int branch;
    public final androidx.fragment.app.Fragment owner;

    public ManualCorrectionCheckedListener(androidx.fragment.app.Fragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.branch) {
            case 0:
                ManualCorrection_RequestEmployee.onCheckAllChanged((ManualCorrection_RequestEmployee) this.owner, compoundButton, z);
                return;
            default:
                RegularizationRequestEmployee.onSelectAllChanged((RegularizationRequestEmployee) this.owner, compoundButton, z);
                return;

        }
    }
}
