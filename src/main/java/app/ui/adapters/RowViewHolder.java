package app.ui.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain holder of one help-desk list row's views, kept in the row's tag; it has no logic.
 */
public final class RowViewHolder {
    public TextView nameText;
    public TextView valueText;
    public TextView jobText;
    public TextView deptText;
    public TextView countryText;
    public TextView labelText;
    public LinearLayout nameLayout;
    public LinearLayout valueLayout;
    public TextView initialsText;
}
