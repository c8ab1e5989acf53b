/*
 * Ties an inflated search screen to its expandable list, search box and toolbar. inflate creates
 * the tree from fragment_attendance_search, adds it to parent only when asked, then calls bind.
 * bind looks up three child views in a fixed order and either builds the binding or throws naming
 * the first view it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ExpandableListBinding {
    @NonNull
    public final LinearLayout row;

    @NonNull
    public final ExpandableListView expandableList;

    @NonNull
    public final EditText editText;

    @NonNull
    public final Toolbar toolbar;

    public ExpandableListBinding(@NonNull LinearLayout row, @NonNull ExpandableListView expandableList,
            @NonNull EditText editText, @NonNull Toolbar toolbar) {
        this.row = row;
        this.expandableList = expandableList;
        this.editText = editText;
        this.toolbar = toolbar;
    }


    @NonNull
    public LinearLayout getRoot() {
        return row;
    }

    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so placing the returned root is up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: a given parent supplies only the LayoutParams, and
        // the addView below does the attaching. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_attendance_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ExpandableListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the ID that failed.
        // For example, a layout lacking searchBox breaks out with id set to R.id.searchBox, and
        // the message names it.
        missingId: {
            id = R.id.expandableList;
            ExpandableListView expandableList = ViewFinder.findChild(id, rootView);
            if (expandableList == null) break missingId;
            id = R.id.searchBox;
            EditText editText = ViewFinder.findChild(id, rootView);
            if (editText == null) break missingId;
            id = R.id.searchToolbar;
            Toolbar toolbar = ViewFinder.findChild(id, rootView);
            if (toolbar == null) break missingId;
            // The root must itself be a LinearLayout or this cast throws ClassCastException; it
            // becomes the row field and getRoot's result.
            return new ExpandableListBinding((LinearLayout) rootView, expandableList, editText, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
