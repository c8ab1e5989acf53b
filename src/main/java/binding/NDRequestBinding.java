/*
 * Wraps the nd_request layout's root and eight of its child views in one object of final fields,
 * so callers reach each view without looking it up again. Either inflate method builds the view
 * tree and hands its root to bind. bind looks up each child ID in a fixed order, stops with a
 * NullPointerException at the first one that is absent, and casts the results into the
 * constructor's slots. The fab_binding view is not kept as is but passed on to FabBinding.bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The night-duty request list (layout nd_request): the list with its empty text and pull to
 * refresh, the select-all row with multiple submit and cancel, and the new-request buttons.
 */
public final class NDRequestBinding {
    public final LinearLayout root;
    public final TextView noRecords;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView pendingList;
    public final LinearLayout selectAllLl;
    public final CheckBox checkall;
    public final TextView cancelTv;
    public final Button multipleSubmit;
    public final FabBinding fabBinding;

    public NDRequestBinding(LinearLayout root, TextView noRecords,
            SwipeRefreshLayout swipeRefreshLayout, RecyclerView pendingList,
            LinearLayout selectAllLl, CheckBox checkall, TextView cancelTv, Button multipleSubmit,
            FabBinding fabBinding) {
        this.root = root;
        this.noRecords = noRecords;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.pendingList = pendingList;
        this.selectAllLl = selectAllLl;
        this.checkall = checkall;
        this.cancelTv = cancelTv;
        this.multipleSubmit = multipleSubmit;
        this.fabBinding = fabBinding;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so the layout's root gets no layout parameters
     * from a parent.
     */
    public static NDRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NDRequestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // while a non-null parent still supplies layout parameters. Attaching is done by hand on
        // the next lines, which need a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.nd_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static NDRequestBinding bind(View root) {
        // The index of each ID here must match the cast at that index below. For example, views[3]
        // is cast to LinearLayout for select_all_ll, so reordering this array without changing the
        // constructor call breaks the casts.
        int[] ids = {R.id.no_records, R.id.swipe_refresh_layout, R.id.pending_list,
                R.id.select_all_ll, R.id.checkall, R.id.cancel_tv, R.id.multiple_submit,
                R.id.fab_binding};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // root itself must be a LinearLayout, and this cast runs only after all eight lookups have
        // succeeded.
        return new NDRequestBinding((LinearLayout) root, (TextView) views[0],
                (SwipeRefreshLayout) views[1], (RecyclerView) views[2], (LinearLayout) views[3],
                (CheckBox) views[4], (TextView) views[5], (Button) views[6],
                FabBinding.bind(views[7]));
    }
}
