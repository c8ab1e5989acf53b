/*
 * Wraps the hotel_dependency_form layout in an object whose fields reference its toolbar, its
 * title and eight text inputs for the stay dates, day count, place of stay, and the lodging and
 * food amounts and eligibilities. The inflate overloads create the tree and call bind, and bind
 * can also wrap a tree inflated elsewhere. bind resolves the ten children in the order the fields
 * are declared and stops with an exception at the first absent one, so a binding from bind has
 * every field filled.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the hotel claim form: toolbar with title, the stay dates and days, place of stay, and
 * the lodging and food amounts with their eligibilities.
 */
public final class AttributeValueEntry {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar2;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextInputEditText fromDateTie;

    @NonNull
    public final TextInputEditText toDateTie;

    @NonNull
    public final TextInputEditText noofdaysLabelTie;

    @NonNull
    public final TextInputEditText placeofstayLabelTie;

    @NonNull
    public final TextInputEditText lodgingexpenceLabelTie;

    @NonNull
    public final TextInputEditText foodExpenseLabelTie;

    @NonNull
    public final TextInputEditText foodEligibilityLabelTie;

    @NonNull
    public final TextInputEditText lodgingEligibilityLabelTie;

    /**
     * Fills the fields from the arguments as given, without checking any of them; with eight
     * consecutive TextInputEditText parameters, a swapped pair is invisible to the compiler, so
     * the argument order must match the field order.
     */
    public AttributeValueEntry(@NonNull LinearLayout root, @NonNull Toolbar toolbar2, @NonNull TextView toolbarTitle, @NonNull TextInputEditText fromDateTie, @NonNull TextInputEditText toDateTie, @NonNull TextInputEditText noofdaysLabelTie, @NonNull TextInputEditText placeofstayLabelTie, @NonNull TextInputEditText lodgingexpenceLabelTie, @NonNull TextInputEditText foodExpenseLabelTie, @NonNull TextInputEditText foodEligibilityLabelTie, @NonNull TextInputEditText lodgingEligibilityLabelTie) {
        this.root = root;
        this.toolbar2 = toolbar2;
        this.toolbarTitle = toolbarTitle;
        this.fromDateTie = fromDateTie;
        this.toDateTie = toDateTie;
        this.noofdaysLabelTie = noofdaysLabelTie;
        this.placeofstayLabelTie = placeofstayLabelTie;
        this.lodgingexpenceLabelTie = lodgingexpenceLabelTie;
        this.foodExpenseLabelTie = foodExpenseLabelTie;
        this.foodEligibilityLabelTie = foodEligibilityLabelTie;
        this.lodgingEligibilityLabelTie = lodgingEligibilityLabelTie;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AttributeValueEntry inflate(@NonNull LayoutInflater inflater) {
        // Builds a tree with no parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttributeValueEntry inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching; attaching happens by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.hotel_dependency_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static AttributeValueEntry bind(@NonNull View rootView) {
        int id;
        // Each one-line check breaks out of this block when its lookup comes back null, leaving id
        // at the ID that failed; for instance, a layout without the place-of-stay field passes
        // four lookups and fails on placeofstay_label_tie.
        missingId: {
            id = R.id.toolbar2;
            Toolbar toolbar2 = ViewFinder.findChild(id, rootView);
            if (toolbar2 == null) break missingId;
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewFinder.findChild(id, rootView);
            if (toolbarTitle == null) break missingId;
            id = R.id.from_date_tie;
            TextInputEditText fromDateTie = ViewFinder.findChild(id, rootView);
            if (fromDateTie == null) break missingId;
            id = R.id.to_date_tie;
            TextInputEditText toDateTie = ViewFinder.findChild(id, rootView);
            if (toDateTie == null) break missingId;
            id = R.id.noofdays_label_tie;
            TextInputEditText noofdaysLabelTie = ViewFinder.findChild(id, rootView);
            if (noofdaysLabelTie == null) break missingId;
            id = R.id.placeofstay_label_tie;
            TextInputEditText placeofstayLabelTie = ViewFinder.findChild(id, rootView);
            if (placeofstayLabelTie == null) break missingId;
            id = R.id.lodgingexpence_label_tie;
            TextInputEditText lodgingexpenceLabelTie = ViewFinder.findChild(id, rootView);
            if (lodgingexpenceLabelTie == null) break missingId;
            id = R.id.food_expense_label_tie;
            TextInputEditText foodExpenseLabelTie = ViewFinder.findChild(id, rootView);
            if (foodExpenseLabelTie == null) break missingId;
            id = R.id.food_eligibility_label_tie;
            TextInputEditText foodEligibilityLabelTie = ViewFinder.findChild(id, rootView);
            if (foodEligibilityLabelTie == null) break missingId;
            // This is the last of the ten checks; reaching the return below means none of them
            // came back null.
            id = R.id.lodging_eligibility_label_tie;
            TextInputEditText lodgingEligibilityLabelTie = ViewFinder.findChild(id, rootView);
            if (lodgingEligibilityLabelTie == null) break missingId;
            // The root must itself be a LinearLayout, or this cast throws ClassCastException after
            // all the lookups have already passed.
            return new AttributeValueEntry((LinearLayout) rootView, toolbar2, toolbarTitle, fromDateTie, toDateTie, noofdaysLabelTie, placeofstayLabelTie, lodgingexpenceLabelTie, foodExpenseLabelTie, foodEligibilityLabelTie, lodgingEligibilityLabelTie);
        }
        // Reached only through a break; the message carries the package-qualified resource name of
        // the missing ID rather than its integer value.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
