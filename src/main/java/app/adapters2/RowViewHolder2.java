/*
 * Holds one attendance row's six views, which EntryAdapter keeps as the row's tag and refills each
 * bind.
 */
package app.adapters2;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class RowViewHolder2 {
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public TextView valueView;
    public CheckBox checkBox;
    public ImageView imageView;
}
