/*
 * Binds the filter_form layout to 45 final fields: the root plus 44 views found by ID, including
 * two radio buttons and their group. inflate builds the tree with no parent, and bind looks up
 * each ID of a fixed list in turn, throwing a NullPointerException naming the first one absent.
 * Only after all lookups succeed does bind cast views[i] by index into the constructor, whose
 * parameter order matches the list. The root passed to bind is kept as the RelativeLayout that
 * getRoot returns.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class FilterFormBinding {

    /**
     * The view given to bind, cast to RelativeLayout after every lookup has passed.
     */
    public final RelativeLayout root;

    /**
     * From R.id.attendance_date_hint (views[0]).
     */
    public final TextView labelOne;

    /**
     * From R.id.attendance_date_label (views[1]).
     */
    public final TextView labelTwo;

    /**
     * From R.id.attendance_date_ll (views[2]).
     */
    public final LinearLayout rowOne;

    /**
     * From R.id.attendance_date_tie (views[3]).
     */
    public final TextInputEditText inputOne;

    /**
     * From R.id.in_date_in_time_ll (views[4]).
     */
    public final LinearLayout rowTwo;

    /**
     * From R.id.in_date_label (views[5]).
     */
    public final TextView labelThree;

    /**
     * From R.id.in_date_tie (views[6]).
     */
    public final TextInputEditText inputTwo;

    /**
     * From R.id.in_time_ll (views[7]).
     */
    public final LinearLayout rowThree;

    /**
     * From R.id.indate_ll (views[8]).
     */
    public final LinearLayout rowFour;

    /**
     * From R.id.info_image_view (views[9]).
     */
    public final AppCompatImageView iconOne;

    /**
     * From R.id.intime_label (views[10]).
     */
    public final TextView labelFour;

    /**
     * From R.id.intime_tie (views[11]).
     */
    public final TextInputEditText inputThree;

    /**
     * From R.id.n_radioButton (views[12]).
     */
    public final RadioButton radioOne;

    /**
     * From R.id.out_date_label (views[13]).
     */
    public final TextView labelFive;

    /**
     * From R.id.out_date_ll (views[14]).
     */
    public final LinearLayout rowFive;

    /**
     * From R.id.out_date_out_time_ll (views[15]).
     */
    public final LinearLayout rowSix;

    /**
     * From R.id.out_date_tie (views[16]).
     */
    public final TextInputEditText inputFour;

    /**
     * From R.id.out_time_ll (views[17]).
     */
    public final LinearLayout rowSeven;

    /**
     * From R.id.outtime_label (views[18]).
     */
    public final TextView labelSix;

    /**
     * From R.id.outtime_tie (views[19]).
     */
    public final TextInputEditText inputFive;

    /**
     * From R.id.profile_image (views[20]).
     */
    public final ImageView imageOne;

    /**
     * From R.id.radioGroup (views[21]).
     */
    public final RadioGroup radioGroup;

    /**
     * From R.id.radiogrp_ll (views[22]).
     */
    public final LinearLayout rowEight;

    /**
     * From R.id.remarks_iv (views[23]).
     */
    public final ImageView imageTwo;

    /**
     * From R.id.remarks_label (views[24]).
     */
    public final TextView labelSeven;

    /**
     * From R.id.remarks_ll (views[25]).
     */
    public final LinearLayout rowNine;

    /**
     * From R.id.remarks_tie (views[26]).
     */
    public final TextInputEditText inputSix;

    /**
     * From R.id.reset (views[27]).
     */
    public final Button buttonOne;

    /**
     * From R.id.save (views[28]).
     */
    public final Button buttonTwo;

    /**
     * From R.id.shift_details_iv (views[29]).
     */
    public final ImageView imageThree;

    /**
     * From R.id.shift_details_label (views[30]).
     */
    public final TextView labelEight;

    /**
     * From R.id.shift_details_label_tie (views[31]).
     */
    public final TextInputEditText inputSeven;

    /**
     * From R.id.shift_details_ll (views[32]).
     */
    public final LinearLayout rowTen;

    /**
     * From R.id.shift_spinvalues_tie (views[33]).
     */
    public final TextInputEditText inputEight;

    /**
     * From R.id.shiftdetails_label_ll (views[34]).
     */
    public final LinearLayout rowEleven;

    /**
     * From R.id.shiftnot_edit_label (views[35]).
     */
    public final TextView labelNine;

    /**
     * From R.id.submit (views[36]).
     */
    public final Button buttonThree;

    /**
     * From R.id.toolbar2 (views[37]).
     */
    public final Toolbar toolbar;

    /**
     * From R.id.toolbar_title (views[38]).
     */
    public final TextView labelTen;

    /**
     * From R.id.workedhours_iv (views[39]).
     */
    public final ImageView imageFour;

    /**
     * From R.id.worked_hours_ll (views[40]).
     */
    public final LinearLayout rowTwelve;

    /**
     * From R.id.workedhours_label (views[41]).
     */
    public final TextView labelEleven;

    /**
     * From R.id.worked_hours_tie (views[42]).
     */
    public final TextInputEditText inputNine;

    /**
     * From R.id.y_radioButton (views[43]).
     */
    public final RadioButton radioTwo;

    /**
     * Parameter order is the root followed by views[0] through views[43], the same sequence the
     * positional call at the end of bind uses.
     */
    public FilterFormBinding(RelativeLayout root, TextView labelOne, TextView labelTwo, LinearLayout rowOne, TextInputEditText inputOne, LinearLayout rowTwo, TextView labelThree, TextInputEditText inputTwo, LinearLayout rowThree, LinearLayout rowFour, AppCompatImageView iconOne, TextView labelFour, TextInputEditText inputThree, RadioButton radioOne, TextView labelFive, LinearLayout rowFive, LinearLayout rowSix, TextInputEditText inputFour, LinearLayout rowSeven, TextView labelSix, TextInputEditText inputFive, ImageView imageOne, RadioGroup radioGroup, LinearLayout rowEight, ImageView imageTwo, TextView labelSeven, LinearLayout rowNine, TextInputEditText inputSix, Button buttonOne, Button buttonTwo, ImageView imageThree, TextView labelEight, TextInputEditText inputSeven, LinearLayout rowTen, TextInputEditText inputEight, LinearLayout rowEleven, TextView labelNine, Button buttonThree, Toolbar toolbar, TextView labelTen, ImageView imageFour, LinearLayout rowTwelve, TextView labelEleven, TextInputEditText inputNine, RadioButton radioTwo) {
        this.root = root;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.rowOne = rowOne;
        this.inputOne = inputOne;
        this.rowTwo = rowTwo;
        this.labelThree = labelThree;
        this.inputTwo = inputTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.iconOne = iconOne;
        this.labelFour = labelFour;
        this.inputThree = inputThree;
        this.radioOne = radioOne;
        this.labelFive = labelFive;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.inputFour = inputFour;
        this.rowSeven = rowSeven;
        this.labelSix = labelSix;
        this.inputFive = inputFive;
        this.imageOne = imageOne;
        this.radioGroup = radioGroup;
        this.rowEight = rowEight;
        this.imageTwo = imageTwo;
        this.labelSeven = labelSeven;
        this.rowNine = rowNine;
        this.inputSix = inputSix;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.imageThree = imageThree;
        this.labelEight = labelEight;
        this.inputSeven = inputSeven;
        this.rowTen = rowTen;
        this.inputEight = inputEight;
        this.rowEleven = rowEleven;
        this.labelNine = labelNine;
        this.buttonThree = buttonThree;
        this.toolbar = toolbar;
        this.labelTen = labelTen;
        this.imageFour = imageFour;
        this.rowTwelve = rowTwelve;
        this.labelEleven = labelEleven;
        this.inputNine = inputNine;
        this.radioTwo = radioTwo;
    }

    /**
     * Returns the same object as the public root field.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The extended-hours request form (layout filter_form).
     */
    @NonNull
    public static FilterFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned root is detached and the caller must
        // add getRoot() to a container.
        return bind(inflater.inflate(R.layout.filter_form, null, false));
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    @NonNull
    public static FilterFormBinding bind(@NonNull View root) {
        // Position in this list is the index cast in the constructor call below: the ID at
        // position i becomes views[i], so inserting an ID here shifts every later argument there.
        int[] ids = {R.id.attendance_date_hint,
                R.id.attendance_date_label,
                R.id.attendance_date_ll,
                R.id.attendance_date_tie,
                R.id.in_date_in_time_ll,
                R.id.in_date_label,
                R.id.in_date_tie,
                R.id.in_time_ll,
                R.id.indate_ll,
                R.id.info_image_view,
                R.id.intime_label,
                R.id.intime_tie,
                R.id.n_radioButton,
                R.id.out_date_label,
                R.id.out_date_ll,
                R.id.out_date_out_time_ll,
                R.id.out_date_tie,
                R.id.out_time_ll,
                R.id.outtime_label,
                R.id.outtime_tie,
                R.id.profile_image,
                R.id.radioGroup,
                R.id.radiogrp_ll,
                R.id.remarks_iv,
                R.id.remarks_label,
                R.id.remarks_ll,
                R.id.remarks_tie,
                R.id.reset,
                R.id.save,
                R.id.shift_details_iv,
                R.id.shift_details_label,
                R.id.shift_details_label_tie,
                R.id.shift_details_ll,
                R.id.shift_spinvalues_tie,
                R.id.shiftdetails_label_ll,
                R.id.shiftnot_edit_label,
                R.id.submit,
                R.id.toolbar2,
                R.id.toolbar_title,
                R.id.workedhours_iv,
                R.id.worked_hours_ll,
                R.id.workedhours_label,
                R.id.worked_hours_tie,
                R.id.y_radioButton};
        // One slot per ID, in list order.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            // Checked as each slot fills, so nothing is cast until all 44 IDs are found; a view
            // missing at position 12 ends the loop with the name of n_radioButton, and positions
            // 13 to 43 are never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // A view of the wrong type fails here with ClassCastException, not with the missing-view
        // exception.
        return new FilterFormBinding((RelativeLayout) root, (TextView) views[0], (TextView) views[1], (LinearLayout) views[2], (TextInputEditText) views[3], (LinearLayout) views[4], (TextView) views[5], (TextInputEditText) views[6], (LinearLayout) views[7], (LinearLayout) views[8], (AppCompatImageView) views[9], (TextView) views[10], (TextInputEditText) views[11], (RadioButton) views[12], (TextView) views[13], (LinearLayout) views[14], (LinearLayout) views[15], (TextInputEditText) views[16], (LinearLayout) views[17], (TextView) views[18], (TextInputEditText) views[19], (ImageView) views[20], (RadioGroup) views[21], (LinearLayout) views[22], (ImageView) views[23], (TextView) views[24], (LinearLayout) views[25], (TextInputEditText) views[26], (Button) views[27], (Button) views[28], (ImageView) views[29], (TextView) views[30], (TextInputEditText) views[31], (LinearLayout) views[32], (TextInputEditText) views[33], (LinearLayout) views[34], (TextView) views[35], (Button) views[36], (Toolbar) views[37], (TextView) views[38], (ImageView) views[39], (LinearLayout) views[40], (TextView) views[41], (TextInputEditText) views[42], (RadioButton) views[43]);
    }
}
