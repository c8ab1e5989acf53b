/*
 * Routes a button click to one of two static dismiss handlers, passing the stored dialog and the
 * clicked view: mode 0 goes to ManualCorrection_NewRequestSearch, and any other mode goes to
 * ManualCorrection_RequestEmployee.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.app.AlertDialog;
import android.view.View;

public final class AlertDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ManualCorrection_NewRequestSearch.dismissAlert(this.dialog, view);
                return;
            default:
                ManualCorrection_RequestEmployee.dismissPopup(this.dialog, view);
                return;
        }
    }

    public AlertDialogClickListener(AlertDialog alertDialog, int i) {
        this.mode = i;
        this.dialog = alertDialog;
    }
}
