package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerThirdBinding {

    public final ConstraintLayout root;
    public final TabLayout tabs;
    public final FabBinding include;
    public final ViewPager2 pager;

    /**
     * Takes include, root, pager, tabs in that order; the ConstraintLayout argument is stored as
     * root.
     */
    public TabPagerThirdBinding(FabBinding fabBinding, ConstraintLayout constraintLayout, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.root = constraintLayout;
        this.tabs = tabLayout;
        this.include = fabBinding;
        this.pager = viewPager2;
    }
}
