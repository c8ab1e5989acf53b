package app.adapters2;

import android.widget.CheckBox;
import android.widget.TextView;

/** The views of one attendance row of CheckableListAdapter, looked up once per inflation. */
public final class ItemViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView statusView;
    public TextView valueView;
    public CheckBox checkBox;
}
