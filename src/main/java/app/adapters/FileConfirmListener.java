/*
 * Dialog button listener that closes the dialog and then opens the bound file through the static
 * AttachmentAdapter.openFile, using the adapter given at construction; every kind takes this same
 * path.
 */
package app.adapters;

import android.content.DialogInterface;

import java.io.File;

public final class FileConfirmListener
implements DialogInterface.OnClickListener
{
    public final int kind;
    public final File file;
    public final AttachmentAdapter owner;
    public FileConfirmListener(AttachmentAdapter owner, File file, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (this.kind)
        {
            case 0:
            {
                try
                {
                    // Dismiss runs first, so the dialog closes even when opening fails; any
                    // exception is printed and swallowed, and the tap then does nothing further.
                    dialog.dismiss();
                    AttachmentAdapter.openFile(this.owner, this.file);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                return;
            }
            default:
            {
                try
                {
                    dialog.dismiss();
                    AttachmentAdapter.openFile(this.owner, this.file);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                return;
            }
        }
    }
}
