/*
 * RecyclerView holder that has a public LinearLayout field, which the constructor leaves null.
 */
package app.util;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLayoutHolderAlt extends RecyclerView.ViewHolder {
    public LinearLayout layout;

    public ItemLayoutHolderAlt(View view) {
        super(view);
    }
}
