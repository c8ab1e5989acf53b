package binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Has the same shape as TabPagerBinding2: layout, tabs, pager and a DateRequestCallback, all
 * final.
 */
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
     * tabContent is taken first even though it is declared third. The other types differ, so a
     * swap fails to compile.
     */
    public TabPagerAltBinding(@NonNull DateRequestCallback tabContent, @NonNull ConstraintLayout contentLayout,
            @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.tabContent = tabContent;
        this.viewPager = viewPager;
    }

}
