package app.util;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.t0_2;

/**
 * Same shape as ItemLayoutHolder, and layout is likewise null until assigned.
 */
public final class ItemLayoutHolderAlt extends t0_2 {
    public LinearLayout layout;

    public ItemLayoutHolderAlt(View view) {
        super(view);
    }
}
