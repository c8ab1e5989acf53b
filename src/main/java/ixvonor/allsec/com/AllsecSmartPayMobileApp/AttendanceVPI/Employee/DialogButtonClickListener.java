/*
 * Routes a dialog button click to one of four static handlers, passing the stored appcompat dialog
 * and the clicked view. Modes 0 and 1 go to the manual correction screens, 2 goes to
 * RegularizationNewRequestSearch, and any other mode goes to RegularizationRequestEmployee.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds the dialog, not an activity, despite its name.
     */
    public final androidx.appcompat.app.AlertDialog activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ManualCorrection_NewRequestSearch.dismissPopup(this.activity, view);
                return;
            case 1:
                ManualCorrection_RequestEmployee.dismissAlert(this.activity, view);
                return;
            case 2:
                RegularizationNewRequestSearch.onDialogDismissClick(this.activity, view);
                return;
            default:
                RegularizationRequestEmployee.dismissAlertDialog(this.activity, view);
                return;
        }
    }

    public DialogButtonClickListener(androidx.appcompat.app.AlertDialog activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
