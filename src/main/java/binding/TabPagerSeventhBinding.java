/*
 * Holds a TabLayout, a ViewPager2, a nested FabBinding and a ConstraintLayout root, all passed to
 * the constructor; there is no inflate or bind, so the views come from whoever calls the
 * constructor.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerSeventhBinding {

    public final ConstraintLayout root;

    public final TabLayout tabs;

    public final FabBinding include;

    public final ViewPager2 pager;

    public TabPagerSeventhBinding(FabBinding fabBinding, ConstraintLayout constraintLayout, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.root = constraintLayout;
        this.tabs = tabLayout;
        this.include = fabBinding;
        this.pager = viewPager2;
    }
}
