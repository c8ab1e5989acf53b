/*
 * Binds a ConstraintLayout root that holds a fabs frame, a ViewPager2 and a TabLayout. There is no
 * inflate here, so callers pass an already inflated view to bind, which returns the binding or
 * throws naming the first missing ID.
 */
package binding;

import android.view.View;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class SettingsTabsBinding {
    @NonNull
    public final FabBinding fabs;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    public SettingsTabsBinding(@NonNull FabBinding fabs,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.fabs = fabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** Binds settings_tabs: the tab strip, the pager and the search button's frame. */
    @NonNull
    public static SettingsTabsBinding bind(@NonNull View rootView) {
        // id starts at R.id.fabs and is advanced before each later lookup, so the throw at the end
        // names the first view that came back null.
        int id = R.id.fabs;
        View fabs = ViewFinder.findChild(id, rootView);
        if (fabs != null) {
            id = R.id.viewpager;
            ViewPager2 viewPager = ViewFinder.findChild(id, rootView);
            if (viewPager != null) {
                id = R.id.tabs;
                TabLayout tabLayout = ViewFinder.findChild(id, rootView);
                if (tabLayout != null) {
                    // FabBinding.bind runs only after the pager and the tab strip are found. A
                    // missing pager is therefore reported before a missing fab1 or fab2, and those
                    // two come from FabBinding's own exception.
                    return new SettingsTabsBinding(FabBinding.bind(fabs), (ConstraintLayout) rootView, viewPager, tabLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
