/*
 * Gives non-null typed access to the views of the regularization_search layout: the toolbar, a
 * date range with search and reset, and a refreshable result list. inflate builds the tree and
 * defers to bind, which checks twelve IDs in a fixed chain inside a labelled block. The binding is
 * built only when every lookup returns a view. Otherwise control leaves the block, and the last ID
 * tried is named in a NullPointerException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the new-request search screens of regularisation and manual correction: toolbar, date range, search and reset, and the result list.
 */
public final class RegularizationSearchBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar2;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView fromDateLabel;

    /**
     * fromDateTie and toDateTie are TextInputEditText fields. This class neither reads nor writes
     * them; it only holds the references.
     */
    @NonNull
    public final TextInputEditText fromDateTie;

    @NonNull
    public final TextView toDateLabel;

    @NonNull
    public final TextInputEditText toDateTie;

    @NonNull
    public final Button search;

    @NonNull
    public final Button reset;

    /**
     * Wraps the result list for pull to refresh; it and pendingForApprovalLv are each found by
     * their own ID, not through each other.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView pendingForApprovalLv;

    @NonNull
    public final TextView noRecordFound;

    public RegularizationSearchBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar2, @NonNull TextView toolbarTitle, @NonNull ImageView profileImage, @NonNull TextView fromDateLabel, @NonNull TextInputEditText fromDateTie, @NonNull TextView toDateLabel, @NonNull TextInputEditText toDateTie, @NonNull Button search, @NonNull Button reset, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView pendingForApprovalLv, @NonNull TextView noRecordFound) {
        this.root = root;
        this.toolbar2 = toolbar2;
        this.toolbarTitle = toolbarTitle;
        this.profileImage = profileImage;
        this.fromDateLabel = fromDateLabel;
        this.fromDateTie = fromDateTie;
        this.toDateLabel = toDateLabel;
        this.toDateTie = toDateTie;
        this.search = search;
        this.reset = reset;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.pendingForApprovalLv = pendingForApprovalLv;
        this.noRecordFound = noRecordFound;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RegularizationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegularizationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflated root is returned and parent only supplies layout
        // parameters. addView runs only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.regularization_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static RegularizationSearchBinding bind(@NonNull View rootView) {
        // Each step stores the next ID in id before its lookup, so whichever check fails leaves
        // that ID behind for the message after the block.
        int id;
        missingId: {
            id = R.id.toolbar2;
            // Reordering these checks changes only which ID is reported when several are missing,
            // not the result when all are present.
            Toolbar toolbar2 = ViewFinder.findChild(id, rootView);
            if (toolbar2 != null) {
                id = R.id.toolbar_title;
                TextView toolbarTitle = ViewFinder.findChild(id, rootView);
                if (toolbarTitle != null) {
                    id = R.id.profile_image;
                    ImageView profileImage = ViewFinder.findChild(id, rootView);
                    if (profileImage != null) {
                        id = R.id.from_date_label;
                        TextView fromDateLabel = ViewFinder.findChild(id, rootView);
                        if (fromDateLabel != null) {
                            id = R.id.from_date_tie;
                            TextInputEditText fromDateTie = ViewFinder.findChild(id, rootView);
                            if (fromDateTie != null) {
                                id = R.id.to_date_label;
                                TextView toDateLabel = ViewFinder.findChild(id, rootView);
                                if (toDateLabel != null) {
                                    id = R.id.to_date_tie;
                                    TextInputEditText toDateTie = ViewFinder.findChild(id, rootView);
                                    if (toDateTie != null) {
                                        id = R.id.search;
                                        Button search = ViewFinder.findChild(id, rootView);
                                        if (search != null) {
                                            id = R.id.reset;
                                            Button reset = ViewFinder.findChild(id, rootView);
                                            if (reset != null) {
                                                id = R.id.swipe_refresh_layout;
                                                SwipeRefreshLayout swipeRefreshLayout = ViewFinder.findChild(id, rootView);
                                                if (swipeRefreshLayout != null) {
                                                    id = R.id.pending_for_approval_lv;
                                                    RecyclerView pendingForApprovalLv = ViewFinder.findChild(id, rootView);
                                                    if (pendingForApprovalLv != null) {
                                                        id = R.id.no_record_found;
                                                        TextView noRecordFound = ViewFinder.findChild(id, rootView);
                                                        if (noRecordFound != null) {
                                                            // Only reached when all twelve lookups returned
                                                            // views. The root must be a LinearLayout or this
                                                            // cast throws ClassCastException.
                                                            return new RegularizationSearchBinding((LinearLayout) rootView, toolbar2, toolbarTitle, profileImage, fromDateLabel, fromDateTie, toDateLabel, toDateTie, search, reset, swipeRefreshLayout, pendingForApprovalLv, noRecordFound);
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
            }
            // Falls out of the labelled block on any failure. Example: if to_date_label is
            // missing, id holds R.id.to_date_label, the lookups of to_date_tie and later IDs never
            // run, and the message names to_date_label.
            break missingId;
        }
        // getResourceName turns the stored ID into its package:type/name text for the exception.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
