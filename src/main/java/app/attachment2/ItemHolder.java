/*
 * Holds one ColorRowAdapter row's views, kept as the row's tag so reuse skips findViewById.
 */
package app.attachment2;

import android.view.View;
import android.widget.TextView;

public final class ItemHolder {

    public TextView badge;
    public TextView title;
    public TextView amount;
    public TextView status;
    public TextView value;
    public TextView date;
    public View indicator;

}
