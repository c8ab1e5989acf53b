/*
 * Binds the image_toolbar layout, whose LinearLayout root holds two icon views and a Toolbar.
 * inflate creates the tree and hands its root to bind, which fetches the three children by ID in
 * one loop and casts each to its field type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Two androidx icon views beside an appcompat Toolbar, the type setSupportActionBar accepts
 * (layout image_toolbar).
 */
public final class ImageToolbarBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final Toolbar toolbar;

    public ImageToolbarBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. It must be non-null when attachToParent
     * is true, because addView is called on it directly.
     */
    @NonNull
    public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    @NonNull
    public static ImageToolbarBinding bind(@NonNull View root) {
        // Each ID's index here is the index its view gets in views, and the constructor call below
        // reads views by those same indices: 0 and 1 as AppCompatImageView, 2 as Toolbar.
        // Reordering this array without the casts would throw a ClassCastException.
        int[] ids = {R.id.left_icon, R.id.right_icon, R.id.toolbar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            // The loop stops at the first null, so later IDs are not looked up. For example, a
            // missing right_icon throws before toolbar is tried.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ImageToolbarBinding((LinearLayout) root, (AppCompatImageView) views[0], (AppCompatImageView) views[1],
                (Toolbar) views[2]);
    }
}
