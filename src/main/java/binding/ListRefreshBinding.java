/*
 * Holds a LinearLayout root, the TextView emptyLabel, a RecyclerView and a SwipeRefreshLayout. The
 * constructor only stores these references. There is no inflate or bind, so the caller must find
 * each view and pass it in, and nothing here checks them for null.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListRefreshBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView emptyLabel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public ListRefreshBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView emptyLabel,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootLayout = rootLayout;
        this.emptyLabel = emptyLabel;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
