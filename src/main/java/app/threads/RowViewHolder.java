/*
 * Caches one list row's label and three image views, set by the code that builds the row.
 */
package app.threads;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class RowViewHolder {
    public AppCompatImageView editIcon;
    public AppCompatImageView deleteIcon;
    public TextView label;
   public AppCompatImageView icon;
}
