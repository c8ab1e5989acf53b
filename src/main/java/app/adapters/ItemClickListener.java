/*
 * Handles a tap on one attachment row. Kind 0 asks for delete confirmation in a cancelable dialog.
 * Any other kind stores the row's id and extension on the adapter and passes them, with the file
 * name, to claimInfo.onDependentSelected. The row is read from owner.items by index at tap time,
 * so the array must still hold that position.
 */
package app.adapters;

import app.attachment.DialogActionListener;
import app.attachment.DialogClickListener;

import android.app.AlertDialog;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int index;         // row position of the attachment
    public final AttachmentAdapter owner;
    public ItemClickListener(AttachmentAdapter owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                savedAttachmentList.AttachmentItem item = owner.items[index];
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
                builder.setCancelable(true);
                builder.setMessage("Are you sure want to Delete ?");
                builder.setInverseBackgroundForced(true);
                // Ok gets this listener and the item read before the dialog opened; Cancel gets
                // only this listener.
                builder.setPositiveButton("Ok", new DialogActionListener(2, this, item));
                builder.setNegativeButton("Cancel", new DialogClickListener(2, this));
                builder.create().show();
                break;
            default:
                savedAttachmentList.AttachmentItem item2 = owner.items[index];
                owner.fileId = item2.id;
                int fileDotInd = item2.fileName.lastIndexOf(46);
                if (fileDotInd != -1)
                    item2.fileName.substring(0, fileDotInd);
                // The extension is whatever follows the last occurrence of the searched character,
                // or empty when that character is absent.
                owner.fileExtension = fileDotInd == -1 ? "" : item2.fileName.substring(fileDotInd + 1);
                owner.claimInfo.onDependentSelected(owner.fileExtension, owner.fileId, item2.fileName);
                break;
        }
    }
}
