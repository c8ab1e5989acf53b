package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Told when the user pulls a list down to reload it.
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
