/*
 * RecyclerView row holder; container is never assigned here, so it stays null until a caller sets
 * it.
 */
package app.actions;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;

    public ItemViewHolder(View itemView) {
       super(itemView);
    }
}
