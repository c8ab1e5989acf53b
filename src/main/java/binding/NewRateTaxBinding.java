/*
 * Holds the new_rate_tax layout's root and five child views as final fields. The inflate methods
 * build the tree and pass its root to bind. bind looks the five views up one after another inside
 * a labelled block, keeping the ID under trial in id. It returns the object only when all five are
 * found; otherwise it leaves the block and names the last ID tried in a NullPointerException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the new-regime tax calculator: heading, regime choice, header and parent/child form sections and the submit button.
 */
public final class NewRateTaxBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView newTaxresumeHeadingTv;

    @NonNull
    public final RadioGroup radiogroup;

    @NonNull
    public final LinearLayout headerFormLl;

    @NonNull
    public final LinearLayout parentChildFormLl;

    @NonNull
    public final Button submit;

    public NewRateTaxBinding(@NonNull LinearLayout root, @NonNull TextView newTaxresumeHeadingTv, @NonNull RadioGroup radiogroup, @NonNull LinearLayout headerFormLl, @NonNull LinearLayout parentChildFormLl, @NonNull Button submit) {
        this.root = root;
        this.newTaxresumeHeadingTv = newTaxresumeHeadingTv;
        this.radiogroup = radiogroup;
        this.headerFormLl = headerFormLl;
        this.parentChildFormLl = parentChildFormLl;
        this.submit = submit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewRateTaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewRateTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout's root, and a parent, when
        // given, still lends layout parameters. Attaching is done by hand below, which requires a
        // non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.new_rate_tax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static NewRateTaxBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup most recently started, so after a failed lookup it
        // is the ID of the missing view.
        int id;
        missingId: {
            id = R.id.new_taxresume_heading_tv;
            TextView newTaxresumeHeadingTv = ViewFinder.findChild(id, rootView);
            if (newTaxresumeHeadingTv != null) {
                id = R.id.radiogroup;
                RadioGroup radiogroup = ViewFinder.findChild(id, rootView);
                if (radiogroup != null) {
                    id = R.id.header_form_ll;
                    LinearLayout headerFormLl = ViewFinder.findChild(id, rootView);
                    if (headerFormLl != null) {
                        id = R.id.parent_child_form_ll;
                        LinearLayout parentChildFormLl = ViewFinder.findChild(id, rootView);
                        if (parentChildFormLl != null) {
                            id = R.id.submit;
                            Button submit = ViewFinder.findChild(id, rootView);
                            if (submit != null) {
                                // This is reached only when all five lookups returned views.
                                // rootView is cast to LinearLayout here, so a root of another type
                                // throws ClassCastException only after every child was found.
                                return new NewRateTaxBinding((LinearLayout) rootView, newTaxresumeHeadingTv, radiogroup, headerFormLl, parentChildFormLl, submit);
                            }
                        }
                    }
                }
            }
            // Control gets here only when some lookup returned null. For example, with radiogroup
            // absent, the chain stops at the second step, id is R.id.radiogroup, and
            // header_form_ll, parent_child_form_ll and submit are never looked up.
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
