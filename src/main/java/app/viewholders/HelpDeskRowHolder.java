package app.viewholders;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The views of one help desk query row.
 */
public final class HelpDeskRowHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView valueView;
    public CheckBox checkBox;
    public TextView detailView;
    public TextView countView;
}
