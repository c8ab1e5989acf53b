/*
 * Closes a dialog and then passes the stored activity and file to the details activity class's
 * static openFile method. Branches 0, 1, 2 and default run identical steps, so the action code
 * given at construction does not change the outcome.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeRejected_DetailsActivity;

import android.content.DialogInterface;

import java.io.File;

public final class RejectedDetailsFileDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final EmployeeRejected_DetailsActivity activity;
    /**
     * Handed unchanged to openFile on each click.
     */
    public final File file;

    public RejectedDetailsFileDialogListener(
            EmployeeRejected_DetailsActivity activity,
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
                    // Since dismiss comes first in the try, a failure there skips openFile.
                    // Exceptions from both calls are printed and not rethrown.
                    dialog.dismiss();
                    EmployeeRejected_DetailsActivity.openFile(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    dialog.dismiss();
                    EmployeeRejected_DetailsActivity.openFile(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                try {
                    dialog.dismiss();
                    EmployeeRejected_DetailsActivity.openFile(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    dialog.dismiss();
                    EmployeeRejected_DetailsActivity.openFile(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
