/*
 * Holds typed references to every view of the house grid layout: the toolbar with its title and
 * two icons, the grid container, the bottom container and the add button. Either inflate overload
 * builds the tree and passes it to bind, and bind can also be called on a tree inflated elsewhere.
 * bind checks the seven children one by one in a fixed order and throws on the first one absent,
 * so a binding it returns has every field holding a found view.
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
 * Binding of the house grid list: toolbar with title, home and info icons, the saved properties, the totals below them and the add button.
 */
public final class ActivityTaxDeclarationHouseGridBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ImageView imageHome;

    @NonNull
    public final ImageView imageInfo;

    @NonNull
    public final LinearLayout linearLayoutGrid;

    @NonNull
    public final LinearLayout linearLayoutBottomItems;

    @NonNull
    public final Button buttonAddNew;

    /**
     * Takes the views as given without checking them; only bind verifies that they are present.
     */
    public ActivityTaxDeclarationHouseGridBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ImageView imageHome, @NonNull ImageView imageInfo, @NonNull LinearLayout linearLayoutGrid, @NonNull LinearLayout linearLayoutBottomItems, @NonNull Button buttonAddNew) {
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.imageHome = imageHome;
        this.imageInfo = imageInfo;
        this.linearLayoutGrid = linearLayoutGrid;
        this.linearLayoutBottomItems = linearLayoutBottomItems;
        this.buttonAddNew = buttonAddNew;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTaxDeclarationHouseGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaxDeclarationHouseGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attaching is done by hand below, so a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_tax_declaration_house_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ActivityTaxDeclarationHouseGridBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed check fall through to the break and on to the throw
        // below, with id left at the last view looked up; for example, if image_info is absent,
        // the first three lookups succeed and the exception names image_info.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChild(id, rootView);
            if (toolbar != null) {
                id = R.id.toolbar_title;
                TextView toolbarTitle = ViewFinder.findChild(id, rootView);
                if (toolbarTitle != null) {
                    id = R.id.image_home;
                    ImageView imageHome = ViewFinder.findChild(id, rootView);
                    if (imageHome != null) {
                        id = R.id.image_info;
                        ImageView imageInfo = ViewFinder.findChild(id, rootView);
                        if (imageInfo != null) {
                            id = R.id.linear_layout_grid;
                            LinearLayout linearLayoutGrid = ViewFinder.findChild(id, rootView);
                            if (linearLayoutGrid != null) {
                                id = R.id.linear_layout_bottom_items;
                                LinearLayout linearLayoutBottomItems = ViewFinder.findChild(id, rootView);
                                if (linearLayoutBottomItems != null) {
                                    id = R.id.button_add_new;
                                    Button buttonAddNew = ViewFinder.findChild(id, rootView);
                                    if (buttonAddNew != null) {
                                        // All seven lookups succeeded; the root is cast to
                                        // LinearLayout, which throws ClassCastException for any
                                        // other top view type.
                                        return new ActivityTaxDeclarationHouseGridBinding((LinearLayout) rootView, toolbar, toolbarTitle, imageHome, imageInfo, linearLayoutGrid, linearLayoutBottomItems, buttonAddNew);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the package-qualified name of the ID, so the message reads like
        // package:id/button_add_new rather than a raw integer.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
