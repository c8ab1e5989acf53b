/*
 * Binds a ConstraintLayout root to a TabLayout, a ViewPager2 and a nested FabBinding, with bind as
 * its only factory. bind checks fab_layout, viewpager and tabs in that order, writing each ID to
 * id before its lookup, so the first null result leaves the chain and is named in a
 * NullPointerException. The caller supplies the root, which must already be a ConstraintLayout for
 * the final cast.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TabPagerFourthBinding {
    /**
     * The view given to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout root;
    /**
     * From R.id.tabs.
     */
    public final TabLayout tabs;
    /**
     * Built by FabBinding.bind from the view with R.id.fab_layout.
     */
    public final FabBinding include;

    /**
     * From R.id.viewpager.
     */
    public final ViewPager2 pager;

    /**
     * Argument order is include, root, pager, tabs, matching the call in bind.
     */
    public TabPagerFourthBinding(FabBinding fabBinding, ConstraintLayout constraintLayout, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.root = constraintLayout;
        this.tabs = tabLayout;
        this.include = fabBinding;
        this.pager = viewPager2;
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static TabPagerFourthBinding bind(@NonNull View rootView) {
        int id;
        // Control leaves this block only when a lookup returned null.
        missingId: {
            id = R.id.fab_layout;
            View fabLayout = ViewFinder.findChild(id, rootView);
            if (fabLayout != null) {
                // The nested binding is created before the viewpager and tabs lookups, so its
                // failure comes first.
                FabBinding include = FabBinding.bind(fabLayout);
                id = R.id.viewpager;
                ViewPager2 pager = ViewFinder.findChild(id, rootView);
                if (pager != null) {
                    id = R.id.tabs;
                    TabLayout tabs = ViewFinder.findChild(id, rootView);
                    if (tabs != null) {
                        return new TabPagerFourthBinding(include, (ConstraintLayout) rootView, pager, tabs);
                    }
                }
            }
            break missingId;
        }
        // id names the lookup that failed; if fab_layout is absent, id still holds its ID and
        // nothing else was looked up.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
