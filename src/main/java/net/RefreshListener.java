package net;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Reloads a list when the user pulls it down.
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
