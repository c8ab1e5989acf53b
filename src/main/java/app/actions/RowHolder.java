/*
 * Holds one row's status, label, hint and value text views and its check box.
 */
package app.actions;

import android.widget.CheckBox;
import android.widget.TextView;

public final class RowHolder {

    public TextView statusView;
    public TextView labelView;
    public TextView hintView;
    public TextView valueView;
    public CheckBox checkBox;

}
