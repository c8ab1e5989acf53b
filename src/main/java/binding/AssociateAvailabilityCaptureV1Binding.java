/*
 * Gives typed access to the views of the second availability layout, matching
 * AssociateAvailabilityCaptureBinding except that the submit control is looked up under
 * submit_button. Besides the constructor, bind is the only way in: it takes a tree inflated by the
 * caller, checks its eight children in a fixed order, and either returns a binding holding all of
 * them or throws.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the associate availability screen, second version: the week picker with search and
 * reset, the blocks of shift slots, the list and the no-record text, and the submit button.
 */
public final class AssociateAvailabilityCaptureV1Binding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView noRecordFound;

    @NonNull
    public final RecyclerView pendingList;

    @NonNull
    public final Button reset;

    @NonNull
    public final Button search;

    @NonNull
    public final TextInputEditText spinvalues;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final LinearLayout tablistLl;

    @NonNull
    public final LinearLayout tablistchildLl;

    /**
     * Stores the views in the given order without checking them, so a caller that bypasses bind
     * must supply every view itself.
     */
    public AssociateAvailabilityCaptureV1Binding(@NonNull LinearLayout root,
            @NonNull TextView noRecordFound,
            @NonNull RecyclerView pendingList,
            @NonNull Button reset,
            @NonNull Button search,
            @NonNull TextInputEditText spinvalues,
            @NonNull Button submitButton,
            @NonNull LinearLayout tablistLl,
            @NonNull LinearLayout tablistchildLl) {
        this.root = root;
        this.noRecordFound = noRecordFound;
        this.pendingList = pendingList;
        this.reset = reset;
        this.search = search;
        this.spinvalues = spinvalues;
        this.submitButton = submitButton;
        this.tablistLl = tablistLl;
        this.tablistchildLl = tablistchildLl;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static AssociateAvailabilityCaptureV1Binding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup and each failed check breaks here, so after the block id
        // is the first missing view's ID; if only tablistchild_ll is absent, seven lookups pass
        // and the message names tablistchild_ll.
        missingId: {
            id = R.id.no_record_found;
            TextView noRecordFound = ViewFinder.findChild(id, rootView);
            if (noRecordFound == null) {
                break missingId;
            }

            id = R.id.pending_list;
            RecyclerView pendingList = ViewFinder.findChild(id, rootView);
            if (pendingList == null) {
                break missingId;
            }

            id = R.id.reset;
            Button reset = ViewFinder.findChild(id, rootView);
            if (reset == null) {
                break missingId;
            }

            id = R.id.search;
            Button search = ViewFinder.findChild(id, rootView);
            if (search == null) {
                break missingId;
            }

            id = R.id.spinvalues;
            TextInputEditText spinvalues = ViewFinder.findChild(id, rootView);
            if (spinvalues == null) {
                break missingId;
            }

            // Looks up submit_button rather than the submit ID that the other availability binding
            // uses.
            id = R.id.submit_button;
            Button submitButton = ViewFinder.findChild(id, rootView);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.tablist_ll;
            LinearLayout tablistLl = ViewFinder.findChild(id, rootView);
            if (tablistLl == null) {
                break missingId;
            }

            id = R.id.tablistchild_ll;
            LinearLayout tablistchildLl = ViewFinder.findChild(id, rootView);
            if (tablistchildLl == null) {
                break missingId;
            }

            // All eight views were found; casting rootView to LinearLayout throws
            // ClassCastException if the tree's top view is of another type, so the caller must
            // pass a LinearLayout root.
            return new AssociateAvailabilityCaptureV1Binding((LinearLayout) rootView, noRecordFound,
                    pendingList, reset, search, spinvalues, submitButton, tablistLl, tablistchildLl);
        }
        // Turns the failed ID into its package-qualified resource name for the exception message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
