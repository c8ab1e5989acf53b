/*
 * Dialog button handler for an attachment on the pending leave request screen: it closes the
 * dialog and passes the activity and file to
 * ApproverPendingLeaveRequest_DetailsActivity.runFileViewTask. Each variant runs these same two
 * steps, so the variant value does not alter what happens.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverPendingLeaveRequest_DetailsActivity;

import android.content.DialogInterface;

import java.io.File;

public final class FileActionListener implements
        DialogInterface.OnClickListener {

    public final int variant;

    public final ApproverPendingLeaveRequest_DetailsActivity activity;
    /**
     * The file is passed unchanged to runFileViewTask when a button is pressed.
     */
    public final File file;

    public FileActionListener(final ApproverPendingLeaveRequest_DetailsActivity
            activity, final File file, final int variant) {
        this.variant = variant;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.variant) {
            case 0: {
                // Any exception from dismissing or starting the task is printed and swallowed, so
                // the click handler returns normally and the file task may simply not run.
                try {
                    dialog.dismiss();
                    ApproverPendingLeaveRequest_DetailsActivity.runFileViewTask(this.activity, this.file);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    dialog.dismiss();
                    ApproverPendingLeaveRequest_DetailsActivity.runFileViewTask(this.activity, this.file);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                try {
                    dialog.dismiss();
                    ApproverPendingLeaveRequest_DetailsActivity.runFileViewTask(this.activity, this.file);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Unknown variants behave exactly like 0 to 2.
            default: {
                try {
                    dialog.dismiss();
                    ApproverPendingLeaveRequest_DetailsActivity.runFileViewTask(this.activity, this.file);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
