/*
 * Holds the same four views as MainTabsBinding: a ConstraintLayout root, a ViewPager2, a TabLayout
 * and a FabBinding. It has no inflate, bind or getRoot, so the constructing code must find each
 * view and pass it in.
 */
package binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class HomeTabsBinding {
    @NonNull
    public final FabBinding fabs;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    public HomeTabsBinding(@NonNull FabBinding fabs,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.fabs = fabs;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
