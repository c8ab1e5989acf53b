/*
 * Holds a ConstraintLayout, a ViewPager2, a TabLayout and a nested DateRequestCallback binding,
 * all supplied by the caller; the constructor only stores them.
 */
package binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final DateRequestCallback tabContent;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The nested binding is the first argument and the root the second, the same order the other
     * tab-pager bindings use.
     */
    public TabPagerBinding2(@NonNull DateRequestCallback tabContent, @NonNull ConstraintLayout contentLayout,
            @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.tabContent = tabContent;
        this.viewPager = viewPager;
    }

}
