/*
 * Holds one checkbox row's views, kept as the view tag by CheckRowAdapter so recycled rows skip
 * the lookups.
 */
package app.trf.attachment;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class CheckRowHolder {
    public TextView label1;
    public TextView value1;
    public TextView label2;
    public TextView value2;
    public CheckBox checkBox;
    public ImageView thumbnail;
    public TextView iconView;
}
