/*
 * Dialog button listener for the approved-cancellation details screen that opens an attached file.
 * Every branch of the action switch does the same two steps. It dismisses the dialog, then passes
 * the activity and the stored file to openFileInBackground. Any exception is printed and
 * swallowed.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationApprovedDetailsActivity;

import android.content.DialogInterface;

import java.io.File;

public final class CancellationApprovedFileListener implements DialogInterface.OnClickListener {
    public final File file;
    public final ApproverCancellationApprovedDetailsActivity activity;
    /**
     * Stored and switched on, but cases 0, 1, 2 and default are identical, so the value does not
     * change the outcome.
     */
    public final int action;

    public CancellationApprovedFileListener(ApproverCancellationApprovedDetailsActivity activity, File file, int action) {
        this.action = action;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                try {
                    // Dismiss runs first, so if it throws, the file is not opened. Any exception
                    // from either call is caught here and only printed, so the click handler never
                    // throws.
                    dialogInterface.dismiss();
                    ApproverCancellationApprovedDetailsActivity.openFileInBackground(this.activity, this.file);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            case 1:
                try {
                    dialogInterface.dismiss();
                    ApproverCancellationApprovedDetailsActivity.openFileInBackground(this.activity, this.file);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
                return;
            case 2:
                try {
                    dialogInterface.dismiss();
                    ApproverCancellationApprovedDetailsActivity.openFileInBackground(this.activity, this.file);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
                return;
            default:
                try {
                    dialogInterface.dismiss();
                    ApproverCancellationApprovedDetailsActivity.openFileInBackground(this.activity, this.file);
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
                return;
        }
    }
}
