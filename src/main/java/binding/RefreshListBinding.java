package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding {

    public final LinearLayout root;

    public final TextView label;

    public final RecyclerView recycler;

    public final SwipeRefreshLayout refresh;

    /**
     * Stores the root, label, recycler and refresh layout as given; none of them is checked for
     * null.
     */
    public RefreshListBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = linearLayout;
        this.label = textView;
        this.recycler = recyclerView;
        this.refresh = swipeRefreshLayout;
    }
}
