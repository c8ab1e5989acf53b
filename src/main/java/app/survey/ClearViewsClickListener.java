/*
 * On click, empties two text views and hides a layout and an image view. The variant is stored,
 * but every case runs the same branch, so any value behaves alike.
 */
package app.survey;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * This class is an implementation of the View.OnClickListener interface.
 */
public final class ClearViewsClickListener implements View.OnClickListener {

    /**
     * Cases 0, 1 and default share one branch, so any value here gives the same result.
     */
    public final int variant;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout layout;
    public final AppCompatImageView imageView;

    public ClearViewsClickListener(TextView textView, TextView textView2, LinearLayout linearLayout, AppCompatImageView appCompatImageView, int i) {
        this.variant = i;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.layout = linearLayout;
        this.imageView = appCompatImageView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
            case 1:
            default:
                this.titleView.setText("");
                this.subtitleView.setText("");
                // GONE takes the views out of layout as well as hiding them, so the views around
                // them close the gap.
                this.layout.setVisibility(View.GONE);
                this.imageView.setVisibility(View.GONE);
                return;
        }
    }

}
