/*
 * Wraps the views of the fragment_profile_k layout, whose root is a ScrollView, in typed fields.
 * inflate builds the tree and passes it to bind. bind resolves eight IDs beneath the root, fails
 * on the first absent one and casts each found view according to its array position.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RoundedImageView;

/**
 * The profile tab (layout fragment_profile_k): the photo, name and code, the attribute rows and the
 * bottom options.
 */
public final class ProfileBinding2 {

    public final ScrollView rootView;

    /**
     * Typed as the app's RoundedImageView; the layout must declare that class for the cast in bind
     * to pass.
     */
    public final RoundedImageView imgMenu;
    public final TextView profileChangeTv;
    public final TextView employeenameTv;
    public final LinearLayout employeeCodeLl;
    public final TextView employeeCodeTv;
    public final AppCompatImageView logoutIv;
    /**
     * profileItemsLl and bottomOptionsLl are held only as containers; the binding keeps no
     * references to views placed inside them.
     */
    public final LinearLayout profileItemsLl;
    public final LinearLayout bottomOptionsLl;

    public ProfileBinding2(ScrollView rootView, RoundedImageView imgMenu, TextView profileChangeTv, TextView employeenameTv,
            LinearLayout employeeCodeLl, TextView employeeCodeTv, AppCompatImageView logoutIv, LinearLayout profileItemsLl,
            LinearLayout bottomOptionsLl) {
        this.rootView = rootView;
        this.imgMenu = imgMenu;
        this.profileChangeTv = profileChangeTv;
        this.employeenameTv = employeenameTv;
        this.employeeCodeLl = employeeCodeLl;
        this.employeeCodeTv = employeeCodeTv;
        this.logoutIv = logoutIv;
        this.profileItemsLl = profileItemsLl;
        this.bottomOptionsLl = bottomOptionsLl;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static ProfileBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout parameters, since attachToRoot is false.
        // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_profile_k, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static ProfileBinding2 bind(View root) {
        // Array order must match the casts below, from img_menu at views[0] to bottom_options_ll
        // at views[7].
        int[] ids = {R.id.img_menu, R.id.profile_change_tv, R.id.employeename_tv, R.id.employee_code_ll,
                R.id.employee_code_tv, R.id.logout_iv, R.id.profile_items_ll, R.id.bottom_options_ll};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Unlike the other bindings here, the root is cast to ScrollView; a layout with a
        // different root class throws ClassCastException.
        return new ProfileBinding2((ScrollView) root, (RoundedImageView) views[0], (TextView) views[1], (TextView) views[2],
                (LinearLayout) views[3], (TextView) views[4], (AppCompatImageView) views[5], (LinearLayout) views[6],
                (LinearLayout) views[7]);
    }
}
