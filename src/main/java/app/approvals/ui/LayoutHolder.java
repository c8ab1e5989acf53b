/*
 * RecyclerView row holder whose only added field, itemLayout, stays null until other code assigns
 * it.
 */
package app.approvals.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemLayout;

    public LayoutHolder(View view) {
        super(view);
    }
}
