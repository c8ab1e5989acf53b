/*
 * Caches a summary row's color view and its date, type, title and description labels.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

public final class SummaryViewHolder {
    public View colorView;
    public TextView dateView;
    public TextView typeView;
    public TextView titleView;
    public TextView descriptionView;
}
