/*
 * Binds tab_pager_dashboard to a TabLayout, a ViewPager2 and a nested FabBinding under a
 * ConstraintLayout root. inflate inflates against the parent, adds the root to it when
 * attachToParent is true, then calls bind. bind checks fab_layout, viewpager and tabs in order,
 * writing each ID to id first, so the first null result leaves the chain and its ID is named in a
 * NullPointerException.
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

public final class TabPagerThirdBinding {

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
     * Arguments come as include, root, pager, tabs, matching the call in bind.
     */
    public TabPagerThirdBinding(FabBinding fabBinding, ConstraintLayout constraintLayout, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.root = constraintLayout;
        this.tabs = tabLayout;
        this.include = fabBinding;
        this.pager = viewPager2;
    }

    /**
     * A null parent works only with attachToParent false, since addView is called on parent
     * otherwise.
     */
    @NonNull
    public static TabPagerThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the inflated root, not the parent.
        View root = inflater.inflate(R.layout.tab_pager_dashboard, parent, false);
        if (attachToParent) {
            // Added before bind, so a bind failure leaves the view in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static TabPagerThirdBinding bind(@NonNull View rootView) {
        int id;
        // Reaching the end of this block means one of the three lookups returned null.
        missingId: {
            id = R.id.fab_layout;
            View fabLayout = ViewFinder.findChild(id, rootView);
            if (fabLayout != null) {
                // FabBinding.bind runs before the pager and tabs lookups, so its exceptions come
                // first.
                FabBinding include = FabBinding.bind(fabLayout);
                id = R.id.viewpager;
                ViewPager2 pager = ViewFinder.findChild(id, rootView);
                if (pager != null) {
                    id = R.id.tabs;
                    TabLayout tabs = ViewFinder.findChild(id, rootView);
                    if (tabs != null) {
                        return new TabPagerThirdBinding(include, (ConstraintLayout) rootView, pager, tabs);
                    }
                }
            }
            break missingId;
        }
        // id is the ID of the lookup that returned null; a missing tabs view is reported as
        // R.id.tabs after both earlier steps passed.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
