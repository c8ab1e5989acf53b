/*
 * Keeps the fragments of a ViewPager2 in step with the visible page. updateVisibility caps added
 * fragments other than the current one at STARTED, raises the current one to RESUMED, shows only
 * its menu and commits with commitNow. stateAdapter supplies the FragmentManager, the item count
 * and the fragments keyed by position, and viewPager must be set before the first call.
 * DataSetChangeForwarder calls it with true on adapter changes, and PageVisibilityObserver calls
 * it with false on lifecycle events.
 */
package app.pager.support;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PageSelectionTracker {
    public final DelayedLoader stateAdapter;
    public ViewPager2 viewPager;
    public DataSetChangeForwarder observer;
    public PageVisibilityObserver lifecycleObserver;
    public TabPageChangeListener pagerAdapter;
    /**
     * Starts as NO_ID (-1), which no position matches, so the first call that passes the guards
     * always proceeds.
     */
    public long selectedItemId = RecyclerView.NO_ID;

    public PageSelectionTracker(DelayedLoader stateAdapter) {
        this.stateAdapter = stateAdapter;
    }

    /**
     * Finds the pager that wraps the RecyclerView; any other parent, including null, throws
     * IllegalStateException.
     */
    public static ViewPager2 viewPagerOf(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    public final void updateVisibility(boolean setByScroller) {
        DelayedLoader adapter = stateAdapter;
        // Once state is saved, commitNow would throw, so the update is skipped until a later
        // event.
        if (adapter.fragmentManager.isStateSaved()) {
            return;
        }

        if (viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            // scrolling in progress
            return;
        }

        if (adapter.fragments.size() == 0 || adapter.getItemCount() == 0) {
            // no fragments or no items
            return;
        }

        int currentItem = viewPager.getCurrentItem();
        // Guards against a stale index; for example, with itemCount 3 a currentItem of 3 returns
        // here.
        if (currentItem >= adapter.getItemCount()) {
            return;
        }

        // The position doubles as the item id, so the fragments must be keyed by position.
        long currentItemId = currentItem;
        if (currentItemId == selectedItemId && !setByScroller) {
            return; // nothing to do
        }

        androidx.collection.LongSparseArray<Object> fragments = adapter.fragments;
        Fragment currentItemFragment = (Fragment) fragments.get(currentItemId, null);

        if (currentItemFragment == null || !currentItemFragment.isAdded()) {
            return; // fragment doesn't exist or isn't added
        }

        // Recorded before the transaction is built, so a later call for the same page returns
        // early unless setByScroller is true.
        selectedItemId = currentItemId;

        FragmentManager dm = adapter.fragmentManager;
        FragmentTransaction tx = dm.beginTransaction();

        Fragment toResume = null;
        List<List> sectionLists = new ArrayList<>();
        for (int ix = 0; ix < fragments.size(); ix++) {
            long itemId = fragments.keyAt(ix);
            Fragment fragment = (Fragment) fragments.valueAt(ix);
            if (fragment.isAdded()) {
                if (itemId != selectedItemId) {
                    tx.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                    List dispatched = new ArrayList<>();
                    Iterator iterator = adapter.typedItems.items.iterator();
                    if (iterator.hasNext()) {
                        ExtendedHoursUtils.requireNull(iterator.next());
                        throw null;
                    }
                    sectionLists.add(dispatched);
                } else {
                    toResume = fragment;
                }
                fragment.setMenuVisibility(itemId == selectedItemId);
            }
        }

        if (toResume != null) {
            tx.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
            List dispatched = new ArrayList<>();
            Iterator iterator = adapter.typedItems.items.iterator();
            if (iterator.hasNext()) {
                ExtendedHoursUtils.requireNull(iterator.next());
                throw null;
            }
            sectionLists.add(dispatched);
        }

        // Menu visibility was already applied in the loop; only the commit is skipped for an empty
        // transaction.
        if (tx.isEmpty()) {
            return; // no transactions
        }

        tx.commitNow();
        // The list for toResume was added last, so after the reverse it is dispatched first.
        Collections.reverse(sectionLists);
        for (List items : sectionLists) {
            TypedItemList.dispatchFirst(items);
        }
    }
}
