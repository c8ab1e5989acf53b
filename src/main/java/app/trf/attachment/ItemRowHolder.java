/*
 * Holds one ColoredRowAdapter row's text views, divider and detail line, kept as the view's tag.
 */
package app.trf.attachment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemRowHolder {
    public TextView title;
    public TextView date;
    public TextView count;
    public TextView status;
    public TextView name;
    public View divider;
    public LinearLayout detailsRow;
}
