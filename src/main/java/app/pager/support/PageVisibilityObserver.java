package app.pager.support;

import androidx.lifecycle.A_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.w_2;

public final class PageVisibilityObserver implements w_2 {
    public final PageSelectionTracker tracker;

    public PageVisibilityObserver(PageSelectionTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Every event re-checks with false, so nothing happens when the current page is already the
     * selected one.
     */
    @Override
    public void onStateChanged(A_2 source, p_2 event) {
        tracker.updateVisibility(false);
    }
}
