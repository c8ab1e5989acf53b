/*
 * Binds the views of the rent_receipt layout into typed non-null fields. inflate builds the tree
 * and calls bind, which checks five IDs in a nested chain without a labelled block. A miss falls
 * through every remaining if to a single throw, and the binding is built only when all five views
 * are found.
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
 * Binding of the rent receipt form: toolbar with title and profile image, the receipt rows and the
 * submit button.
 */
public final class RentReceiptBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar2;

    @NonNull
    public final TextView tvtoolbartitle;

    @NonNull
    public final ImageView profileImage;

    /**
     * rentReceiptLl is kept as a container only; the binding holds no reference to any view placed
     * in it.
     */
    @NonNull
    public final LinearLayout rentReceiptLl;

    @NonNull
    public final Button btnsubmit;

    public RentReceiptBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar2, @NonNull TextView tvtoolbartitle,
            @NonNull ImageView profileImage, @NonNull LinearLayout rentReceiptLl, @NonNull Button btnsubmit) {
        this.root = root;
        this.toolbar2 = toolbar2;
        this.tvtoolbartitle = tvtoolbartitle;
        this.profileImage = profileImage;
        this.rentReceiptLl = rentReceiptLl;
        this.btnsubmit = btnsubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned and parent only lends layout
        // parameters. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.rent_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static RentReceiptBinding bind(@NonNull View rootView) {
        // id starts at the first ID and is reassigned before each later lookup, so the throw at
        // the end always names the one that failed.
        int id = R.id.toolbar2;
        Toolbar toolbar2 = ViewFinder.findChild(id, rootView);
        if (toolbar2 != null) {
            id = R.id.tvtoolbartitle;
            TextView tvtoolbartitle = ViewFinder.findChild(id, rootView);
            if (tvtoolbartitle != null) {
                id = R.id.profile_image;
                ImageView profileImage = ViewFinder.findChild(id, rootView);
                if (profileImage != null) {
                    id = R.id.rent_receipt_ll;
                    LinearLayout rentReceiptLl = ViewFinder.findChild(id, rootView);
                    if (rentReceiptLl != null) {
                        id = R.id.btnsubmit;
                        Button btnsubmit = ViewFinder.findChild(id, rootView);
                        if (btnsubmit != null) {
                            // Only reached after all five lookups succeed. The root is cast to
                            // LinearLayout and fails with ClassCastException otherwise.
                            return new RentReceiptBinding((LinearLayout) rootView, toolbar2, tvtoolbartitle, profileImage, rentReceiptLl, btnsubmit);
                        }
                    }
                }
            }
        }
        // Every failed check ends here. Example: with btnsubmit absent, id was last set to
        // R.id.btnsubmit, and that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
