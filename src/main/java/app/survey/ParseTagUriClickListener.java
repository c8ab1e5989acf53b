/*
 * On click, parses the image view's tag as a Uri. Every variant runs the same step.
 */
package app.survey;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * This class is an implementation of the View.OnClickListener interface.
 */
public final class ParseTagUriClickListener implements View.OnClickListener {

    public final int variant;
    public final AppCompatImageView imageView;

    public ParseTagUriClickListener(AppCompatImageView appCompatImageView, int i) {
        this.variant = i;
        this.imageView = appCompatImageView;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
            case 1:
            default:
                // The tag must be non-null, or toString throws. The parsed Uri is not stored.
                Uri.parse(imageView.getTag().toString());
                return;
        }
    }
}
