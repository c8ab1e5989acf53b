package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {

    public final TabLayout tabs;

    /**
     * Arguments arrive as include, root, pager, tabs, not in field order; the ConstraintLayout
     * becomes root.
     */
    public TabPagerBinding(FabBinding fabBinding, ConstraintLayout constraintLayout, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.root = constraintLayout;
        this.tabs = tabLayout;
        this.include = fabBinding;
        this.pager = viewPager2;
    }

    public final ConstraintLayout root;
    public final FabBinding include;
    public final ViewPager2 pager;
}
