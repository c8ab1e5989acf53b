/*
 * RecyclerView row holder with a LinearLayout field that the constructor leaves null for callers
 * to assign.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout layout;

    public ItemViewHolder(View view) {
        super(view);
    }
}
