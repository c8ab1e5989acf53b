/*
 * Caches one card row's views in the row's tag, so recycled rows skip findViewById lookups.
 */
package app.adapters;

import android.widget.CheckBox;
import android.widget.TextView;

public final class RowHolder
{
    public TextView nameText;
    public TextView codeText;
    public TextView dateText;
    public CheckBox checkBox;
    public TextView statusBar;
    public TextView amountText;
}
