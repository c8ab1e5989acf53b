/*
 * Gives typed, non-null access to the views of the planned_overtime_request layout. inflate builds
 * the tree and defers to bind, which checks eight IDs one after another inside a labelled block.
 * bind wraps the floating button container in a FabSubmitBinding and builds the binding only when
 * every lookup succeeds. Any miss leaves the block with the last tried ID still in id, and that ID
 * is what the error message reports.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the employee planned overtime request list: the list, the empty label, the select-all bar with multiple submit and the floating buttons.
 */
public final class PlannedOvertimeRequestBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView noRecordFound;

    @NonNull
    public final FabSubmitBinding fabLayout;

    @NonNull
    public final RecyclerView pendingList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LinearLayout selectAllLl;

    @NonNull
    public final Button multipleSubmit;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final CheckBox checkall;

    public PlannedOvertimeRequestBinding(@NonNull LinearLayout root, @NonNull TextView noRecordFound, @NonNull FabSubmitBinding fabLayout, @NonNull RecyclerView pendingList, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout selectAllLl, @NonNull Button multipleSubmit, @NonNull TextView cancelTv, @NonNull CheckBox checkall) {
        this.root = root;
        this.noRecordFound = noRecordFound;
        this.fabLayout = fabLayout;
        this.pendingList = pendingList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.selectAllLl = selectAllLl;
        this.multipleSubmit = multipleSubmit;
        this.cancelTv = cancelTv;
        this.checkall = checkall;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlannedOvertimeRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlannedOvertimeRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root rather than parent, and
        // parent, if given, only lends layout parameters. addView runs only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.planned_overtime_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static PlannedOvertimeRequestBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed check it holds exactly the ID
        // that was missing.
        int id;
        missingId: {
            id = R.id.no_record_found;
            TextView noRecordFound = ViewFinder.findChild(id, rootView);
            if (noRecordFound != null) {
                id = R.id.fab_layout;
                View fabLayoutView = ViewFinder.findChild(id, rootView);
                if (fabLayoutView != null) {
                    // The include is bound as soon as it is found, before pending_list is looked
                    // up, so any exception from FabSubmitBinding.bind comes ahead of the checks on
                    // the remaining views.
                    FabSubmitBinding fabLayout = FabSubmitBinding.bind(fabLayoutView);
                    id = R.id.pending_list;
                    RecyclerView pendingList = ViewFinder.findChild(id, rootView);
                    if (pendingList != null) {
                        id = R.id.swipe_refresh_layout;
                        SwipeRefreshLayout swipeRefreshLayout = ViewFinder.findChild(id, rootView);
                        if (swipeRefreshLayout != null) {
                            id = R.id.select_all_ll;
                            LinearLayout selectAllLl = ViewFinder.findChild(id, rootView);
                            if (selectAllLl != null) {
                                id = R.id.multiple_submit;
                                Button multipleSubmit = ViewFinder.findChild(id, rootView);
                                if (multipleSubmit != null) {
                                    id = R.id.cancel_tv;
                                    TextView cancelTv = ViewFinder.findChild(id, rootView);
                                    if (cancelTv != null) {
                                        id = R.id.checkall;
                                        CheckBox checkall = ViewFinder.findChild(id, rootView);
                                        if (checkall != null) {
                                            // Reached only when all eight lookups returned
                                            // non-null. The root is cast to LinearLayout, so a
                                            // layout with another root class throws
                                            // ClassCastException.
                                            return new PlannedOvertimeRequestBinding((LinearLayout) rootView, noRecordFound, fabLayout, pendingList, swipeRefreshLayout, selectAllLl, multipleSubmit, cancelTv, checkall);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed check drops through the nested ifs to here and leaves the block.
            // Example: if select_all_ll is absent, id was last set to R.id.select_all_ll, so the
            // exception names that view and not multiple_submit, which was never looked up.
            break missingId;
        }
        // getResourceName gives the package:type/name form of the missing ID for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
