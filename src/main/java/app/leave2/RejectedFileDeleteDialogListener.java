/*
 * Dialog button listener for the rejected details screen. It closes the dialog and passes the
 * activity and file to the activity's static saveFileInBackground. All four branches make that
 * same call, so any mode gives the same behaviour.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationRejectedDetailsActivity;

import android.content.DialogInterface;

import java.io.File;

public final class RejectedFileDeleteDialogListener
        implements DialogInterface.OnClickListener {

    public final ApproverCancellationRejectedDetailsActivity activity;
    /**
     * Handed unchanged to saveFileInBackground, which decides what happens to it.
     */
    public final File downloadFile;
    public final int mode;

    public RejectedFileDeleteDialogListener(
            ApproverCancellationRejectedDetailsActivity activity,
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
                ApproverCancellationRejectedDetailsActivity.saveFileInBackground(activity, downloadFile);
            } else if (mode==1){
                ApproverCancellationRejectedDetailsActivity.saveFileInBackground(activity, downloadFile);
            } else if (mode==2){

                ApproverCancellationRejectedDetailsActivity.saveFileInBackground(activity, downloadFile);
            }else {

                ApproverCancellationRejectedDetailsActivity.saveFileInBackground(activity, downloadFile);
            }

        } catch (Exception e) {
            // Exceptions from dismissing the dialog or starting the save are printed and dropped,
            // so they do not leave this click handler.
            e.printStackTrace();
        }
    }
}
