/*
 * Holds the single text view of a TypedListAdapter row.
 */
package app.trf.attachment;

import android.widget.TextView;

public final class TextHolder {
    public TextView text;
}
