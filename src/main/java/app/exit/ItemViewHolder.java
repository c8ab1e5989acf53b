/*
 * Row holder whose containerLayout is assigned in StageListAdapter.onCreateViewHolder and filled
 * in onBindViewHolder.
 */
package app.exit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

// --- CLASS: ViewHolder ---
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout containerLayout;

    public ItemViewHolder(View view) {
        super(view);
    }
}
