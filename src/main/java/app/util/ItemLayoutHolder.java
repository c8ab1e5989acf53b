/*
 * RecyclerView holder whose LinearLayout field stays null until code outside the constructor
 * assigns it.
 */
package app.util;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLayoutHolder extends RecyclerView.ViewHolder {
    public LinearLayout layout;

    public ItemLayoutHolder(View view) {
        super(view);
    }
}
