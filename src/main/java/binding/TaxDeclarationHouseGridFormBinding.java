/*
 * Holds the five child views of tax_declaration_house_grid_form, plus its outer LinearLayout,
 * found once by bind and kept in final fields. Both inflate overloads end in bind; the
 * one-argument form passes a null parent and no attachment. bind walks the toolbar, title, home
 * icon, form container and submit button in that order. It returns a binding only when all of them
 * are present.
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

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the house grid form: toolbar with its title and home icon, the form built at run time and the submit button.
 */
public final class TaxDeclarationHouseGridFormBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ImageView homeIv;

    @NonNull
    public final LinearLayout formLl;

    @NonNull
    public final Button submitBtn;

    /**
     * Stores the given views as they are. Non-null values are expected but not checked, so bind is
     * the usual way in.
     */
    public TaxDeclarationHouseGridFormBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ImageView homeIv, @NonNull LinearLayout formLl, @NonNull Button submitBtn) {
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.homeIv = homeIv;
        this.formLl = formLl;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TaxDeclarationHouseGridFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxDeclarationHouseGridFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view equal to the layout's root, which bind then casts.
        // A true value would make the inflater hand back the parent instead.
        View root = inflater.inflate(R.layout.tax_declaration_house_grid_form, parent, false);
        // Attaching manually requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static TaxDeclarationHouseGridFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the view currently being looked up, so the error below can name it.
            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChild(id, rootView);
            if (toolbar != null) {
                id = R.id.toolbar_title;
                TextView toolbarTitle = ViewFinder.findChild(id, rootView);
                if (toolbarTitle != null) {
                    id = R.id.home_iv;
                    ImageView homeIv = ViewFinder.findChild(id, rootView);
                    if (homeIv != null) {
                        id = R.id.form_ll;
                        LinearLayout formLl = ViewFinder.findChild(id, rootView);
                        if (formLl != null) {
                            id = R.id.submit_btn;
                            Button submitBtn = ViewFinder.findChild(id, rootView);
                            if (submitBtn != null) {
                                // Built only when all five lookups succeed. The cast fails with
                                // ClassCastException if the layout's root is not a LinearLayout.
                                return new TaxDeclarationHouseGridFormBinding((LinearLayout) rootView, toolbar, toolbarTitle, homeIv, formLl, submitBtn);
                            }
                        }
                    }
                }
            }
            // Any null in the chain falls through to here, with id still naming the view that was
            // missing.
            break missingId;
        }
        // For example, if submit_btn is the only absent view, the four lookups before it succeed
        // and the message names submit_btn's resource.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
