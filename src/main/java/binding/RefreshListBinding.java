/*
 * Binds comp_off_list to a label, a RecyclerView and a SwipeRefreshLayout under a LinearLayout
 * root. inflate creates the tree against the parent, adds it to the parent when asked, then calls
 * bind. bind looks up three IDs in order and throws on the first one absent, before any cast.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class RefreshListBinding {

    /**
     * The view given to bind, cast to LinearLayout.
     */
    public final LinearLayout root;

    /**
     * From R.id.no_record_text_view (views[0]).
     */
    public final TextView label;

    /**
     * From R.id.recycler_view (views[1]).
     */
    public final RecyclerView recycler;

    /**
     * From R.id.swipe_refresh_layout (views[2]).
     */
    public final SwipeRefreshLayout refresh;

    public RefreshListBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = linearLayout;
        this.label = textView;
        this.recycler = recyclerView;
        this.refresh = swipeRefreshLayout;
    }

    /** The comp-off list page (layout comp_off_list). */
    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding by hand keeps the inflated root as the view
        // bound, where attaching through the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.comp_off_list, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the view stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    public static RefreshListBinding bind(View rootView) {
        // Position i is the index cast below: text view, recycler, swipe layout.
        int[] ids = {R.id.no_record_text_view, R.id.recycler_view, R.id.swipe_refresh_layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], rootView);
            // Stops at the first absent ID; if recycler_view is missing, views[0] is filled and
            // the message names recycler_view.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new RefreshListBinding((LinearLayout) rootView, (TextView) views[0], (RecyclerView) views[1],
                (SwipeRefreshLayout) views[2]);
    }
}
