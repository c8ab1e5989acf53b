/*
 * Dialog button listener that dismisses the dialog and passes the stored activity and file to
 * EmployeePending_DetailsActivity.saveFileInBackground. All four branches run the same calls,
 * including the default branch, which is written first but runs only when no case matches.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_DetailsActivity;

import android.content.DialogInterface;

import java.io.File;

public final class PendingDetailsFileDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final EmployeePending_DetailsActivity activity;

    public final File file;


    public PendingDetailsFileDialogListener(EmployeePending_DetailsActivity activity,File file, int action) {
        this.action=action;
        this.activity=activity;
        this.file=file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {

        switch (this.action) {

            // Writing default before the cases does not change matching: cases 0, 1 and 2 are
            // still matched first, and every branch ends with break, so none falls through.
            default:
                try {
                    dialog.dismiss();
                    EmployeePending_DetailsActivity.saveFileInBackground(this.activity,this.file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case 0:
                // An exception from saveFileInBackground is printed and dropped after the dialog
                // has already closed.
                try {
                    dialog.dismiss();
                   EmployeePending_DetailsActivity.saveFileInBackground(this.activity,this.file);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 1:
                try {
                    dialog.dismiss();
                    EmployeePending_DetailsActivity.saveFileInBackground(this.activity,this.file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    dialog.dismiss();
                    EmployeePending_DetailsActivity.saveFileInBackground(this.activity,this.file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;



        }

    }

}
