/*
 * RecyclerView holder wrapping an item view; its public layout field stays null until assigned.
 */
package confirmation.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ConfirmationViewHolder extends RecyclerView.ViewHolder {

    public ConfirmationViewHolder(View view) {
        super(view);
    }

    public LinearLayout layout;
}
