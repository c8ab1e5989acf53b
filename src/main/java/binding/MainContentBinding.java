/*
 * Wraps the main_content layout, whose root is a ConstraintLayout, together with its quickLinks
 * floating action button. Only bind is offered, so the view tree must already exist when it is
 * called.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The drawer's main screen (layout main_content), reached from DrawerBinding.
 */
public final class MainContentBinding {

    public final ConstraintLayout rootView;

    public final FloatingActionButton quickLinks;

    public MainContentBinding(ConstraintLayout rootView, FloatingActionButton quickLinks) {
        this.rootView = rootView;
        this.quickLinks = quickLinks;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainContentBinding bind(View root) {
        // A null result means the layout lacks quickLinks; the exception then carries that ID's
        // resource name.
        FloatingActionButton quickLinks = (FloatingActionButton) ViewFinder.findChildViewById(R.id.quickLinks, root);
        if (quickLinks == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.quickLinks)));
        }
        // root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new MainContentBinding((ConstraintLayout) root, quickLinks);
    }
}
