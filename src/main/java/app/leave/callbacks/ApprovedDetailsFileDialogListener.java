/*
 * Closes a dialog and then asks the details activity class's static openFile method to open the
 * stored file for the stored activity. Branches 0, 1, 2 and default run identical steps, so the
 * action code passed at construction does not change the outcome.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeApproved_DetailsActivity;

import android.content.DialogInterface;

import java.io.File;

public final class ApprovedDetailsFileDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final EmployeeApproved_DetailsActivity activity;
    /**
     * Passed unchanged to openFile on every click.
     */
    public final File file;

    public ApprovedDetailsFileDialogListener(
            EmployeeApproved_DetailsActivity activity,
            File file,
            int action
    ) {
        this.action = action;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button index which is not read either.
        switch (action) {
            case 0:
                try {
                    // With dismiss first in the try, a failure there skips openFile. Exceptions
                    // from both calls are printed and not rethrown.
                    dialog.dismiss();
                    EmployeeApproved_DetailsActivity.openFile(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 1:
                try {
                    dialog.dismiss();
                    EmployeeApproved_DetailsActivity.openFile(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 2:
                try {
                    dialog.dismiss();
                    EmployeeApproved_DetailsActivity.openFile(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            default:
                try {
                    dialog.dismiss();
                    EmployeeApproved_DetailsActivity.openFile(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
