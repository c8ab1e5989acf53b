/*
 * Dialog button listener that dismisses the dialog and then passes the stored activity and file to
 * EmployeePending_Cancellation_DetailsActivity.startDownloadThread. The action code selects among
 * four branches that run identical code, so every code behaves the same.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_Cancellation_DetailsActivity;

import android.content.DialogInterface;

import java.io.File;

public final class PendingCancellationFileDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final EmployeePending_Cancellation_DetailsActivity activity;

    /**
     * Fixed at construction and passed unchanged to startDownloadThread, so one listener serves
     * one file.
     */
    public final File file;


    public PendingCancellationFileDialogListener(EmployeePending_Cancellation_DetailsActivity activity,File file, int action) {
        this.action=action;
        this.activity=activity;
        this.file=file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (this.action) {

            case 0:
                // Dismiss runs first, so the dialog closes even if startDownloadThread throws; the
                // exception is printed and swallowed, and the user sees no message.
                try {
                    dialog.dismiss();
                    EmployeePending_Cancellation_DetailsActivity.startDownloadThread(this.activity,this.file);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 1:
                try {
                    dialog.dismiss();
                    EmployeePending_Cancellation_DetailsActivity.startDownloadThread(this.activity,this.file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    dialog.dismiss();
                    EmployeePending_Cancellation_DetailsActivity.startDownloadThread(this.activity,this.file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    dialog.dismiss();
                    EmployeePending_Cancellation_DetailsActivity.startDownloadThread(this.activity,this.file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;



        }
    }
}
