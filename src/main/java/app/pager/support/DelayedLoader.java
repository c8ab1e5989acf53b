package app.pager.support;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Base of the tab pagers: ViewPager2's fragment adapter, which creates each page's fragment when
 * the page is first shown.
 */
public abstract class DelayedLoader extends FragmentStateAdapter {
    /**
     * The manager the page fragments live in, the pages' fragments by item id and the page
     * callbacks, as PageSelectionTracker reads them.
     */
    public final FragmentManager fragmentManager;
    public final LongSparseArray<Object> fragments = new LongSparseArray<>();
    public final TypedItemList typedItems = new TypedItemList(0);

    public DelayedLoader(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
    }
}
