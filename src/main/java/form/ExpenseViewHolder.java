/*
 * Caches the place, date, time and purpose views of one expense list row so each is looked up
 * once.
 */
package form;

import android.widget.ImageView;
import android.widget.TextView;

public final class ExpenseViewHolder {
    public TextView fromPlaceView;
    public TextView toPlaceView;
    public TextView dateRangeView;
    public TextView timeRangeView;
    public ImageView purposeView;
}
