/*
 * Forwards every lifecycle event of its owner to updateVisibility(false), which reapplies fragment
 * lifecycles only when the pager's current page differs from the last one selected.
 */
package app.pager.support;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class PageVisibilityObserver implements LifecycleEventObserver {
    public final PageSelectionTracker tracker;

    public PageVisibilityObserver(PageSelectionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        tracker.updateVisibility(false);
    }
}
