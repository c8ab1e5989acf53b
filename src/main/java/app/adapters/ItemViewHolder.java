/*
 * Holds the three TextViews of a mode 0 RowAdapter row, kept in the row's tag.
 */
package app.adapters;

import android.widget.TextView;

public final class ItemViewHolder {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
}
