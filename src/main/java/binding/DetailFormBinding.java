/*
 * Wraps the views of the detail_form layout in final fields so callers reach them without repeated
 * lookups. inflate builds the view tree with no parent and passes it to bind. bind looks up 37 IDs
 * from a fixed list, throws a NullPointerException naming the first ID it cannot find, and only
 * then casts each found view by its index into the constructor. The view handed to bind becomes
 * the RelativeLayout root that getRoot returns, and no field is reassigned after construction.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DetailFormBinding {

    /**
     * The view given to bind, cast to RelativeLayout; a layout whose root is another type fails
     * that cast.
     */
    public final RelativeLayout root;
    /**
     * From R.id.attendance_date_label (views[16]).
     */
    public final TextView labelOne;

    /**
     * From R.id.attendance_date_ll (views[6]).
     */
    public final LinearLayout rowOne;

    /**
     * From R.id.attendance_date_tie (views[29]).
     */
    public final TextInputEditText inputOne;

    /**
     * From R.id.in_date_in_time_ll (views[7]).
     */
    public final LinearLayout rowTwo;

    /**
     * From R.id.in_date_label (views[17]).
     */
    public final TextView labelTwo;

    /**
     * From R.id.in_date_tie (views[30]).
     */
    public final TextInputEditText inputTwo;

    /**
     * From R.id.in_time_ll (views[8]).
     */
    public final LinearLayout rowThree;

    /**
     * From R.id.indate_ll (views[9]).
     */
    public final LinearLayout rowFour;

    /**
     * From R.id.info_image_view (views[27]).
     */
    public final AppCompatImageView iconOne;

    /**
     * From R.id.intime_label (views[18]).
     */
    public final TextView labelThree;

    /**
     * From R.id.intime_tie (views[31]).
     */
    public final TextInputEditText inputThree;

    /**
     * From R.id.out_date_label (views[19]).
     */
    public final TextView labelFour;

    /**
     * From R.id.out_date_ll (views[10]).
     */
    public final LinearLayout rowFive;

    /**
     * From R.id.out_date_out_time_ll (views[11]).
     */
    public final LinearLayout rowSix;

    /**
     * From R.id.out_date_tie (views[32]).
     */
    public final TextInputEditText inputFour;

    /**
     * From R.id.out_time_ll (views[12]).
     */
    public final LinearLayout rowSeven;

    /**
     * From R.id.outtime_label (views[20]).
     */
    public final TextView labelFive;

    /**
     * From R.id.outtime_tie (views[33]).
     */
    public final TextInputEditText inputFive;

    /**
     * From R.id.plan_id_iv (views[3]).
     */
    public final ImageView imageOne;

    /**
     * From R.id.plan_id_label (views[21]).
     */
    public final TextView labelSix;

    /**
     * From R.id.plan_id_ll (views[13]).
     */
    public final LinearLayout rowEight;

    /**
     * From R.id.plan_id_spinvalues_tie (views[34]).
     */
    public final TextInputEditText inputSix;

    /**
     * From R.id.planperiod_edit_label (views[22]).
     */
    public final TextView labelSeven;

    /**
     * From R.id.process_edit_label (views[23]).
     */
    public final TextView labelEight;

    /**
     * From R.id.profile_image (views[4]).
     */
    public final ImageView imageTwo;
    /**
     * From R.id.remarks_iv (views[5]).
     */
    public final ImageView imageThree;

    /**
     * From R.id.remarks_label (views[24]).
     */
    public final TextView labelNine;

    /**
     * From R.id.remarks_ll (views[14]).
     */
    public final LinearLayout rowNine;

    /**
     * From R.id.remarks_tie (views[35]).
     */
    public final TextInputEditText inputSeven;

    /**
     * From R.id.reset (views[0]).
     */
    public final Button buttonOne;

    /**
     * From R.id.save (views[1]).
     */
    public final Button buttonTwo;
    /**
     * From R.id.shift_details_label_tie (views[36]).
     */
    public final TextInputEditText inputEight;

    /**
     * From R.id.shiftdetails_label_ll (views[15]).
     */
    public final LinearLayout rowTen;

    /**
     * From R.id.shiftnot_edit_label (views[25]).
     */
    public final TextView labelTen;

    /**
     * From R.id.submit (views[2]).
     */
    public final Button buttonThree;

    /**
     * From R.id.toolbar2 (views[28]).
     */
    public final Toolbar toolbar;

    /**
     * From R.id.toolbar_title (views[26]).
     */
    public final TextView labelEleven;

    /**
     * Parameters are grouped by type, not in field order: three buttons, three images, ten rows,
     * the root, eleven labels, the icon, the toolbar, then eight inputs; the positional call in
     * bind follows exactly this sequence.
     */
    public DetailFormBinding(Button buttonOne, Button buttonTwo, Button buttonThree, ImageView imageOne, ImageView imageTwo, ImageView imageThree, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight, LinearLayout rowNine, LinearLayout rowTen, RelativeLayout root, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven, AppCompatImageView iconOne, Toolbar toolbar, TextInputEditText inputOne, TextInputEditText inputTwo, TextInputEditText inputThree, TextInputEditText inputFour, TextInputEditText inputFive, TextInputEditText inputSix, TextInputEditText inputSeven, TextInputEditText inputEight) {
        this.root = root;
        this.labelOne = labelOne;
        this.rowOne = rowOne;
        this.inputOne = inputOne;
        this.rowTwo = rowTwo;
        this.labelTwo = labelTwo;
        this.inputTwo = inputTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.iconOne = iconOne;
        this.labelThree = labelThree;
        this.inputThree = inputThree;
        this.labelFour = labelFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.inputFour = inputFour;
        this.rowSeven = rowSeven;
        this.labelFive = labelFive;
        this.inputFive = inputFive;
        this.imageOne = imageOne;
        this.labelSix = labelSix;
        this.rowEight = rowEight;
        this.inputSix = inputSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.labelNine = labelNine;
        this.rowNine = rowNine;
        this.inputSeven = inputSeven;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.inputEight = inputEight;
        this.rowTen = rowTen;
        this.labelTen = labelTen;
        this.buttonThree = buttonThree;
        this.toolbar = toolbar;
        this.labelEleven = labelEleven;
    }

    /**
     * Returns the same object as the public root field.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The night-duty request form (layout detail_form).
     */
    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout params for the root, and false keeps it
        // detached, so the caller must attach getRoot() itself.
        return bind(inflater.inflate(R.layout.detail_form, null, false));
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    @NonNull
    public static DetailFormBinding bind(@NonNull View root) {
        // Entry i here becomes views[i] and is cast at index i in the constructor call below, so
        // adding or removing an ID shifts every later index and must be matched there.
        int[] ids = {R.id.reset,
                R.id.save,
                R.id.submit,
                R.id.plan_id_iv,
                R.id.profile_image,
                R.id.remarks_iv,
                R.id.attendance_date_ll,
                R.id.in_date_in_time_ll,
                R.id.in_time_ll,
                R.id.indate_ll,
                R.id.out_date_ll,
                R.id.out_date_out_time_ll,
                R.id.out_time_ll,
                R.id.plan_id_ll,
                R.id.remarks_ll,
                R.id.shiftdetails_label_ll,
                R.id.attendance_date_label,
                R.id.in_date_label,
                R.id.intime_label,
                R.id.out_date_label,
                R.id.outtime_label,
                R.id.plan_id_label,
                R.id.planperiod_edit_label,
                R.id.process_edit_label,
                R.id.remarks_label,
                R.id.shiftnot_edit_label,
                R.id.toolbar_title,
                R.id.info_image_view,
                R.id.toolbar2,
                R.id.attendance_date_tie,
                R.id.in_date_tie,
                R.id.intime_tie,
                R.id.out_date_tie,
                R.id.outtime_tie,
                R.id.plan_id_spinvalues_tie,
                R.id.remarks_tie,
                R.id.shift_details_label_tie};
        // Parallel to ids, one slot per ID, filled in list order.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            // Each slot is checked as soon as it is filled, so the loop stops at the first absent
            // ID; for example, if R.id.save is absent, views[0] is filled, the loop throws at i =
            // 1 and the message carries the full resource name of save.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Casts run only after all 37 lookups succeeded, so a view of the wrong type throws
        // ClassCastException here instead of the missing-view exception.
        return new DetailFormBinding((Button) views[0], (Button) views[1], (Button) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (LinearLayout) views[6], (LinearLayout) views[7], (LinearLayout) views[8], (LinearLayout) views[9], (LinearLayout) views[10], (LinearLayout) views[11], (LinearLayout) views[12], (LinearLayout) views[13], (LinearLayout) views[14], (LinearLayout) views[15], (RelativeLayout) root, (TextView) views[16], (TextView) views[17], (TextView) views[18], (TextView) views[19], (TextView) views[20], (TextView) views[21], (TextView) views[22], (TextView) views[23], (TextView) views[24], (TextView) views[25], (TextView) views[26], (AppCompatImageView) views[27], (Toolbar) views[28], (TextInputEditText) views[29], (TextInputEditText) views[30], (TextInputEditText) views[31], (TextInputEditText) views[32], (TextInputEditText) views[33], (TextInputEditText) views[34], (TextInputEditText) views[35], (TextInputEditText) views[36]);
    }
}
