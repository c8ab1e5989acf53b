/*
 * Holds two TextView references, a title and a value.
 */
package form;

import android.widget.TextView;

public final class LabelViewHolder {
    public TextView titleView;
    public TextView valueView;
}
