/*
 * Handles the Open button of the attachment-saved dialog by dismissing it and passing the saved
 * file to ReimbursementIndividualActvity.startFileUpload. The activity is read from the owning
 * AttachmentResponseHandler when the button is clicked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.content.DialogInterface;

import java.io.File;

public final class OpenAttachmentClickListener implements DialogInterface.OnClickListener {
    public final File file;
    public final int mode;
    /**
     * Kept only for owner.activity, the activity handed to startFileUpload.
     */
    public final AttachmentResponseHandler owner;

    public OpenAttachmentClickListener(AttachmentResponseHandler attachmentResponseHandler, File file, int i) {
        this.mode = i;
        this.owner = attachmentResponseHandler;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Modes 0 and 1 behave the same; an exception from dismissing or from startFileUpload is
        // only printed, so the click cannot crash the app.
        switch (this.mode) {
            case 0:
                try {
                    dialogInterface.dismiss();
                    ReimbursementIndividualActvity.startFileUpload(this.owner.activity, this.file);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    dialogInterface.dismiss();
                    ReimbursementIndividualActvity.startFileUpload(this.owner.activity, this.file);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
