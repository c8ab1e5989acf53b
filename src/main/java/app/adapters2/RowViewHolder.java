/*
 * Plain holder for one row's four text views and one checkbox; it has no logic.
 */
package app.adapters2;

import android.widget.CheckBox;
import android.widget.TextView;

public final class RowViewHolder {
    public TextView statusView;
    public TextView dateView;
    public TextView nameView;
    public TextView detailView;
    public CheckBox selectBox;
}
