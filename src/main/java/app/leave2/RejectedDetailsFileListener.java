/*
 * Dialog button listener for the rejected-request details screen that opens an attached file. All
 * four switch branches are the same: each dismisses the dialog, then calls startFileViewTask with
 * the activity and the stored file. Any exception from either step is printed and not rethrown.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_RejectedDetailsActvity;

import android.content.DialogInterface;

import java.io.File;

public final class RejectedDetailsFileListener implements DialogInterface.OnClickListener {
    public final File file;
    public final Approver_RejectedDetailsActvity activity;
    /**
     * Switched on, but every case does the same work, so any value gives identical behaviour.
     */
    public final int action;

    public RejectedDetailsFileListener(Approver_RejectedDetailsActvity activity, File file, int action) {
        this.action = action;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                try {
                    // If dismiss throws, startFileViewTask is never called. The exception is only
                    // printed, and the handler returns normally.
                    dialogInterface.dismiss();
                    Approver_RejectedDetailsActvity.startFileViewTask(this.activity, this.file);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            case 1:
                try {
                    dialogInterface.dismiss();
                    Approver_RejectedDetailsActvity.startFileViewTask(this.activity, this.file);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
                return;
            case 2:
                try {
                    dialogInterface.dismiss();
                    Approver_RejectedDetailsActvity.startFileViewTask(this.activity, this.file);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
                return;
            default:
                try {
                    dialogInterface.dismiss();
                    Approver_RejectedDetailsActvity.startFileViewTask(this.activity, this.file);
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
                return;
        }
    }
}
