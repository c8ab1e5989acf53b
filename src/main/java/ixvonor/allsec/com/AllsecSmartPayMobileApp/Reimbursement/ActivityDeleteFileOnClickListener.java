/*
 * Handles a dialog button click by dismissing the dialog and then passing the held activity and
 * file to the static ReimbursementAllowanceDynamicActivity.uploadFile. The mode set at
 * construction picks a switch branch, but both branches run the same two steps, so every mode
 * value behaves the same. An exception from either step is printed and swallowed, so the click
 * never throws.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.content.DialogInterface;

import java.io.File;

/**
 * Same close-then-open handler as DeleteFileOnClickListener, but it holds the activity directly
 * instead of reaching it through a response handler.
 */
public final class ActivityDeleteFileOnClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ReimbursementAllowanceDynamicActivity activity;
    public final File file;

    public ActivityDeleteFileOnClickListener(ReimbursementAllowanceDynamicActivity ctx, File file, int mode) {
        this.mode = mode;
        this.activity = ctx;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                try {
                    dialog.dismiss();
                    ReimbursementAllowanceDynamicActivity.uploadFile(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    dialog.dismiss();
                    ReimbursementAllowanceDynamicActivity.uploadFile(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
