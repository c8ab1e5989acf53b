/*
 * Holds references to the views of the leave_comp_off_request layout. inflate builds the view tree
 * and passes it to bind, and bind can also be called on a tree that already exists. bind looks up
 * ten child IDs one after another. It returns a complete instance only when all of them are found
 * and otherwise throws with the name of the first missing ID. Fields are final and assigned once
 * in the constructor.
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

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the comp-off request screen: toolbar, date, reason and comment fields, and the save and submit buttons.
 */
public final class LeaveCompOffRequestBinding {
    /**
     * Layout root. bind casts its argument to LinearLayout, so another root type fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final ImageView notesIcon;

    @NonNull
    public final TextInputEditText dateTiEt;

    @NonNull
    public final TextView reasonLabel;

    /**
     * The view under reason_spin_values is assigned as a TextInputEditText in bind. The layout
     * must declare that type there, or the assignment throws ClassCastException.
     */
    @NonNull
    public final TextInputEditText reasonSpinValues;

    @NonNull
    public final TextInputEditText commentArea;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button submitButton;

    /**
     * Assigns only; the null checks live in bind, so a direct call can store null references.
     */
    public LeaveCompOffRequestBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ImageView menuIcon, @NonNull ImageView notesIcon, @NonNull TextInputEditText dateTiEt, @NonNull TextView reasonLabel, @NonNull TextInputEditText reasonSpinValues, @NonNull TextInputEditText commentArea, @NonNull Button saveButton, @NonNull Button submitButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.menuIcon = menuIcon;
        this.notesIcon = notesIcon;
        this.dateTiEt = dateTiEt;
        this.reasonLabel = reasonLabel;
        this.reasonSpinValues = reasonSpinValues;
        this.commentArea = commentArea;
        this.saveButton = saveButton;
        this.submitButton = submitButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LeaveCompOffRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays unattached and has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaveCompOffRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout root that bind expects. When
        // attachToParent is true, the view is added to the parent below, and the parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.leave_comp_off_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static LeaveCompOffRequestBinding bind(@NonNull View rootView) {
        // Holds the ID under lookup, so the exception after the block can name it.
        int id;
        missingId: {
            // Lookups run from the toolbar down to the two buttons. When several views are
            // missing, only the first in this order is reported.
            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChild(id, rootView);
            if (toolbar != null) {
                id = R.id.toolbar_title;
                TextView toolbarTitle = ViewFinder.findChild(id, rootView);
                if (toolbarTitle != null) {
                    id = R.id.menu_icon;
                    ImageView menuIcon = ViewFinder.findChild(id, rootView);
                    if (menuIcon != null) {
                        id = R.id.notes_icon;
                        ImageView notesIcon = ViewFinder.findChild(id, rootView);
                        if (notesIcon != null) {
                            id = R.id.date_ti_et;
                            TextInputEditText dateTiEt = ViewFinder.findChild(id, rootView);
                            if (dateTiEt != null) {
                                id = R.id.reason_label;
                                TextView reasonLabel = ViewFinder.findChild(id, rootView);
                                if (reasonLabel != null) {
                                    id = R.id.reason_spin_values;
                                    TextInputEditText reasonSpinValues = ViewFinder.findChild(id, rootView);
                                    if (reasonSpinValues != null) {
                                        id = R.id.comment_area;
                                        TextInputEditText commentArea = ViewFinder.findChild(id, rootView);
                                        if (commentArea != null) {
                                            id = R.id.save_button;
                                            Button saveButton = ViewFinder.findChild(id, rootView);
                                            if (saveButton != null) {
                                                id = R.id.submit_button;
                                                Button submitButton = ViewFinder.findChild(id, rootView);
                                                if (submitButton != null) {
                                                    // Only reached once all ten lookups returned views;
                                                    // rootView must be a LinearLayout for the cast.
                                                    return new LeaveCompOffRequestBinding((LinearLayout) rootView, toolbar, toolbarTitle, menuIcon, notesIcon, dateTiEt, reasonLabel, reasonSpinValues, commentArea, saveButton, submitButton);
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
            // Reached after any null lookup. For example, a layout without save_button stops there
            // with id set to R.id.save_button, and submit_button is never checked.
            break missingId;
        }
        // Converts the numeric ID to its package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
