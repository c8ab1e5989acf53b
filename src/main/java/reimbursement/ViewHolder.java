/*
 * Caches one row's label and three icon views, stored on the row with setTag.
 */
package reimbursement;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    public TextView label;
    public ImageView primaryIcon;
    public ImageView secondaryIcon;
    public ImageView statusIcon;
}
