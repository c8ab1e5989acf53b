/*
 * Caches a claim row's view and its date, type, amount and status labels.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

public final class ClaimViewHolder {
    public View rowView;
    public TextView dateView;
    public TextView typeView;
    public TextView amountView;
    public TextView statusView;
}
