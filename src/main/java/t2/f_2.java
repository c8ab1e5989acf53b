package t2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * ViewPager2's FragmentStateAdapter under the short name its pager adapters use: c makes the
 * fragment of a page; the adapter keeps and restores the pages' state.
 */
public abstract class f_2 extends FragmentStateAdapter {
    public f_2(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public abstract Fragment c(int position);

    @Override
    public Fragment createFragment(int position) {
        return c(position);
    }
}
