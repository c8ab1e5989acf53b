/*
 * A plain holder: its public fields start null and are filled by the code that builds each row.
 */
package app.adapters3;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one expense row.
 */
public final class ItemViewHolder {
    public TextView primaryView;
    public TextView secondaryView;
    public TextView fromView;
    public TextView toView;
    public TextView detailView;
    public TextView remarkView;
    public TextView headerView;
    public ImageView actionIcon;
}
