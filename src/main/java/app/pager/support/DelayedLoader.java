package app.pager.support;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Base of the tab pagers: ViewPager2's fragment adapter, which creates each page's fragment when
 * the page is first shown.
 */
public abstract class DelayedLoader extends FragmentStateAdapter {

    public DelayedLoader(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
