package binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Has the same shape as TabPagerBinding2: layout, tabs, pager and a DateRequestCallback, all
 * final.
 */
public final class TabPagerCompactBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final DateRequestCallback tabContent;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * tabContent is the first argument even though it is declared third. The argument types
     * differ, so a misordered call fails to compile.
     */
    public TabPagerCompactBinding(@NonNull DateRequestCallback tabContent,
            @NonNull ConstraintLayout contentLayout, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.tabContent = tabContent;
        this.viewPager = viewPager;
    }

}
