/*
 * Collects the twenty-four child views of the on-business request layout, plus its root, into
 * public final fields. inflate creates the layout and passes the root to bind. bind looks up each
 * ID from one array in a fixed order, stops at the first one not found, and then hands the found
 * views to the constructor by position. The order of the ids array, the order of the casts and the
 * order of the constructor's parameters must agree, since nothing else ties a view to its field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The new on-business request form (layout ob_request_new): toolbar with title, profile and info
 * icons, the in and out dates, remarks and work type with their labels and icons, and the save,
 * submit and reset buttons.
 */
public final class OBRequestBinding {
    /**
     * There are no null annotations here; the public constructor accepts whatever it is given, and
     * only bind checks that each view exists.
     */
    public final LinearLayout root;
    public final Toolbar toolbar2;
    public final TextView toolbarTitle;
    public final ImageView profileImage;
    public final ImageView infoImageView;
    public final LinearLayout inDateInTimeLl;
    public final LinearLayout indateLl;
    public final TextView inDateLabel;
    public final TextInputEditText inDateTie;
    public final LinearLayout outDateOutTimeLl;
    public final LinearLayout outDateLl;
    public final TextView outDateLabel;
    public final TextInputEditText outDateTie;
    public final LinearLayout remarksLl;
    public final TextView remarksLabel;
    public final TextInputEditText remarksTie;
    public final ImageView remarksIv;
    public final LinearLayout wrktypLl;
    public final TextView wrktypLabel;
    public final TextInputEditText wrktypSpinvaluesTie;
    public final ImageView plannedHoursIv;
    public final ImageView prjctDetailsIv;
    public final Button save;
    public final Button submit;
    public final Button reset;

    public OBRequestBinding(LinearLayout root, Toolbar toolbar2, TextView toolbarTitle,
            ImageView profileImage, ImageView infoImageView, LinearLayout inDateInTimeLl,
            LinearLayout indateLl, TextView inDateLabel, TextInputEditText inDateTie,
            LinearLayout outDateOutTimeLl, LinearLayout outDateLl, TextView outDateLabel,
            TextInputEditText outDateTie, LinearLayout remarksLl, TextView remarksLabel,
            TextInputEditText remarksTie, ImageView remarksIv, LinearLayout wrktypLl,
            TextView wrktypLabel, TextInputEditText wrktypSpinvaluesTie, ImageView plannedHoursIv,
            ImageView prjctDetailsIv, Button save, Button submit, Button reset) {
        this.root = root;
        this.toolbar2 = toolbar2;
        this.toolbarTitle = toolbarTitle;
        this.profileImage = profileImage;
        this.infoImageView = infoImageView;
        this.inDateInTimeLl = inDateInTimeLl;
        this.indateLl = indateLl;
        this.inDateLabel = inDateLabel;
        this.inDateTie = inDateTie;
        this.outDateOutTimeLl = outDateOutTimeLl;
        this.outDateLl = outDateLl;
        this.outDateLabel = outDateLabel;
        this.outDateTie = outDateTie;
        this.remarksLl = remarksLl;
        this.remarksLabel = remarksLabel;
        this.remarksTie = remarksTie;
        this.remarksIv = remarksIv;
        this.wrktypLl = wrktypLl;
        this.wrktypLabel = wrktypLabel;
        this.wrktypSpinvaluesTie = wrktypSpinvaluesTie;
        this.plannedHoursIv = plannedHoursIv;
        this.prjctDetailsIv = prjctDetailsIv;
        this.save = save;
        this.submit = submit;
        this.reset = reset;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so no container supplies layout params for the root.
     */
    public static OBRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OBRequestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The addView below does the attaching, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.ob_request_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static OBRequestBinding bind(View root) {
        // Index i of this array becomes views[i]. For example, R.id.save sits at index 21, so
        // views[21] is cast to Button and passed as save. Inserting or removing an ID shifts every
        // later index, and the constructor call must be changed to match.
        int[] ids = {R.id.toolbar2, R.id.toolbar_title, R.id.profile_image, R.id.info_image_view,
                R.id.in_date_in_time_ll, R.id.indate_ll, R.id.in_date_label, R.id.in_date_tie,
                R.id.out_date_out_time_ll, R.id.out_date_ll, R.id.out_date_label,
                R.id.out_date_tie, R.id.remarks_ll, R.id.remarks_label, R.id.remarks_tie,
                R.id.remarks_iv, R.id.wrktyp_ll, R.id.wrktyp_label, R.id.wrktyp_spinvalues_tie,
                R.id.planned_hours_iv, R.id.prjct_details_iv, R.id.save, R.id.submit, R.id.reset};
        View[] views = new View[ids.length];
        // Each lookup result is checked right away, so the loop throws on the first absent ID and
        // never looks up the IDs after it.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                // getResourceName yields the full package:type/entry name of the ID, which makes
                // the message readable.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // All 24 entries are non-null here. A view whose class does not match its cast, or a root
        // that is not a LinearLayout, throws ClassCastException instead.
        return new OBRequestBinding((LinearLayout) root, (Toolbar) views[0], (TextView) views[1],
                (ImageView) views[2], (ImageView) views[3], (LinearLayout) views[4],
                (LinearLayout) views[5], (TextView) views[6], (TextInputEditText) views[7],
                (LinearLayout) views[8], (LinearLayout) views[9], (TextView) views[10],
                (TextInputEditText) views[11], (LinearLayout) views[12], (TextView) views[13],
                (TextInputEditText) views[14], (ImageView) views[15], (LinearLayout) views[16],
                (TextView) views[17], (TextInputEditText) views[18], (ImageView) views[19],
                (ImageView) views[20], (Button) views[21], (Button) views[22], (Button) views[23]);
    }
}
