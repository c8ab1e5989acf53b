package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.content.DialogInterface;

import java.io.File;

/**
 * Dialog button handler that closes the dialog and opens the file through the activity reached
 * via the holder. Both mode branches do the same thing.
 */
public final class DeleteFileOnClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AttachmentSaveResponseHandler holder;
    public final File file;

    public DeleteFileOnClickListener(AttachmentSaveResponseHandler f, File file, int mode) {
        this.mode = mode;
        this.holder = f;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // The dialog closes before the file opens. Any exception from either step is
                // printed and swallowed, so the click never propagates a failure.
                try {
                    dialog.dismiss();
                    ReimbursementAllowanceDynamicActivity.uploadFile(holder.activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    dialog.dismiss();
                    ReimbursementAllowanceDynamicActivity.uploadFile(holder.activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
