/*
 * Plain holder with public slots for the two text views and the image view of one file row.
 */
package app.download.ui;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class DownloadViewHolder {
    public TextView nameText;
    public TextView sizeText;
    public AppCompatImageView iconView;
}
