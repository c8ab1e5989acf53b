/*
 * Ties the toolbar_pager layout to typed fields. inflate builds it, attaches it to parent only on
 * request and calls bind. bind looks up tab_layout, toolbar and pager in that order. The first
 * missing view ends the bind with a NullPointerException naming it; otherwise the root and the
 * three views are stored.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The toolbar, tab strip and pager of layout toolbar_pager.
 */
public final class ToolbarPagerBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The flag is accepted but not kept.
     */
    public ToolbarPagerBinding(@NonNull ConstraintLayout contentLayout, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager, int flag) {
        // toolbar is assigned before tabLayout though it follows it in the parameters; each field
        // is set once, so the order does not matter.
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return contentLayout;
    }

    @NonNull
    public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent supplies only the LayoutParams, since attachToRoot is false. addView
        // attaches, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ToolbarPagerBinding bind(@NonNull View rootView) {
        int id;
        // id records each ID just before its lookup. With tab_layout present but toolbar absent,
        // the message names R.id.toolbar and pager is never looked up.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewFinder.findChild(id, rootView);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChild(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 viewPager = ViewFinder.findChild(id, rootView);
            if (viewPager == null) {
                break missingId;
            }
            // Passes 0 for the flag. Arguments go root, tabs, toolbar, pager, unlike the field
            // order, and the cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ToolbarPagerBinding((ConstraintLayout) rootView, tabLayout, toolbar, viewPager, 0);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
