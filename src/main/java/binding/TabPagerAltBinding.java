/*
 * Ties the tab_pager_dashboard_search layout to a nested binding built from the fab_layout view, a
 * ViewPager2 and a TabLayout. inflate attaches the root to parent only on request, then calls
 * bind. bind looks up the children in order and throws naming the first that is missing.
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

public final class TabPagerAltBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final DateRequestCallback tabContent;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The nested binding comes first in the parameter list; the root ConstraintLayout is stored as
     * contentLayout.
     */
    public TabPagerAltBinding(@NonNull DateRequestCallback tabContent, @NonNull ConstraintLayout contentLayout,
            @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.tabContent = tabContent;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. addView below attaches only when attachToParent is true, and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_pager_dashboard_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static TabPagerAltBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fab_layout;
            View fabLayout = ViewFinder.findChild(id, rootView);
            if (fabLayout != null) {
                // DateRequestCallback.bind runs as soon as fab_layout is found, before viewpager
                // and tabs are looked up, so anything it throws surfaces before those checks.
                DateRequestCallback tabContent = DateRequestCallback.bind(fabLayout);
                id = R.id.viewpager;
                ViewPager2 viewPager = ViewFinder.findChild(id, rootView);
                if (viewPager != null) {
                    id = R.id.tabs;
                    TabLayout tabLayout = ViewFinder.findChild(id, rootView);
                    if (tabLayout != null) {
                        // rootView must be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        return new TabPagerAltBinding(tabContent, (ConstraintLayout) rootView, viewPager, tabLayout);
                    }
                }
            }
            // Reached only when one of the three lookups returned null; id then holds that
            // lookup's ID.
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
