/*
 * Wraps the approver dashboard layout: inflate builds the view tree and passes it to bind, which
 * finds the tabs, the pager and the fab_layout include in that order. The include is turned into
 * its own DateRequestCallback binding before the outer binding is assembled. Any child that cannot
 * be found ends bind with a NullPointerException that names its ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of an approver's overtime dashboard: the status tabs, their pager and the included
 * new-request and search buttons.
 */
public final class DashboardApproverBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewpager;

    @NonNull
    public final DateRequestCallback fabLayout;

    public DashboardApproverBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager, @NonNull DateRequestCallback fabLayout) {
        this.root = root;
        this.tabs = tabs;
        this.viewpager = viewpager;
        this.fabLayout = fabLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DashboardApproverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Only a three-argument inflate exists here, so callers choose the parent and whether to
        // attach. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dashboard_approver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static DashboardApproverBinding bind(@NonNull View rootView) {
        // Lookups are nested so that each runs only if the one before succeeded. id always holds
        // the ID of the deepest lookup reached.
        int id;
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = ViewFinder.findChild(id, rootView);
            if (tabs != null) {
                id = R.id.viewpager;
                ViewPager2 viewpager = ViewFinder.findChild(id, rootView);
                if (viewpager != null) {
                    id = R.id.fab_layout;
                    View fabLayoutView = ViewFinder.findChild(id, rootView);
                    if (fabLayoutView != null) {
                        // Binding the include can itself throw if fab or search is missing inside
                        // it, and that message names the inner ID.
                        DateRequestCallback fabLayout = DateRequestCallback.bind(fabLayoutView);
                        return new DashboardApproverBinding((ConstraintLayout) rootView, tabs, viewpager, fabLayout);
                    }
                }
            }
            // Reached only when one of the three lookups returned null, and it skips the return.
            // If the viewpager is missing, for example, id is R.id.viewpager here.
            break missingId;
        }
        // Error path: turns the numeric ID into its resource name so the exception says which view
        // is missing.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
