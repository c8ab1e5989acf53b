package app.travel;

import android.widget.TextView;

/**
 * The views of one travel request row.
 */
public final class ViewHolder {
    public TextView employeeView;
    public TextView typeView;
    public TextView dateView;
    public TextView taskTypeView;
    public TextView placeView;
}
