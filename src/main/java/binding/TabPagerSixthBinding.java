package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerSixthBinding {

    public final ConstraintLayout root;

    public final TabLayout tabs;

    public final FabBinding include;

    public final ViewPager2 pager;

    /**
     * Argument order is include, root, pager, tabs; the ConstraintLayout argument is kept as the
     * root field.
     */
    public TabPagerSixthBinding(FabBinding fabBinding, ConstraintLayout constraintLayout, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.root = constraintLayout;
        this.tabs = tabLayout;
        this.include = fabBinding;
        this.pager = viewPager2;
    }
}
