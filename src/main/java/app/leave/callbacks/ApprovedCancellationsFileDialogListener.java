/*
 * Closes a dialog and then hands the stored activity and file to the activity class's static
 * startBackgroundTask method. The activity, file and action code are fixed at construction. The
 * switch reads the action code, but branches 0, 1, 2 and default all run the same
 * dismiss-then-start steps.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeApproved_Cancellations_DetailsActivity;

import android.content.DialogInterface;

import java.io.File;

public final class ApprovedCancellationsFileDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final EmployeeApproved_Cancellations_DetailsActivity activity;
    /**
     * Stored as given and passed on with each click; no existence check happens here.
     */
    public final File file;

    public ApprovedCancellationsFileDialogListener(
            EmployeeApproved_Cancellations_DetailsActivity activity,
            File file,
            int action
    ) {
        this.action = action;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index which is not read, so any button wired to this listener acts alike.
        switch (action) {
            case 0:
                try {
                    // Dismiss runs first inside the try, so an exception from it skips
                    // startBackgroundTask. An exception from either call is printed and swallowed
                    // instead of leaving onClick.
                    dialog.dismiss();
                    EmployeeApproved_Cancellations_DetailsActivity
                            .startBackgroundTask(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 1:
                try {
                    dialog.dismiss();
                    EmployeeApproved_Cancellations_DetailsActivity
                            .startBackgroundTask(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 2:
                try {
                    dialog.dismiss();
                    EmployeeApproved_Cancellations_DetailsActivity
                            .startBackgroundTask(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            default:
                try {
                    dialog.dismiss();
                    EmployeeApproved_Cancellations_DetailsActivity
                            .startBackgroundTask(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
