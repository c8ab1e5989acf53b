/*
 * Wraps the inflated clock-in/clock-out layout so its screen can reach each widget through a typed
 * field. Inflation hands the new root to bind, which searches the tree for eight children in a set
 * order through ViewFinder. Only when all eight are present does it cast the root to LinearLayout
 * and call the constructor. The first absent child ends the search and is reported by its resource
 * name in a NullPointerException, so callers never see a half-filled binding.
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
 * Binding of the clock-in/clock-out screen: toolbar with title and profile image, the activity
 * picker, the in and out times and the check-in and check-out buttons.
 */
public final class ConfirmationViewModel {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolLay;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextInputEditText activityDetailsTie;

    @NonNull
    public final TextView intimeValueTv;

    @NonNull
    public final TextView outtimeValueTv;

    @NonNull
    public final Button checkinBtn;

    @NonNull
    public final Button checkoutBtn;

    /**
     * Only stores the references it is given and checks nothing. Code that calls it directly
     * instead of through bind must supply every view itself.
     */
    public ConfirmationViewModel(@NonNull LinearLayout root, @NonNull Toolbar toolLay, @NonNull TextView toolbarTitle,
            @NonNull ImageView profileImage, @NonNull TextInputEditText activityDetailsTie,
            @NonNull TextView intimeValueTv, @NonNull TextView outtimeValueTv, @NonNull Button checkinBtn,
            @NonNull Button checkoutBtn) {
        this.root = root;
        this.toolLay = toolLay;
        this.toolbarTitle = toolbarTitle;
        this.profileImage = profileImage;
        this.activityDetailsTie = activityDetailsTie;
        this.intimeValueTv = intimeValueTv;
        this.outtimeValueTv = outtimeValueTv;
        this.checkinBtn = checkinBtn;
        this.checkoutBtn = checkoutBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmationViewModel inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout parameters and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmationViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always runs with attachToRoot false, so the method controls attaching and bind
        // receives the layout's own root. Letting the inflater attach would instead return the
        // parent as the root.
        View root = inflater.inflate(R.layout.activity_attendance_clockin_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ConfirmationViewModel bind(@NonNull View rootView) {
        // id is rewritten before every lookup, so a break leaves it pointing at the first view
        // that came back null.
        int id;
        missingId: {
            id = R.id.tool_lay;
            Toolbar toolLay = ViewFinder.findChild(id, rootView);
            // Each null check jumps straight past the rest of the block, so views after the
            // missing one are never searched.
            if (toolLay == null) break missingId;
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewFinder.findChild(id, rootView);
            if (toolbarTitle == null) break missingId;
            id = R.id.profile_image;
            ImageView profileImage = ViewFinder.findChild(id, rootView);
            if (profileImage == null) break missingId;
            id = R.id.activity_details_tie;
            TextInputEditText activityDetailsTie = ViewFinder.findChild(id, rootView);
            if (activityDetailsTie == null) break missingId;
            id = R.id.intime_value_tv;
            TextView intimeValueTv = ViewFinder.findChild(id, rootView);
            if (intimeValueTv == null) break missingId;
            id = R.id.outtime_value_tv;
            TextView outtimeValueTv = ViewFinder.findChild(id, rootView);
            if (outtimeValueTv == null) break missingId;
            id = R.id.checkin_btn;
            Button checkinBtn = ViewFinder.findChild(id, rootView);
            if (checkinBtn == null) break missingId;
            id = R.id.checkout_btn;
            Button checkoutBtn = ViewFinder.findChild(id, rootView);
            if (checkoutBtn == null) break missingId;
            // The LinearLayout cast assumes the layout's top element is a LinearLayout; any other
            // type fails here with ClassCastException.
            return new ConfirmationViewModel((LinearLayout) rootView, toolLay, toolbarTitle, profileImage,
                    activityDetailsTie, intimeValueTv, outtimeValueTv, checkinBtn, checkoutBtn);
        }
        // If, say, checkout_btn is the only view absent, all seven earlier checks pass, id is
        // R.id.checkout_btn, and the message names that resource.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
