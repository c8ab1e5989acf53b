package n4;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Links a TabLayout to a ViewPager2; a() attaches, handed on to Material's TabLayoutMediator.
 */
public final class n_2 {
    private final TabLayoutMediator mediator;

    public n_2(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    public final void a() {
        this.mediator.attach();
    }

    /** Rebuilds the tabs from the pager's adapter: Material's mediator does it on attach. */
    public final void b() {
        this.mediator.detach();
        this.mediator.attach();
    }
}
