/*
 * Holds the label and icon text views of a LabelListAdapter type 0 row.
 */
package app.trf.attachment;

import android.widget.TextView;

public final class TwoTextHolder {
    public TextView label;
    public TextView iconView;
}
