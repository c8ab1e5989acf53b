/*
 * Collects the forty child views of the future-date overtime request layout, plus the root, into
 * public final fields. inflate creates the layout and hands the root to bind, which looks up every
 * ID from one array in a fixed order and throws on the first absent one. The found views go to a
 * private constructor as one array, and the constructor casts each slot to its field's type by
 * index. bind is therefore the only way to build this binding, and the order of the ids array is
 * what ties each view to its field.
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
 * Binding of the future-date overtime request form: toolbar, attendance date, shift, planned
 * hours, project, in and out date and time, remarks and the save, submit and reset buttons.
 */
public final class OverTimeFutureDateNewRequestBinding {
    /**
     * The root is the bound view itself, cast to LinearLayout in bind.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Toolbar toolbar2;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final ImageView infoImageView;
    @NonNull
    public final TextView attendanceDateLabel;
    @NonNull
    public final LinearLayout attendanceDateLl;
    @NonNull
    public final TextInputEditText attendanceDateTie;
    @NonNull
    public final TextInputEditText attendanceDetailsLabelTie;
    @NonNull
    public final LinearLayout shiftdetailsLabelLl;
    @NonNull
    public final TextView shiftnotEditLabel;
    @NonNull
    public final TextInputEditText shiftDetailsLabelTie;
    @NonNull
    public final LinearLayout plannedHoursLl;
    @NonNull
    public final TextView plannedhoursLabel;
    @NonNull
    public final ImageView plannedHoursIv;
    @NonNull
    public final TextInputEditText plannedhoursLabelTie;
    @NonNull
    public final LinearLayout prjctDetailsLl;
    @NonNull
    public final TextView prjctDetailsLabel;
    @NonNull
    public final ImageView prjctDetailsIv;
    @NonNull
    public final TextInputEditText prjctSpinvaluesTie;
    @NonNull
    public final LinearLayout inDateInTimeLl;
    @NonNull
    public final LinearLayout indateLl;
    @NonNull
    public final TextView inDateLabel;
    @NonNull
    public final TextInputEditText inDateTie;
    @NonNull
    public final LinearLayout inTimeLl;
    @NonNull
    public final TextView intimeLabel;
    @NonNull
    public final TextInputEditText intimeTie;
    @NonNull
    public final LinearLayout outDateOutTimeLl;
    @NonNull
    public final LinearLayout outDateLl;
    @NonNull
    public final TextView outDateLabel;
    @NonNull
    public final TextInputEditText outDateTie;
    @NonNull
    public final LinearLayout outTimeLl;
    @NonNull
    public final TextView outtimeLabel;
    @NonNull
    public final TextInputEditText outtimeTie;
    @NonNull
    public final LinearLayout remarksLl;
    @NonNull
    public final TextView remarksLabel;
    @NonNull
    public final ImageView remarksIv;
    @NonNull
    public final TextInputEditText remarksTie;
    @NonNull
    public final Button save;
    @NonNull
    public final Button submit;
    @NonNull
    public final Button reset;

    /**
     * Reads views by position and expects the array in the order of bind's ids, at least 40 long.
     * For example, views[13] must be the plannedHoursIv image and views[14] the
     * plannedhoursLabelTie field. A slot holding the wrong view class throws ClassCastException
     * here, after every lookup has already succeeded.
     */
    private OverTimeFutureDateNewRequestBinding(@NonNull LinearLayout root, @NonNull View[] views) {
        this.root = root;
        this.toolbar2 = (Toolbar) views[0];
        this.toolbarTitle = (TextView) views[1];
        this.profileImage = (ImageView) views[2];
        this.infoImageView = (ImageView) views[3];
        this.attendanceDateLabel = (TextView) views[4];
        this.attendanceDateLl = (LinearLayout) views[5];
        this.attendanceDateTie = (TextInputEditText) views[6];
        this.attendanceDetailsLabelTie = (TextInputEditText) views[7];
        this.shiftdetailsLabelLl = (LinearLayout) views[8];
        this.shiftnotEditLabel = (TextView) views[9];
        this.shiftDetailsLabelTie = (TextInputEditText) views[10];
        this.plannedHoursLl = (LinearLayout) views[11];
        this.plannedhoursLabel = (TextView) views[12];
        this.plannedHoursIv = (ImageView) views[13];
        this.plannedhoursLabelTie = (TextInputEditText) views[14];
        this.prjctDetailsLl = (LinearLayout) views[15];
        this.prjctDetailsLabel = (TextView) views[16];
        this.prjctDetailsIv = (ImageView) views[17];
        this.prjctSpinvaluesTie = (TextInputEditText) views[18];
        this.inDateInTimeLl = (LinearLayout) views[19];
        this.indateLl = (LinearLayout) views[20];
        this.inDateLabel = (TextView) views[21];
        this.inDateTie = (TextInputEditText) views[22];
        this.inTimeLl = (LinearLayout) views[23];
        this.intimeLabel = (TextView) views[24];
        this.intimeTie = (TextInputEditText) views[25];
        this.outDateOutTimeLl = (LinearLayout) views[26];
        this.outDateLl = (LinearLayout) views[27];
        this.outDateLabel = (TextView) views[28];
        this.outDateTie = (TextInputEditText) views[29];
        this.outTimeLl = (LinearLayout) views[30];
        this.outtimeLabel = (TextView) views[31];
        this.outtimeTie = (TextInputEditText) views[32];
        this.remarksLl = (LinearLayout) views[33];
        this.remarksLabel = (TextView) views[34];
        this.remarksIv = (ImageView) views[35];
        this.remarksTie = (TextInputEditText) views[36];
        this.save = (Button) views[37];
        this.submit = (Button) views[38];
        this.reset = (Button) views[39];
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OverTimeFutureDateNewRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverTimeFutureDateNewRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, so parent must be non-null when
        // attachToParent is true. Passing a parent with false still lets the inflater derive
        // layout params from it.
        View root = inflater.inflate(R.layout.over_time_future_date_new_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    @NonNull
    public static OverTimeFutureDateNewRequestBinding bind(@NonNull View root) {
        // The positions of these forty IDs match the constructor's indexes 0 to 39. R.id.save at
        // index 37, R.id.submit at 38 and R.id.reset at 39 become the three buttons. Adding,
        // removing or reordering an ID here shifts every later slot, and the constructor must be
        // changed to match.
        int[] ids = {R.id.toolbar2, R.id.toolbar_title, R.id.profile_image, R.id.info_image_view, R.id.attendance_date_label, R.id.attendance_date_ll, R.id.attendance_date_tie, R.id.attendance_details_label_tie, R.id.shiftdetails_label_ll, R.id.shiftnot_edit_label, R.id.shift_details_label_tie, R.id.planned_hours_ll, R.id.plannedhours_label, R.id.planned_hours_iv, R.id.plannedhours_label_tie, R.id.prjct_details_ll, R.id.prjct_details_label, R.id.prjct_details_iv, R.id.prjct_spinvalues_tie, R.id.in_date_in_time_ll, R.id.indate_ll, R.id.in_date_label, R.id.in_date_tie, R.id.in_time_ll, R.id.intime_label, R.id.intime_tie, R.id.out_date_out_time_ll, R.id.out_date_ll, R.id.out_date_label, R.id.out_date_tie, R.id.out_time_ll, R.id.outtime_label, R.id.outtime_tie, R.id.remarks_ll, R.id.remarks_label, R.id.remarks_iv, R.id.remarks_tie, R.id.save, R.id.submit, R.id.reset};
        View[] views = new View[ids.length];
        // The loop stops at the first ID whose lookup returns null, so it never looks up the later
        // IDs and the exception names that first absent view.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry name of the ID for the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Every slot is non-null at this point; the cast of root throws ClassCastException if the
        // layout's top element is not a LinearLayout.
        return new OverTimeFutureDateNewRequestBinding((LinearLayout) root, views);
    }
}
