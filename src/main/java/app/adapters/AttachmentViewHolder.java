/*
 * Caches the four child views of an attachment row so getView skips repeated lookups.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class AttachmentViewHolder {
    public TextView nameView;
    public TextView sizeView;
    public ImageView previewButton;
    public ImageView deleteButton;
}
