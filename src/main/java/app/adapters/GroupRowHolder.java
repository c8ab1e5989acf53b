/*
 * Caches a grouped row's views, with an extra secondary label, so getView skips repeated
 * findViewById lookups.
 */
package app.adapters;

import android.widget.CheckBox;
import android.widget.TextView;

public final class GroupRowHolder
{
    public CheckBox checkBox;
    public TextView statusBar;
    public TextView nameText;
    public TextView codeText;
    public TextView dateText;
    public TextView secondaryLabel;
    public TextView amountText;

}
