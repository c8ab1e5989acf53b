package app.util;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.t0_2;

/**
 * Holds one row's LinearLayout. layout stays null until a caller assigns it.
 */
public final class ItemLayoutHolder extends t0_2 {
    public LinearLayout layout;

    public ItemLayoutHolder(View view) {
        super(view);
    }
}
