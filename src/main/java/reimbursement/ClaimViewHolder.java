/*
 * Caches one claim row's title view and its three icon views.
 */
package reimbursement;

import android.widget.ImageView;
import android.widget.TextView;

public final class ClaimViewHolder {

    public TextView titleView;
    public ImageView checkIcon, editIcon, deleteIcon;
}
