package binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab screen that holds a nested FabBinding instead of the buttons themselves.
 */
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
        // Assignment order differs from field order; each field is set once, so the order has no
        // effect.
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.fabs = fabs;
        this.viewPager = viewPager;
    }
}
