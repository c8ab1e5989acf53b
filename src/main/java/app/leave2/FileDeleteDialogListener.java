/*
 * Dialog button listener for the pending-cancellation details screen. It closes the dialog and
 * then hands the activity and the chosen file to the activity's static runAsync. Each mode,
 * including unlisted values, makes that same call, so the mode does not change the behaviour.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationPendingDetailsActivity;

import android.content.DialogInterface;

import java.io.File;

public final class FileDeleteDialogListener
        implements DialogInterface.OnClickListener {

    public final ApproverCancellationPendingDetailsActivity activity;
    /**
     * Passed unchanged to runAsync, which decides what is done with it.
     */
    public final File downloadFile;
    public final int mode;

    public FileDeleteDialogListener(
            ApproverCancellationPendingDetailsActivity activity,
            File downloadFile,
            int mode) {

        this.activity = activity;
        this.downloadFile = downloadFile;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        try {
            dialogInterface.dismiss();

            if (mode == 0) {
                ApproverCancellationPendingDetailsActivity.runAsync(activity, downloadFile);
            } else if (mode==1){
                ApproverCancellationPendingDetailsActivity.runAsync(activity, downloadFile);
            } else if (mode==2){

                ApproverCancellationPendingDetailsActivity.runAsync(activity, downloadFile);
            }else {

                ApproverCancellationPendingDetailsActivity.runAsync(activity, downloadFile);
            }

        } catch (Exception e) {
            // Any exception from dismissing the dialog or starting the work is printed and
            // swallowed, so it does not leave this click handler.
            e.printStackTrace();
        }
    }
}
