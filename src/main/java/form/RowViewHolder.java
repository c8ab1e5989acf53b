/*
 * Caches the seven child views of one form row so getView can rebind them without looking them up
 * again.
 */
package form;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class RowViewHolder {
    public TextView primaryText;
    public TextView secondaryText;
    public TextView tertiaryText;
    public EditText firstEdit;
    public EditText secondEdit;
    public EditText thirdEdit;
    public ImageView icon;
}
