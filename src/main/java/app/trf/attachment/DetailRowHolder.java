/*
 * Holds one StatusListAdapter row's views: its text views, its divider and the three row
 * containers rowA, rowB and rowC.
 */
package app.trf.attachment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DetailRowHolder {
    public TextView titleView;
    public TextView dateView;
    public TextView countView;
    public TextView statusView;
    public TextView nameView;
    public TextView iconView;
    public View divider;
    public LinearLayout rowA;
    public LinearLayout rowB;
    public LinearLayout rowC;
}
