/*
 * Holds references to the views of the manual_correction_request layout: text views, text inputs
 * and their row containers, the activity container, four buttons, and an included layout bound by
 * FabHelpBinding. inflate creates the tree and passes it to bind, which can also be used alone on
 * an existing tree. bind checks twenty child IDs in a fixed nested order and returns an instance
 * only when every one is found. The first missing ID ends the lookup with an exception naming it.
 * The included layout is bound during the same pass, so its views are reached through includeFab.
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
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the manual correction request form: reason, attendance date, shift and activity rows with save, submit and reset.
 */
public final class ManualCorrectionRequestBinding {
    /**
     * Layout root. bind casts its argument to LinearLayout, so another top-level type fails there
     * with ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Looked up under R.id.toolbar2; renaming that ID in the layout requires changing bind as
     * well.
     */
    @NonNull
    public final Toolbar toolbar2;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final LinearLayout reasonTypeLl;

    @NonNull
    public final LinearLayout attendancedateLabelLl;

    @NonNull
    public final LinearLayout shiftdetailsLabelLl;

    @NonNull
    public final LinearLayout reasonOthersLabelLl;

    /**
     * Only the container itself is held; bind does not look up any rows inside it.
     */
    @NonNull
    public final LinearLayout activityLl;

    /**
     * Nested binding built by FabHelpBinding.bind from the view found under include_fab. This
     * class holds that object rather than the included view itself.
     */
    @NonNull
    public final FabHelpBinding includeFab;

    @NonNull
    public final Button addLineItemBtn;

    /**
     * bind looks up each of the four inputs, their four containers and the four text views
     * separately, so none of them is reached through another field.
     */
    @NonNull
    public final TextInputEditText reasonTypeSpinvaluesTie;

    @NonNull
    public final TextInputEditText attendanceDateLabelTie;

    @NonNull
    public final TextInputEditText shiftDetailsLabelTie;

    @NonNull
    public final TextInputEditText reasonOthersLabelTie;

    @NonNull
    public final Button save;

    @NonNull
    public final Button submit;

    @NonNull
    public final Button reset;

    @NonNull
    public final TextView reasonTypeLabel;

    @NonNull
    public final TextView attendancedateLabel;

    @NonNull
    public final TextView shiftDetailsLabel;

    @NonNull
    public final TextView reasonOthersLabel;

