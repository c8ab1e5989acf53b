/*
 * Holds typed references to the views of the pending_approver layout, so screens need no repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind resolves eleven
 * IDs under the root in a fixed order, fails fast on the first absent one, casts each result to
 * its widget type and wraps the included export view in its own ExportExcelBinding. Both export
 * fields end up pointing at that one binding object.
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

/**
 * The approver's pending list of night-duty and on-business requests (layout pending_approver):
 * the list with its empty text and pull to refresh, the selection bar (count, close), the
 * select-all row with multiple submit and cancel, and the included export button, which the
 * screens read as exportToExcel and as travelInclide.
 */
public final class PendingApproverBinding {
    public final LinearLayout root;
    public final TextView selectedcount;
    public final LinearLayout closecbll;
    public final ImageView closeiv;
    public final TextView noricordfound;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView pendingforapprovallv;
    public final LinearLayout selectAllLl;
    public final CheckBox checkall;
    public final TextView cancelTv;
    public final Button multipleSubmit;
    /**
     * exportToExcel and travelInclide are filled from the same bind call, so they hold the same
     * ExportExcelBinding, and anything done through one is seen through the other.
     */
    public final ExportExcelBinding exportToExcel;
    public final ExportExcelBinding travelInclide;

    public PendingApproverBinding(LinearLayout root, TextView selectedcount,
            LinearLayout closecbll, ImageView closeiv, TextView noricordfound,
            SwipeRefreshLayout swipeRefreshLayout, RecyclerView pendingforapprovallv,
            LinearLayout selectAllLl, CheckBox checkall, TextView cancelTv, Button multipleSubmit,
            ExportExcelBinding exportToExcel, ExportExcelBinding travelInclide) {
        this.root = root;
        this.selectedcount = selectedcount;
        this.closecbll = closecbll;
        this.closeiv = closeiv;
        this.noricordfound = noricordfound;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.pendingforapprovallv = pendingforapprovallv;
        this.selectAllLl = selectAllLl;
        this.checkall = checkall;
        this.cancelTv = cancelTv;
        this.multipleSubmit = multipleSubmit;
        this.exportToExcel = exportToExcel;
        this.travelInclide = travelInclide;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PendingApproverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PendingApproverBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, while
        // a non-null parent still lends layout parameters; attaching is done by hand below. When
        // attachToParent is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.pending_approver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static PendingApproverBinding bind(View root) {
        // Positions in this array fix the casts below: index 0 is selectedcount and index 10 is
        // export_include. Inserting an ID therefore shifts every later index in the constructor
        // call.
        int[] ids = {R.id.selectedcount, R.id.closecbll, R.id.closeiv, R.id.noricordfound,
                R.id.swipe_refresh_layout, R.id.pendingforapprovallv, R.id.select_all_ll,
                R.id.checkall, R.id.cancel_tv, R.id.multiple_submit, R.id.export_include};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                // getResourceName turns the numeric ID into its package:type/name text, so the
                // message names the view whose lookup came back null.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        ExportExcelBinding exportInclude = ExportExcelBinding.bind(views[10]);
        // The root is cast to LinearLayout and each found view to its field's type; a view of
        // another class throws ClassCastException here rather than later.
        return new PendingApproverBinding((LinearLayout) root, (TextView) views[0],
                (LinearLayout) views[1], (ImageView) views[2], (TextView) views[3],
                (SwipeRefreshLayout) views[4], (RecyclerView) views[5], (LinearLayout) views[6],
                (CheckBox) views[7], (TextView) views[8], (Button) views[9],
                exportInclude, exportInclude);
    }
}
