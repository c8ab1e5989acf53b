/*
 * Wraps the inflated confirmation dashboard in one object whose fields hold its views. Both
 * inflate overloads end in bind, which looks up each child by ID through ViewFinder in a fixed
 * order. Once every lookup succeeds, bind casts the root and builds the binding, with the included
 * fab_layout bound separately by DateRequestCallback.bind. A null lookup stops the chain and
 * becomes an exception naming that ID, so a returned binding has every field filled.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the confirmation dashboard: toolbar with title and profile image, the type picker,
 * the status tabs with their pager and the included new-request and search buttons.
 */
public final class ConfirmationBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Toolbar toolbar2;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextInputEditText selectionTypeSpinvaluesTie;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Holds the included floating buttons, built by DateRequestCallback.bind from the fab_layout
     * view rather than taken directly from the tree.
     */
    @NonNull
    public final DateRequestCallback fabLayout;

    public ConfirmationBinding(@NonNull ConstraintLayout root, @NonNull Toolbar toolbar2, @NonNull TextView toolbarTitle,
            @NonNull ImageView profileImage, @NonNull TextInputEditText selectionTypeSpinvaluesTie, @NonNull TabLayout tabs,
            @NonNull ViewPager2 viewpager, @NonNull DateRequestCallback fabLayout) {
        this.root = root;
        this.toolbar2 = toolbar2;
        this.toolbarTitle = toolbarTitle;
        this.profileImage = profileImage;
        this.selectionTypeSpinvaluesTie = selectionTypeSpinvaluesTie;
        this.tabs = tabs;
        this.viewpager = viewpager;
        this.fabLayout = fabLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root comes back detached, and the caller must add it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and attaching is done in the next step.
        // Passing attachToParent as true therefore needs a non-null parent, or addView fails.
        View root = inflater.inflate(R.layout.confirmation_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ConfirmationBinding bind(@NonNull View rootView) {
        // Each ID is stored in id just before its lookup, so after a break id names exactly the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.toolbar2;
            Toolbar toolbar2 = ViewFinder.findChild(id, rootView);
            if (toolbar2 == null) break missingId;
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewFinder.findChild(id, rootView);
            if (toolbarTitle == null) break missingId;
            id = R.id.profile_image;
            ImageView profileImage = ViewFinder.findChild(id, rootView);
            if (profileImage == null) break missingId;
            id = R.id.selection_type_spinvalues_tie;
            TextInputEditText selectionTypeSpinvaluesTie = ViewFinder.findChild(id, rootView);
            if (selectionTypeSpinvaluesTie == null) break missingId;
            id = R.id.tabs;
            TabLayout tabs = ViewFinder.findChild(id, rootView);
            if (tabs == null) break missingId;
            id = R.id.viewpager;
            ViewPager2 viewpager = ViewFinder.findChild(id, rootView);
            if (viewpager == null) break missingId;
            id = R.id.fab_layout;
            View fabLayoutView = ViewFinder.findChild(id, rootView);
            if (fabLayoutView == null) break missingId;
            // The root is cast only after all seven children are found. A root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new ConfirmationBinding((ConstraintLayout) rootView, toolbar2, toolbarTitle, profileImage,
                    selectionTypeSpinvaluesTie, tabs, viewpager, DateRequestCallback.bind(fabLayoutView));
        }
        // For example, if tabs is absent the chain breaks with id equal to R.id.tabs, and the
        // message ends with that ID's resource name in Android's package:id/tabs form.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
