package reimbursement;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the view references for each journey item, avoiding repeated findViewById() calls.
 */
public final class JourneyViewHolder {
    /**
     * Filled once when a row is inflated; a recycled row gets the same holder back from its view
     * tag.
     */
    public TextView label;
    public ImageView editIcon;
    public ImageView checkIcon;
    public ImageView deleteIcon;
}
