package app.adapters2;

import android.widget.CheckBox;
import android.widget.TextView;

/** The views of one approver attendance row of SelectableArrayAdapter, found once per row. */
public final class AttendanceRowHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView badgeView;
    public CheckBox checkBox;
}
