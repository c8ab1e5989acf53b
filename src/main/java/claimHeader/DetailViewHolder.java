package claimHeader;

import android.widget.TextView;

/**
 * The views of one travel-desk request row.
 */
public final class DetailViewHolder {
    public TextView employeeView;
    public TextView typeView;
    public TextView reasonView;
    public TextView dateView;
    public TextView placeView;
    public TextView claimView;
}
