/*
 * Caches the name, id and add/remove icon views of one employee list row for reuse.
 */
package form;

import android.widget.ImageView;
import android.widget.TextView;

public final class EmployeeViewHolder {
    public TextView nameView;
    public TextView idView;
    public ImageView addIcon;
    public ImageView removeIcon;
}
