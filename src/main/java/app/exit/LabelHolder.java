/*
 * Plain holder for a single label TextView, with no behavior.
 */
package app.exit;

import android.widget.TextView;

// --- CLASS: DataClass ---
public final class LabelHolder {

    public TextView labelText;
}
