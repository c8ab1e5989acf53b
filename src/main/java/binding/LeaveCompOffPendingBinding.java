/*
 * Holds references to the views of the leave_comp_off_pending layout. They are built either by
 * inflate, which creates the tree and hands it to bind, or by bind alone on an existing tree. bind
 * looks up seven child IDs in a fixed nested order and returns an instance only when all of them
 * are present; otherwise it throws with the resource name of the first one missing. Every field is
 * final and, once bind has returned, non-null.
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
 * Binding of the comp-off approver's pending list: the list with its refresh layout, the no-record text and the select-all action bar.
 */
public final class LeaveCompOffPendingBinding {
    /**
     * Layout root. bind casts its argument to LinearLayout, so another root type fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView noRecordTextView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final CheckBox selectAllCheckBox;

    @NonNull
    public final TextView cancelTextView;

    @NonNull
    public final Button submitButton;

    /**
     * Assigns only; it performs none of the null checks in bind, so a direct call can store
     * whatever it is given.
     */
    public LeaveCompOffPendingBinding(@NonNull LinearLayout root, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView noRecordTextView, @NonNull LinearLayout actionLayout, @NonNull CheckBox selectAllCheckBox, @NonNull TextView cancelTextView, @NonNull Button submitButton) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.noRecordTextView = noRecordTextView;
        this.actionLayout = actionLayout;
        this.selectAllCheckBox = selectAllCheckBox;
        this.cancelTextView = cancelTextView;
        this.submitButton = submitButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LeaveCompOffPendingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the view is returned unattached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaveCompOffPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself, which bind needs;
        // the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.leave_comp_off_pending, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static LeaveCompOffPendingBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on failure, it names the view that was not found.
        int id;
        missingId: {
            // swipe_refresh_layout is checked first. The order of these checks decides which ID is
            // reported when several are missing.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewFinder.findChild(id, rootView);
            if (swipeRefreshLayout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewFinder.findChild(id, rootView);
                if (recyclerView != null) {
                    id = R.id.no_record_text_view;
                    TextView noRecordTextView = ViewFinder.findChild(id, rootView);
                    if (noRecordTextView != null) {
                        id = R.id.action_layout;
                        LinearLayout actionLayout = ViewFinder.findChild(id, rootView);
                        if (actionLayout != null) {
                            id = R.id.select_all_check_box;
                            CheckBox selectAllCheckBox = ViewFinder.findChild(id, rootView);
                            if (selectAllCheckBox != null) {
                                id = R.id.cancel_text_view;
                                TextView cancelTextView = ViewFinder.findChild(id, rootView);
                                if (cancelTextView != null) {
                                    id = R.id.submit_button;
                                    Button submitButton = ViewFinder.findChild(id, rootView);
                                    if (submitButton != null) {
                                        // Only reached when all seven lookups succeeded; rootView
                                        // must be a LinearLayout for the cast.
                                        return new LeaveCompOffPendingBinding((LinearLayout) rootView, swipeRefreshLayout, recyclerView, noRecordTextView, actionLayout, selectAllCheckBox, cancelTextView, submitButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached after any null lookup. For example, a missing submit_button leaves id at
            // R.id.submit_button even though the six earlier views were found.
            break missingId;
        }
        // getResourceName gives the package:type/entry form of the ID for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
