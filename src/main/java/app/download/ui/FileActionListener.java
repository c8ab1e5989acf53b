/*
 * Click handler bound to one row of a FileListAdapter that looks up the row's attachment and
 * forwards its filename to the adapter's click listener, either to delete the saved copy or to
 * download it. The mode and position are fixed at construction, while the item is read from the
 * adapter's list only when the click happens.
 */
package app.download.ui;

import android.view.View;

import app.ers.model.ErsMlFileAttachmentModel;
import kotlin.jvm.internal.Intrinsics;

public final class FileActionListener implements View.OnClickListener {
    // 0 deletes the saved file, any other value downloads it
    public final int mode;
    public final FileListAdapter owner;
    public final int position;

    public FileActionListener(FileListAdapter fileListAdapter, int position, int mode) {
        this.mode = mode;
        this.owner = fileListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj;
        String str;
        switch (this.mode) {
            case 0: {
                FileListAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                // A position outside the current list throws IndexOutOfBoundsException, and the
                // element must be an ErsMlFileAttachmentModel for the cast to succeed.
                obj = adapter.items.get(this.position);
                str = ((ErsMlFileAttachmentModel) obj).filename;
                adapter.clickListener.deleteSavedFile(str);
                return;
            }
            default: {
                FileListAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                obj = adapter.items.get(this.position);
                str = ((ErsMlFileAttachmentModel) obj).filename;

                adapter.clickListener.downloadFile(str);
                return;
            }
        }
    }
}
