/*
 * Wraps a DrawerLayout inflated from R.layout.drawer together with a MainContentBinding built from
 * its child with ID content. inflate creates the view tree and hands its root to bind, which finds
 * the content child and passes the rest of the lookup to MainContentBinding.bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DrawerBinding {
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final MainContentBinding contentBinding;

    public DrawerBinding(@NonNull DrawerLayout drawerLayout,
            @NonNull MainContentBinding contentBinding) {
        this.drawerLayout = drawerLayout;
        this.contentBinding = contentBinding;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    public static DrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed with attach set to false so the inflater builds layout params suited to
     * parent but still returns the layout's own root, which bind needs. The view is then added by
     * hand, so parent must be non-null whenever attachToParent is true.
     */
    public static DrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrawerBinding bind(View root) {
        View content = ViewFinder.findChildViewById(R.id.content, root);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.content)));
        }
        return new DrawerBinding((DrawerLayout) root, MainContentBinding.bind(content));
    }
}
