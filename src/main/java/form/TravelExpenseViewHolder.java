package form;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder of a travel expense row's views, with no logic.
 */
public final class TravelExpenseViewHolder {
    public TextView fromPlaceView;
    public TextView toPlaceView;
    public TextView fromDateTimeView;
    public TextView toDateTimeView;
    public TextView purposeView;
    public TextView sectorIdView;
    public ImageView editFormIcon;
    public ImageView editFieldsIcon;
    public ImageView deleteIcon;
}
