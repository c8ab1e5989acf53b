/*
 * Ties a ConstraintLayout root to a nested binding built from the tab_content view, a ViewPager2
 * and a TabLayout. bind looks up the three children in order and throws naming the first missing
 * one. getRoot, getViewpager and getTabs return the stored references.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TabPagerCompactBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final DateRequestCallback tabContent;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerCompactBinding(@NonNull DateRequestCallback tabContent,
            @NonNull ConstraintLayout contentLayout, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.tabContent = tabContent;
        this.viewPager = viewPager;
    }

    /**
     * The view bind received as rootView, cast to ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return contentLayout;
    }

    /**
     * The same object as the viewPager field.
     */
    @NonNull
    public ViewPager2 getViewpager() {
        return viewPager;
    }

    /**
     * The same object as the tabLayout field.
     */
    @NonNull
    public TabLayout getTabs() {
        return tabLayout;
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static TabPagerCompactBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tab_content;
            View tabContentView = ViewFinder.findChild(id, rootView);
            if (tabContentView != null) {
                // The nested binding is built from tab_content before viewpager and tabs are
                // checked, and it is discarded if a later lookup fails.
                DateRequestCallback tabContent = DateRequestCallback.bind(tabContentView);
                id = R.id.viewpager;
                ViewPager2 viewpager = ViewFinder.findChild(id, rootView);
                if (viewpager != null) {
                    id = R.id.tabs;
                    TabLayout tabs = ViewFinder.findChild(id, rootView);
                    if (tabs != null) {
                        // rootView must be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        return new TabPagerCompactBinding(tabContent, (ConstraintLayout) rootView, viewpager, tabs);
                    }
                }
            }
            // Reached only after a failed lookup; id names the absent view, e.g. R.id.tabs when
            // only the tab strip is missing.
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
