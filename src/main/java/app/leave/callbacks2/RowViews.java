/*
 * Plain holder for the text views and checkbox of one list row; it has no behaviour of its own.
 */
package app.leave.callbacks2;

import android.widget.CheckBox;
import android.widget.TextView;

public final class RowViews {
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView amountView;
    public CheckBox selectBox;
}
