/*
 * Holds a list row's three text views and its selection checkbox.
 */
package app.adapters2;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ViewHolder {
    public TextView nameView;
    public TextView dateView;
    public TextView statusView;
    public CheckBox selectBox;
}
