/*
 * Dialog button listener that dismisses the dialog, then opens the given file through
 * AttachmentAdapter.openFile using the adapter held by the handler. An exception from either step
 * is caught and printed, so a failed open shows no message.
 */
package app.adapters;

import android.content.DialogInterface;

import java.io.File;

public final class OpenFileClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final AttachmentResponseHandler handler;

    public final File file;

    public OpenFileClickListener(AttachmentResponseHandler handler, File file, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            AttachmentAdapter.openFile(this.handler.adapter, this.file);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
