package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerEighthBinding {

    public final ConstraintLayout root;

    public final TabLayout tabs;
    public final FabBinding include;
    public final ViewPager2 pager;

    /**
     * Expects include, root, pager, tabs in that order; the ConstraintLayout argument becomes the
     * root field.
     */
    public TabPagerEighthBinding(FabBinding fabBinding, ConstraintLayout constraintLayout, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.root = constraintLayout;
        this.tabs = tabLayout;
        this.include = fabBinding;
        this.pager = viewPager2;
    }
}
