package claims;

import android.widget.ImageView;
import android.widget.TextView;

// Cache of the two child views inside one row: a text line and an image.
public final class RowHolder {
    /**
     * Both fields start as null until code that fills the row assigns them.
     */
    public TextView  label;
    public ImageView icon;
}
