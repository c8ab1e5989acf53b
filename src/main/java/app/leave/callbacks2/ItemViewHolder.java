/*
 * Holds one RecordAdapter card; container stays null until onCreateViewHolder assigns it after
 * construction.
 */
package app.leave.callbacks2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
