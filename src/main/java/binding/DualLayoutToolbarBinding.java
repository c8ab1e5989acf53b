/*
 * Binds the dual_layout_toolbar layout: a LinearLayout root holding a Toolbar and a second
 * LinearLayout. inflate creates the tree and passes its root to bind, which finds both children by
 * ID or throws, naming the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DualLayoutToolbarBinding {
    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final Toolbar toolbar;

    public DualLayoutToolbarBinding(@NonNull LinearLayout topLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull Toolbar toolbar) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
    }

    /**
     * The layout (dual_layout_toolbar) is topLayout itself, holding the toolbar and bottomLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return topLayout;
    }

    public static DualLayoutToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. It must be non-null when attachToParent
     * is true, because addView is called on it directly.
     */
    public static DualLayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dual_layout_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DualLayoutToolbarBinding bind(View root) {
        // id always holds the ID of the lookup in progress, so the message below names the view
        // that failed. For example, if bottomLayout is found but toolbar is not, id is
        // R.id.toolbar when the throw runs.
        int id = R.id.bottomLayout;
        LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
        if (bottomLayout != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, root);
            if (toolbar != null) {
                return new DualLayoutToolbarBinding((LinearLayout) root, bottomLayout, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
