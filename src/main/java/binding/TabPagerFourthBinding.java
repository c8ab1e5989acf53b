package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerFourthBinding {
    public final ConstraintLayout root;
    public final TabLayout tabs;
    public final FabBinding include;

    public final ViewPager2 pager;

    /**
     * Constructor order is include, root, pager, tabs; the ConstraintLayout argument is stored as
     * root.
     */
    public TabPagerFourthBinding(FabBinding fabBinding, ConstraintLayout constraintLayout, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.root = constraintLayout;
        this.tabs = tabLayout;
        this.include = fabBinding;
        this.pager = viewPager2;
    }
}
