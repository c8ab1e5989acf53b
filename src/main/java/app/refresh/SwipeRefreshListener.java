/*
 * Reloads a list screen when the user pulls to refresh, by asking the target fragment to load its
 * pending list again.
 */
package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.leave2.PendingCancellationFragment;

/**
 * Pull-to-refresh of a list screen; kind 18 reloads the approver's pending cancellations.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public SwipeRefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Every kind falls to default, so target must be a PendingCancellationFragment or the cast
        // throws.
        switch (kind) {
            default:
                ((PendingCancellationFragment) target).loadPendingList();
        }
    }
}
