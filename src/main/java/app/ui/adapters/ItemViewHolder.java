/*
 * Holds a row's checkbox and five text views as public fields, which callers fill and read.
 */
package app.ui.adapters;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ItemViewHolder {
    public CheckBox checkBox;
    public TextView nameText;
    public TextView countryText;
    public TextView valueText;
    public TextView jobText;
    public TextView deptText;
}
