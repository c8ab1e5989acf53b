/*
 * Binds the tab_pager_dashboard layout: a ConstraintLayout root holding a fab container, a
 * ViewPager2 and a TabLayout. inflate creates the tree and hands it to bind, which finds the fab
 * container and wraps it with FabBinding.bind before it finds the pager and the tab strip. Any
 * missing view ends in a NullPointerException naming its ID.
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

public final class MainTabsBinding {
    @NonNull
    public final FabBinding fabs;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    public MainTabsBinding(@NonNull FabBinding fabs,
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

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. It must be non-null when attachToParent
     * is true, because addView is called on it directly.
     */
    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_pager_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static MainTabsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fab_layout;
            View fabLayout = ViewFinder.findChild(id, rootView);
            if (fabLayout == null) {
                break missingId;
            }
            // FabBinding.bind runs before viewpager and tabs are looked up. A fab_layout without
            // fab1 or fab2 therefore throws from FabBinding, naming that button, and the pager and
            // tabs are never checked.
            FabBinding fabs = FabBinding.bind(fabLayout);

            id = R.id.viewpager;
            ViewPager2 viewPager = ViewFinder.findChild(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabLayout = ViewFinder.findChild(id, rootView);
            if (tabLayout == null) {
                break missingId;
            }
            // The root is cast only after all three lookups pass, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new MainTabsBinding(fabs, (ConstraintLayout) rootView, viewPager, tabLayout);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
