/*
 * RecyclerView view holder with a LinearLayout container slot that the constructor leaves unset.
 */
package ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public LayoutHolder(View view) {
        super(view);
    }
}
