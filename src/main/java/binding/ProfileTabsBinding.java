package binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * viewPager is a ViewPager2, whose pages come from a RecyclerView.Adapter. fabs reaches the
 * floating buttons through its own binding.
 */
public final class ProfileTabsBinding {
    @NonNull
    public final FabBinding fabs;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    public ProfileTabsBinding(@NonNull FabBinding fabs,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.fabs = fabs;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
