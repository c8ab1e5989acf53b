/*
 * Binds layout_refresh_list, inflated against a caller-supplied parent but not attached to it,
 * through eleven nested ID lookups that keep each found view in a final field. The last lookup
 * finds the view with R.id.emptyState and wraps it in FabBinding.bind, which is stored as include.
 * Any null lookup stops the chain, and the exception names the ID held in id at that moment.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class RefreshItemBinding {

    /**
     * The inflated view, cast to LinearLayout.
     */
    public final LinearLayout root;

    /**
     * From R.id.clearFiltersText, lookup 1 of 11.
     */
    public final TextView label;

    /**
     * From R.id.selectAllCheckBox, lookup 2 of 11.
     */
    public final CheckBox checkBox;

    /**
     * From R.id.selectAllLayout, lookup 3 of 11.
     */
    public final LinearLayout row;

    /**
     * From R.id.filterIcon, lookup 4 of 11.
     */
    public final ImageView icon;

    /**
     * From R.id.actionButton, lookup 5 of 11.
     */
    public final Button button;

    /**
     * From R.id.emptyText, lookup 6 of 11.
     */
    public final TextView labelTwo;

    /**
     * From R.id.recyclerView, lookup 7 of 11.
     */
    public final RecyclerView recycler;

    /**
     * From R.id.footerLayoutPanel, lookup 8 of 11.
     */
    public final LinearLayout footer;
    /**
     * From R.id.listTitle, lookup 9 of 11.
     */
    public final TextView labelThree;
    /**
     * From R.id.swipeRefresh, lookup 10 of 11.
     */
    public final SwipeRefreshLayout refresh;
    /**
     * A FabBinding built from the view with R.id.emptyState, not that view itself.
     */
    public final FabBinding include;

    public RefreshItemBinding(LinearLayout root, TextView label, CheckBox checkBox, LinearLayout row, ImageView icon, Button button, TextView labelTwo, RecyclerView recycler, LinearLayout footer, TextView labelThree, SwipeRefreshLayout refresh, FabBinding fabBinding) {
        this.root = root;
        this.label = label;
        this.checkBox = checkBox;
        this.row = row;
        this.icon = icon;
        this.button = button;
        this.labelTwo = labelTwo;
        this.recycler = recycler;
        this.footer = footer;
        this.labelThree = labelThree;
        this.refresh = refresh;
        this.include = fabBinding;
    }

    public static RefreshItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // viewGroup supplies layout params for the root, while false leaves it unattached, so the
        // returned root has no parent until the caller adds it.
        View view = layoutInflater.inflate(R.layout.layout_refresh_list, viewGroup, false);
        // id must be set to the same constant as the lookup that follows, since only id is
        // reported when a lookup returns null.
        int id = R.id.clearFiltersText;
        // Casting a null result is allowed, so an absent view reaches the null test; a view of
        // another type throws ClassCastException here instead.
        TextView label = (TextView) ViewFinder.findChildViewById(R.id.clearFiltersText, view);
        if (label != null) {
            id = R.id.selectAllCheckBox;
            CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(R.id.selectAllCheckBox, view);
            if (checkBox != null) {
                id = R.id.selectAllLayout;
                LinearLayout row = (LinearLayout) ViewFinder.findChildViewById(R.id.selectAllLayout, view);
                if (row != null) {
                    id = R.id.filterIcon;
                    ImageView icon = (ImageView) ViewFinder.findChildViewById(R.id.filterIcon, view);
                    if (icon != null) {
                        id = R.id.actionButton;
                        Button button = (Button) ViewFinder.findChildViewById(R.id.actionButton, view);
                        if (button != null) {
                            id = R.id.emptyText;
                            TextView labelTwo = (TextView) ViewFinder.findChildViewById(R.id.emptyText, view);
                            if (labelTwo != null) {
                                id = R.id.recyclerView;
                                RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerView, view);
                                if (recycler != null) {
                                    id = R.id.footerLayoutPanel;
                                    LinearLayout footer = (LinearLayout) ViewFinder.findChildViewById(R.id.footerLayoutPanel, view);
                                    if (footer != null) {
                                        id = R.id.listTitle;
                                        TextView labelThree = (TextView) ViewFinder.findChildViewById(R.id.listTitle, view);
                                        if (labelThree != null) {
                                            id = R.id.swipeRefresh;
                                            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(R.id.swipeRefresh, view);
                                            if (refresh != null) {
                                                id = R.id.emptyState;
                                                // Kept as a plain View because it is handed to
                                                // FabBinding.bind rather than stored.
                                                View includeView = ViewFinder.findChildViewById(R.id.emptyState, view);
                                                if (includeView != null) {
                                                    // FabBinding.bind runs only after all eleven lookups
                                                    // succeeded, so any exception it raises comes after
                                                    // every check here has passed.
                                                    return new RefreshItemBinding((LinearLayout) view, label, checkBox, row, icon, button, labelTwo, recycler, footer, labelThree, refresh, FabBinding.bind(includeView));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null; for example, a missing
        // R.id.recyclerView leaves id at that ID after six views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
