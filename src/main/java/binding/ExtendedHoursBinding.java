/*
 * Holds typed references to the views of the extended_hours layout so screen code can reach them
 * without looking each one up again. Both inflate overloads end in bind, which resolves eighteen
 * IDs under the root in a fixed order and passes the results to the constructor. The block under
 * R.id.fabs is handed to FabBinding.bind and kept as a binding rather than a plain view. Every
 * field is final and set once, in the constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The extended-hours request list and the system auto-generated request screens (layout
 * extended_hours): toolbar, profile icon, the shift and holiday details, the list with its empty
 * text and pull to refresh, the select-all row with multiple submit and cancel, the submit
 * buttons and the new-request buttons.
 */
public final class ExtendedHoursBinding {
    /**
     * The inflated layout root itself, not found by ID; bind casts it to LinearLayout, so a root
     * of any other type throws ClassCastException.
     */
    public final LinearLayout root;
    public final Toolbar toolbar2;
    public final ImageView profileImage;
    public final LinearLayout labelLl;
    public final TextInputEditText shiftDetailsLabelTie;
    public final TextInputEditText holidayDetailsLabelTie;
    public final TextView spinvalues;
    /**
     * noRecordFound and noricordfound come from two different IDs, no_record_found and
     * noricordfound, so they are two separate views.
     */
    public final TextView noRecordFound;
    public final TextView noricordfound;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView pendingList;
    public final LinearLayout selectAllLl;
    public final CheckBox checkall;
    public final TextView cancelTv;
    public final Button multipleSubmit;
    public final LinearLayout buttonLl;
    public final Button submit;
    public final Button submitContine;
    /**
     * A nested binding built from the view found under R.id.fabs, not that view itself; its
     * members are reached through it.
     */
    public final FabBinding fabs;

    public ExtendedHoursBinding(LinearLayout root, Toolbar toolbar2, ImageView profileImage,
            LinearLayout labelLl, TextInputEditText shiftDetailsLabelTie,
            TextInputEditText holidayDetailsLabelTie, TextView spinvalues, TextView noRecordFound,
            TextView noricordfound, SwipeRefreshLayout swipeRefresh, RecyclerView pendingList,
            LinearLayout selectAllLl, CheckBox checkall, TextView cancelTv, Button multipleSubmit,
            LinearLayout buttonLl, Button submit, Button submitContine, FabBinding fabs) {
        this.root = root;
        this.toolbar2 = toolbar2;
        this.profileImage = profileImage;
        this.labelLl = labelLl;
        this.shiftDetailsLabelTie = shiftDetailsLabelTie;
        this.holidayDetailsLabelTie = holidayDetailsLabelTie;
        this.spinvalues = spinvalues;
        this.noRecordFound = noRecordFound;
        this.noricordfound = noricordfound;
        this.swipeRefresh = swipeRefresh;
        this.pendingList = pendingList;
        this.selectAllLl = selectAllLl;
        this.checkall = checkall;
        this.cancelTv = cancelTv;
        this.multipleSubmit = multipleSubmit;
        this.buttonLl = buttonLl;
        this.submit = submit;
        this.submitContine = submitContine;
        this.fabs = fabs;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and stays
     * detached until a caller adds it.
     */
    public static ExtendedHoursBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExtendedHoursBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; the root is added by hand below. If
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.extended_hours, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static ExtendedHoursBinding bind(View root) {
        // The position of each ID in this array fixes the index of its view in views, and the
        // casts below depend on it. An ID inserted or moved here must be matched in the
        // constructor call. For example, R.id.spinvalues is at index 5 and is cast to TextView.
        int[] ids = {R.id.toolbar2, R.id.profile_image, R.id.label_ll,
                R.id.shift_details_label_tie, R.id.holiday_details_label_tie, R.id.spinvalues,
                R.id.no_record_found, R.id.noricordfound, R.id.swipeRefresh, R.id.pending_list,
                R.id.select_all_ll, R.id.checkall, R.id.cancel_tv, R.id.multiple_submit,
                R.id.button_ll, R.id.submit, R.id.submit_contine, R.id.fabs};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            // The loop stops at the first null. If spinvalues is missing, i is 5 when the throw
            // happens, and the twelve IDs after it are never searched.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException if the view under that ID has another type. These
        // casts run only after every lookup succeeded, so such an error never shows up as the
        // missing-view message.
        return new ExtendedHoursBinding((LinearLayout) root, (Toolbar) views[0],
                (ImageView) views[1], (LinearLayout) views[2], (TextInputEditText) views[3],
                (TextInputEditText) views[4], (TextView) views[5], (TextView) views[6],
                (TextView) views[7], (SwipeRefreshLayout) views[8], (RecyclerView) views[9],
                (LinearLayout) views[10], (CheckBox) views[11], (TextView) views[12],
                (Button) views[13], (LinearLayout) views[14], (Button) views[15],
                (Button) views[16], FabBinding.bind(views[17]));
    }
}