    /**
     * Assigns the twenty-one references in parameter order. It performs none of the checks in
     * bind, so a direct call can store null references.
     */
    public ManualCorrectionRequestBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar2, @NonNull TextView toolbarTitle, @NonNull LinearLayout reasonTypeLl, @NonNull LinearLayout attendancedateLabelLl, @NonNull LinearLayout shiftdetailsLabelLl, @NonNull LinearLayout reasonOthersLabelLl, @NonNull LinearLayout activityLl, @NonNull FabHelpBinding includeFab, @NonNull Button addLineItemBtn, @NonNull TextInputEditText reasonTypeSpinvaluesTie, @NonNull TextInputEditText attendanceDateLabelTie, @NonNull TextInputEditText shiftDetailsLabelTie, @NonNull TextInputEditText reasonOthersLabelTie, @NonNull Button save, @NonNull Button submit, @NonNull Button reset, @NonNull TextView reasonTypeLabel, @NonNull TextView attendancedateLabel, @NonNull TextView shiftDetailsLabel, @NonNull TextView reasonOthersLabel) {
        this.root = root;
        this.toolbar2 = toolbar2;
        this.toolbarTitle = toolbarTitle;
        this.reasonTypeLl = reasonTypeLl;
        this.attendancedateLabelLl = attendancedateLabelLl;
        this.shiftdetailsLabelLl = shiftdetailsLabelLl;
        this.reasonOthersLabelLl = reasonOthersLabelLl;
        this.activityLl = activityLl;
        this.includeFab = includeFab;
        this.addLineItemBtn = addLineItemBtn;
        this.reasonTypeSpinvaluesTie = reasonTypeSpinvaluesTie;
        this.attendanceDateLabelTie = attendanceDateLabelTie;
        this.shiftDetailsLabelTie = shiftDetailsLabelTie;
        this.reasonOthersLabelTie = reasonOthersLabelTie;
        this.save = save;
        this.submit = submit;
        this.reset = reset;
        this.reasonTypeLabel = reasonTypeLabel;
        this.attendancedateLabel = attendancedateLabel;
        this.shiftDetailsLabel = shiftDetailsLabel;
        this.reasonOthersLabel = reasonOthersLabel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ManualCorrectionRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManualCorrectionRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout's own root, which bind casts and
        // stores; the parent only shapes layout parameters.
        View root = inflater.inflate(R.layout.manual_correction_request, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ManualCorrectionRequestBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after the block, it still holds the ID whose lookup
        // returned null.
        int id;
        // The only ways out are the return deep inside and the break at the end of the block. The
        // break runs only after some lookup came back null.
        missingId: {
            // Checks run from the toolbar through the row containers, the included layout and the
            // inputs to the buttons and the text views. When several views are missing, only the
            // first in this order is named.
            id = R.id.toolbar2;
            Toolbar toolbar2 = ViewFinder.findChild(id, rootView);
            if (toolbar2 != null) {
                id = R.id.toolbar_title;
                TextView toolbarTitle = ViewFinder.findChild(id, rootView);
                if (toolbarTitle != null) {
                    id = R.id.reasonType_ll;
                    LinearLayout reasonTypeLl = ViewFinder.findChild(id, rootView);
                    if (reasonTypeLl != null) {
                        id = R.id.attendancedate_label_ll;
                        LinearLayout attendancedateLabelLl = ViewFinder.findChild(id, rootView);
                        if (attendancedateLabelLl != null) {
                            id = R.id.shiftdetails_label_ll;
                            LinearLayout shiftdetailsLabelLl = ViewFinder.findChild(id, rootView);
                            if (shiftdetailsLabelLl != null) {
                                id = R.id.reasonOthers_label_ll;
                                LinearLayout reasonOthersLabelLl = ViewFinder.findChild(id, rootView);
                                if (reasonOthersLabelLl != null) {
                                    id = R.id.activity_ll;
                                    LinearLayout activityLl = ViewFinder.findChild(id, rootView);
                                    if (activityLl != null) {
                                        id = R.id.include_fab;
                                        View includeFabView = ViewFinder.findChild(id, rootView);
                                        if (includeFabView != null) {
                                            // Binds the included view right away, before
                                            // add_lineItemBtn is looked up. Anything
                                            // FabHelpBinding.bind throws ends this method too.
                                            FabHelpBinding includeFab = FabHelpBinding.bind(includeFabView);
                                            id = R.id.add_lineItemBtn;
                                            Button addLineItemBtn = ViewFinder.findChild(id, rootView);
                                            if (addLineItemBtn != null) {
                                                // The four input fields are looked up in the same
                                                // order as their containers: reason type, attendance
                                                // date, shift details, then other reason.
                                                id = R.id.reasonType_spinvalues_tie;
                                                TextInputEditText reasonTypeSpinvaluesTie = ViewFinder.findChild(id, rootView);
                                                if (reasonTypeSpinvaluesTie != null) {
                                                    id = R.id.attendance_date_label_tie;
                                                    TextInputEditText attendanceDateLabelTie = ViewFinder.findChild(id, rootView);
                                                    if (attendanceDateLabelTie != null) {
                                                        id = R.id.shift_details_label_tie;
                                                        TextInputEditText shiftDetailsLabelTie = ViewFinder.findChild(id, rootView);
                                                        if (shiftDetailsLabelTie != null) {
                                                            id = R.id.reasonOthers_label_tie;
                                                            TextInputEditText reasonOthersLabelTie = ViewFinder.findChild(id, rootView);
                                                            if (reasonOthersLabelTie != null) {
                                                                // The three buttons are looked up before the four
                                                                // text views, so a layout missing both a button and
                                                                // a text view reports the button.
                                                                id = R.id.save;
                                                                Button save = ViewFinder.findChild(id, rootView);
                                                                if (save != null) {
                                                                    id = R.id.submit;
                                                                    Button submit = ViewFinder.findChild(id, rootView);
                                                                    if (submit != null) {
                                                                        id = R.id.reset;
                                                                        Button reset = ViewFinder.findChild(id, rootView);
                                                                        if (reset != null) {
                                                                            // The text views come last. All sixteen views before
                                                                            // them must already have been found for these checks
                                                                            // to run.
                                                                            id = R.id.reasonType_label;
                                                                            TextView reasonTypeLabel = ViewFinder.findChild(id, rootView);
                                                                            if (reasonTypeLabel != null) {
                                                                                id = R.id.attendancedate_label;
                                                                                TextView attendancedateLabel = ViewFinder.findChild(id, rootView);
                                                                                if (attendancedateLabel != null) {
                                                                                    id = R.id.shift_details_label;
                                                                                    TextView shiftDetailsLabel = ViewFinder.findChild(id, rootView);
                                                                                    if (shiftDetailsLabel != null) {
                                                                                        id = R.id.reasonOthers_label;
                                                                                        TextView reasonOthersLabel = ViewFinder.findChild(id, rootView);
                                                                                        if (reasonOthersLabel != null) {
                                                                                            // Reached only after all twenty lookups succeeded;
                                                                                            // rootView becomes the root field and must be a
                                                                                            // LinearLayout.
                                                                                            return new ManualCorrectionRequestBinding((LinearLayout) rootView, toolbar2, toolbarTitle, reasonTypeLl, attendancedateLabelLl, shiftdetailsLabelLl, reasonOthersLabelLl, activityLl, includeFab, addLineItemBtn, reasonTypeSpinvaluesTie, attendanceDateLabelTie, shiftDetailsLabelTie, reasonOthersLabelTie, save, submit, reset, reasonTypeLabel, attendancedateLabel, shiftDetailsLabel, reasonOthersLabel);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached after the first null lookup. For example, a layout lacking
            // shift_details_label_tie leaves id at R.id.shift_details_label_tie, and
            // reasonOthers_label_tie, the buttons and the four text views are never checked.
            break missingId;
        }
        // Converts the numeric ID to the package:type/entry name used in the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
