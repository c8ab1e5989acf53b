/*
 * Turns RecyclerView adapter notifications into one of two reactions, chosen at construction. One
 * re-runs page visibility on a PageSelectionTracker; the other rebuilds tabs by cycling a
 * TabLayoutMediator through detach and attach. Every overridden callback switches on kind, so the
 * constructor used fixes the behaviour for the object's whole life. Moves fall through to the base
 * class's empty onItemRangeMoved and reach neither target.
 */
package app.pager.support;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Sends every data-set change to one target: kind 0 goes to the tracker, and kind 1 detaches and
 * re-attaches the mediator, which rebuilds its tabs.
 * Positions, counts and payloads are ignored.
 */
public final class DataSetChangeForwarder extends RecyclerView.AdapterDataObserver {

    /**
     * Held as Object and cast on each call; the cast matches kind only because each constructor
     * sets both fields together.
     */
    public final Object target;

    /**
     * 0 means a tracker and 1 a mediator; the switches send every non-zero value to the mediator
     * branch.
     */
    public final int kind;

    public DataSetChangeForwarder(PageSelectionTracker target) {
        this.kind = 0;
        this.target = target;
    }

    public DataSetChangeForwarder(TabLayoutMediator target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public void onChanged() {
        // Passing true makes updateVisibility run even when the current page id equals the last
        // selected one, so a data change still reapplies fragment lifecycles.
        switch (kind) {
            case 0 -> {
                PageSelectionTracker obj = (PageSelectionTracker) target;
                obj.updateVisibility(true);
            }
            default -> {
                TabLayoutMediator obj = (TabLayoutMediator) target;
                // Detach comes before attach because the Material library's attach throws
                // IllegalStateException on a mediator that is already attached.
                obj.detach();
                obj.attach();
            }
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch (kind) {
            case 0 ->
                onChanged();
            default -> {
                TabLayoutMediator obj = (TabLayoutMediator) target;
                obj.detach();
                obj.attach();
            }
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        switch (kind) {
            case 0 ->                 onChanged();
            default -> {

                TabLayoutMediator obj = (TabLayoutMediator) target;
                obj.detach();
                obj.attach();
            }
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        switch (kind) {
            case 0 ->                 onChanged();
            default -> {

                TabLayoutMediator obj = (TabLayoutMediator) target;
                obj.detach();
                obj.attach();
            }
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (kind) {
            case 0 ->
                onChanged();
            default -> {
                TabLayoutMediator obj = (TabLayoutMediator) target;
                obj.detach();
                obj.attach();
            }
        }
    }
}
