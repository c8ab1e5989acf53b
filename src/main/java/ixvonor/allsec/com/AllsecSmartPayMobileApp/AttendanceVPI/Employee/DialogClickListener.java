/*
 * Routes a dialog button click to one of two screens' confirmMultipleSubmit handlers, chosen by
 * the branch fixed at construction: 0 sends it to ManualCorrection_RequestEmployee, and any other
 * value sends it to RegularizationRequestEmployee. The owner fragment is cast to the class its
 * branch names, so pairing an owner with the other branch throws ClassCastException on click.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int branch;
    public final androidx.fragment.app.Fragment owner;

    public DialogClickListener(androidx.fragment.app.Fragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.branch) {
            case 0:
                ManualCorrection_RequestEmployee.confirmMultipleSubmit((ManualCorrection_RequestEmployee) this.owner, dialogInterface, i);
                return;
            default:
                RegularizationRequestEmployee.confirmMultipleSubmit((RegularizationRequestEmployee) this.owner, dialogInterface, i);
                return;

        }
    }
}
