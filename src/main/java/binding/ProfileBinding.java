/*
 * Collects the views of the profile layout into typed final fields. inflate builds the tree and
 * calls bind, which looks up sixteen IDs beneath the root in one loop and stops at the first that
 * yields null. It then casts each found view according to its position in the ID array. The root
 * itself serves as the LinearLayout container and needs no lookup.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import de.hdodenhof.circleimageview.CircleImageView;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The contact profile screen (layout profile): the toolbar, the photo with its camera link and the
 * employee fields.
 */
public final class ProfileBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    /**
     * Typed as CircleImageView, so the layout must use that class or the cast in bind fails.
     */
    public final CircleImageView imgProfile;
    public final TextView cameraProfile;
    /**
     * The thirteen employee fields from employeeCode to aboutMe are all TextInputEditText,
     * matching the casts of views[3] through views[15] in bind, in the same order.
     */
    public final TextInputEditText employeeCode;
    public final TextInputEditText employeeName;
    public final TextInputEditText employeeLocation;
    public final TextInputEditText employeeDesignation;
    public final TextInputEditText dob;
    public final TextInputEditText doj;
    public final TextInputEditText bloodGroup;
    public final TextInputEditText mobile;
    public final TextInputEditText emailId;
    public final TextInputEditText status;
    public final TextInputEditText panCard;
    public final TextInputEditText aadharCard;
    public final TextInputEditText aboutMe;

    public ProfileBinding(LinearLayout root, Toolbar toolbar, CircleImageView imgProfile,
            TextView cameraProfile, TextInputEditText employeeCode, TextInputEditText employeeName,
            TextInputEditText employeeLocation, TextInputEditText employeeDesignation, TextInputEditText dob,
            TextInputEditText doj, TextInputEditText bloodGroup, TextInputEditText mobile,
            TextInputEditText emailId, TextInputEditText status, TextInputEditText panCard,
            TextInputEditText aadharCard, TextInputEditText aboutMe) {
        this.root = root;
        this.toolbar = toolbar;
        this.imgProfile = imgProfile;
        this.cameraProfile = cameraProfile;
        this.employeeCode = employeeCode;
        this.employeeName = employeeName;
        this.employeeLocation = employeeLocation;
        this.employeeDesignation = employeeDesignation;
        this.dob = dob;
        this.doj = doj;
        this.bloodGroup = bloodGroup;
        this.mobile = mobile;
        this.emailId = emailId;
        this.status = status;
        this.panCard = panCard;
        this.aadharCard = aadharCard;
        this.aboutMe = aboutMe;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root comes back and a non-null parent only
        // supplies layout parameters. When attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static ProfileBinding bind(View root) {
        // Array order fixes the casts below: views[0] is the toolbar, views[1] the photo, views[2]
        // the camera link, and views[3] onward are the employee fields in field order.
        int[] ids = {R.id.toolbar, R.id.img_profile, R.id.camera_profile, R.id.employee_code,
                R.id.employee_name, R.id.employee_location, R.id.employee_designation, R.id.dob, R.id.doj,
                R.id.blood_group, R.id.mobile, R.id.email_id, R.id.status, R.id.pan_card, R.id.aadhar_card,
                R.id.about_me};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null result stops the loop at once, so only the first missing ID is reported even
            // if several are absent.
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Any view whose class differs from its cast throws ClassCastException here.
        return new ProfileBinding((LinearLayout) root, (Toolbar) views[0], (CircleImageView) views[1],
                (TextView) views[2], (TextInputEditText) views[3], (TextInputEditText) views[4],
                (TextInputEditText) views[5], (TextInputEditText) views[6], (TextInputEditText) views[7],
                (TextInputEditText) views[8], (TextInputEditText) views[9], (TextInputEditText) views[10],
                (TextInputEditText) views[11], (TextInputEditText) views[12], (TextInputEditText) views[13],
                (TextInputEditText) views[14], (TextInputEditText) views[15]);
    }
}
