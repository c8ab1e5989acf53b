/*
 * Holds every view of the attendance_rectification_form layout under a RelativeLayout root: label
 * TextViews, LinearLayout rows, TextInputEditText inputs, two RadioButtons, a RadioGroup, two
 * ImageViews, three Buttons and a Toolbar. inflate creates the tree and hands its root to bind,
 * which looks up each view by ID in a fixed order and passes them all to the constructor in one
 * call. The field names are generic and say nothing of the resource IDs, so each field's comment
 * gives the ID that bind assigns to it. The field declarations, constructor parameters, lookups
 * and the final constructor call all follow one order, which must stay aligned when a view is
 * added.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class FormBinding {
    /**
     * The view passed to bind, cast to RelativeLayout only after every child has been found.
     * getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Holds the view with ID activity_details_ll, the first ID that bind looks up.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Holds the view with ID toolbar_title.
     */
    @NonNull
    public final TextView headerLabel;

    /**
     * Holds the view with ID activity_spinvalues_tie.
     */
    @NonNull
    public final TextInputEditText headerInput;

    /**
     * Holds the view with ID activity_label.
     */
    @NonNull
    public final TextView fieldLabelOne;

    /**
     * Holds the view with ID actual_in_out_date_time_label_ll.
     */
    @NonNull
    public final LinearLayout fieldRowOne;

    /**
     * Holds the view with ID actual_indatetime_label_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputOne;

    /**
     * Holds the view with ID attendance_date_label.
     */
    @NonNull
    public final TextView fieldLabelTwo;

    /**
     * Holds the view with ID attendance_date_ll.
     */
    @NonNull
    public final LinearLayout fieldRowTwo;

    /**
     * Holds the view with ID attendance_date_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputTwo;

    /**
     * Holds the view with ID attendance_time_label.
     */
    @NonNull
    public final TextView fieldLabelThree;

    /**
     * Holds the view with ID date_label.
     */
    @NonNull
    public final TextView fieldLabelFour;

    /**
     * Holds the view with ID correction_type_label.
     */
    @NonNull
    public final TextView fieldLabelFive;

    /**
     * Holds the view with ID attendance_time_ll.
     */
    @NonNull
    public final LinearLayout fieldRowThree;

    /**
     * Holds the view with ID attendance_time_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputThree;

    /**
     * Holds the view with ID leave_penality_hrs_ll.
     */
    @NonNull
    public final LinearLayout fieldRowFour;

    /**
     * Holds the view with ID actual_in_date_time_label.
     */
    @NonNull
    public final TextView fieldLabelSix;

    /**
     * Holds the view with ID correction_type_label_ll.
     */
    @NonNull
    public final LinearLayout fieldRowFive;

    /**
     * Holds the view with ID correction_type_ll.
     */
    @NonNull
    public final LinearLayout fieldRowSix;

    /**
     * Holds the view with ID correction_type_spinvalues_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputFour;

    /**
     * Holds the view with ID leave_details_label.
     */
    @NonNull
    public final TextView fieldLabelSeven;

    /**
     * Holds the view with ID date_ll.
     */
    @NonNull
    public final LinearLayout fieldRowSeven;

    /**
     * Holds the view with ID date_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputFive;

    /**
     * Holds the view with ID from_date_label. The matching from_date_tie is held by
     * fieldInputSeventeen, not by an input with a nearby number.
     */
    @NonNull
    public final TextView fieldLabelEight;

    /**
     * Holds the view with ID penalityhrs_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputSix;

    /**
     * Holds the view with ID in_date_in_time_ll.
     */
    @NonNull
    public final LinearLayout fieldRowEight;

    /**
     * Holds the view with ID in_date_label.
     */
    @NonNull
    public final TextView fieldLabelNine;

    /**
     * Holds the view with ID in_date_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputSeven;

    /**
     * Holds the view with ID indate_ll.
     */
    @NonNull
    public final LinearLayout fieldRowNine;

    /**
     * Holds the view with ID leave_details_ll.
     */
    @NonNull
    public final LinearLayout fieldRowTen;

    /**
     * Holds the view with ID intime_label.
     */
    @NonNull
    public final TextView fieldLabelTen;

    /**
     * Holds the view with ID intime_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputEight;

    /**
     * Holds the view with ID attendance_muti_in_time_label.
     */
    @NonNull
    public final TextView fieldLabelEleven;

    /**
     * Holds the view with ID in_time_ll.
     */
    @NonNull
    public final LinearLayout fieldRowEleven;

    /**
     * Holds the view with ID out_date_out_time_ll.
     */
    @NonNull
    public final LinearLayout fieldRowTwelve;

    /**
     * Holds the view with ID leave_spinvalues_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputNine;

    /**
     * Holds the view with ID out_date_ll.
     */
    @NonNull
    public final LinearLayout fieldRowThirteen;

    /**
     * Holds the view with ID multi_in_time_ll.
     */
    @NonNull
    public final LinearLayout fieldRowFourteen;

    /**
     * Holds the view with ID out_date_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputTen;

    /**
     * Holds the view with ID multi_out_time_ll.
     */
    @NonNull
    public final LinearLayout fieldRowFifteen;

    /**
     * Holds the view with ID multi_out_time_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputEleven;

    /**
     * Holds the view with ID correction_type_group_ll.
     */
    @NonNull
    public final LinearLayout fieldRowSixteen;

    /**
     * Holds the RadioButton with ID multi_radio_button.
     */
    @NonNull
    public final RadioButton radioOption;

    /**
     * A LinearLayout, not a radio control, holding the view with ID multiday_to_date_ll.
     */
    @NonNull
    public final LinearLayout radioRow;

    /**
     * Holds the view with ID outtime_label.
     */
    @NonNull
    public final TextView fieldLabelTwelve;

    /**
     * Holds the view with ID reason_ll.
     */
    @NonNull
    public final LinearLayout fieldRowEighteen;

    /**
     * Holds the view with ID out_time_ll.
     */
    @NonNull
    public final LinearLayout fieldRowNineteen;

    /**
     * Holds the view with ID outtime_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputTwelve;

    /**
     * Holds the view with ID remarks_ll.
     */
    @NonNull
    public final LinearLayout fieldRowTwenty;

    /**
     * Holds the view with ID workedhours_label.
     */
    @NonNull
    public final TextView fieldLabelThirteen;

    /**
     * Holds the view with ID multi_in_time_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputThirteen;

    /**
     * Holds the view with ID penality_hrs_ll.
     */
    @NonNull
    public final LinearLayout fieldRowTwentyOne;

    /**
     * Holds the view with ID attendance_multi_out_time_label.
     */
    @NonNull
    public final TextView fieldLabelFourteen;

    /**
     * Holds the view with ID workedhours_label_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputFourteen;

    /**
     * Holds the RadioGroup with ID radiogroup. bind looks up the two RadioButtons by their own
     * IDs, not through this group.
     */
    @NonNull
    public final RadioGroup optionGroup;

    /**
     * Holds the ImageView with ID reason_iv.
     */
    @NonNull
    public final ImageView iconOne;

    /**
     * Holds the view with ID reason_label.
     */
    @NonNull
    public final TextView fieldLabelFifteen;

    /**
     * Holds the view with ID multi_in_out_time_group_ll.
     */
    @NonNull
    public final LinearLayout fieldRowTwentyTwo;

    /**
     * Holds the view with ID reason_spinvalues_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputFifteen;

    /**
     * Holds the ImageView with ID remarks_iv.
     */
    @NonNull
    public final ImageView iconTwo;

    /**
     * Holds the view with ID remarks_label.
     */
    @NonNull
    public final TextView fieldLabelSixteen;

    /**
     * Holds the view with ID multiday_from_date_ll.
     */
    @NonNull
    public final LinearLayout fieldRowTwentyThree;

    /**
     * Holds the view with ID remarks_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputSixteen;

    /**
     * Holds the Button with ID reset.
     */
    @NonNull
    public final Button primaryButton;

    /**
     * Holds the Button with ID save.
     */
    @NonNull
    public final Button secondaryButton;

    /**
     * Holds the view with ID shift_details_label.
     */
    @NonNull
    public final TextView fieldLabelSeventeen;

    /**
     * Holds the view with ID from_date_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputSeventeen;

    /**
     * Holds the view with ID shift_details_ll.
     */
    @NonNull
    public final LinearLayout fieldRowTwentyFour;

    /**
     * Holds the view with ID shift_spinvalues_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputEighteen;

    /**
     * Holds the view with ID shiftdetails_label_ll.
     */
    @NonNull
    public final LinearLayout fieldRowTwentyFive;

    /**
     * Holds the view with ID shiftnot_edit_label.
     */
    @NonNull
    public final TextView fieldLabelEighteen;

    /**
     * Holds the RadioButton with ID single_radio_button.
     */
    @NonNull
    public final RadioButton radioOptionTwo;

    /**
     * Holds the Button with ID submit.
     */
    @NonNull
    public final Button tertiaryButton;

    /**
     * Holds the view with ID penalityhrs_label.
     */
    @NonNull
    public final TextView fieldLabelNineteen;

    /**
     * Holds the view with ID shift_details_label_tie.
     */
    @NonNull
    public final TextInputEditText fieldInputNineteen;

    /**
     * Holds the Toolbar with ID toolbar2, not R.id.toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Holds the view with ID out_date_label.
     */
    @NonNull
    public final TextView fieldLabelTwenty;

    /**
     * Holds the view with ID worked_hours_ll.
     */
    @NonNull
    public final LinearLayout fieldRowTwentySix;

    /**
     * Holds the view with ID to_date_label.
     */
    @NonNull
    public final TextView fieldLabelTwentyOne;

    /**
     * Holds the view with ID to_date_tie, the last ID that bind looks up.
     */
    @NonNull
    public final TextInputEditText fieldInputTwenty;

    /**
     * Stores each argument as given and does no lookup or null check of its own, so only bind
     * ensures the views exist. Many neighbouring parameters share a type (TextView, LinearLayout,
     * TextInputEditText), so a swapped argument still compiles and fills the wrong field.
     */
    public FormBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull TextView headerLabel,
            @NonNull TextInputEditText headerInput,
            @NonNull TextView fieldLabelOne,
            @NonNull LinearLayout fieldRowOne,
            @NonNull TextInputEditText fieldInputOne,
            @NonNull TextView fieldLabelTwo,
            @NonNull LinearLayout fieldRowTwo,
            @NonNull TextInputEditText fieldInputTwo,
            @NonNull TextView fieldLabelThree,
            @NonNull TextView fieldLabelFour,
            @NonNull TextView fieldLabelFive,
            @NonNull LinearLayout fieldRowThree,
            @NonNull TextInputEditText fieldInputThree,
            @NonNull LinearLayout fieldRowFour,
            @NonNull TextView fieldLabelSix,
            @NonNull LinearLayout fieldRowFive,
            @NonNull LinearLayout fieldRowSix,
            @NonNull TextInputEditText fieldInputFour,
            @NonNull TextView fieldLabelSeven,
            @NonNull LinearLayout fieldRowSeven,
            @NonNull TextInputEditText fieldInputFive,
            @NonNull TextView fieldLabelEight,
            @NonNull TextInputEditText fieldInputSix,
            @NonNull LinearLayout fieldRowEight,
            @NonNull TextView fieldLabelNine,
            @NonNull TextInputEditText fieldInputSeven,
            @NonNull LinearLayout fieldRowNine,
            @NonNull LinearLayout fieldRowTen,
            @NonNull TextView fieldLabelTen,
            @NonNull TextInputEditText fieldInputEight,
            @NonNull TextView fieldLabelEleven,
            @NonNull LinearLayout fieldRowEleven,
            @NonNull LinearLayout fieldRowTwelve,
            @NonNull TextInputEditText fieldInputNine,
            @NonNull LinearLayout fieldRowThirteen,
            @NonNull LinearLayout fieldRowFourteen,
            @NonNull TextInputEditText fieldInputTen,
            @NonNull LinearLayout fieldRowFifteen,
            @NonNull TextInputEditText fieldInputEleven,
            @NonNull LinearLayout fieldRowSixteen,
            @NonNull RadioButton radioOption,
            @NonNull LinearLayout radioRow,
            @NonNull TextView fieldLabelTwelve,
            @NonNull LinearLayout fieldRowEighteen,
            @NonNull LinearLayout fieldRowNineteen,
            @NonNull TextInputEditText fieldInputTwelve,
            @NonNull LinearLayout fieldRowTwenty,
            @NonNull TextView fieldLabelThirteen,
            @NonNull TextInputEditText fieldInputThirteen,
            @NonNull LinearLayout fieldRowTwentyOne,
            @NonNull TextView fieldLabelFourteen,
            @NonNull TextInputEditText fieldInputFourteen,
            @NonNull RadioGroup optionGroup,
            @NonNull ImageView iconOne,
            @NonNull TextView fieldLabelFifteen,
            @NonNull LinearLayout fieldRowTwentyTwo,
            @NonNull TextInputEditText fieldInputFifteen,
            @NonNull ImageView iconTwo,
            @NonNull TextView fieldLabelSixteen,
            @NonNull LinearLayout fieldRowTwentyThree,
            @NonNull TextInputEditText fieldInputSixteen,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull TextView fieldLabelSeventeen,
            @NonNull TextInputEditText fieldInputSeventeen,
            @NonNull LinearLayout fieldRowTwentyFour,
            @NonNull TextInputEditText fieldInputEighteen,
            @NonNull LinearLayout fieldRowTwentyFive,
            @NonNull TextView fieldLabelEighteen,
            @NonNull RadioButton radioOptionTwo,
            @NonNull Button tertiaryButton,
            @NonNull TextView fieldLabelNineteen,
            @NonNull TextInputEditText fieldInputNineteen,
            @NonNull Toolbar toolbar,
            @NonNull TextView fieldLabelTwenty,
            @NonNull LinearLayout fieldRowTwentySix,
            @NonNull TextView fieldLabelTwentyOne,
            @NonNull TextInputEditText fieldInputTwenty) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.headerLabel = headerLabel;
        this.headerInput = headerInput;
        this.fieldLabelOne = fieldLabelOne;
        this.fieldRowOne = fieldRowOne;
        this.fieldInputOne = fieldInputOne;
        this.fieldLabelTwo = fieldLabelTwo;
        this.fieldRowTwo = fieldRowTwo;
        this.fieldInputTwo = fieldInputTwo;
        this.fieldLabelThree = fieldLabelThree;
        this.fieldLabelFour = fieldLabelFour;
        this.fieldLabelFive = fieldLabelFive;
        this.fieldRowThree = fieldRowThree;
        this.fieldInputThree = fieldInputThree;
        this.fieldRowFour = fieldRowFour;
        this.fieldLabelSix = fieldLabelSix;
        this.fieldRowFive = fieldRowFive;
        this.fieldRowSix = fieldRowSix;
        this.fieldInputFour = fieldInputFour;
        this.fieldLabelSeven = fieldLabelSeven;
        this.fieldRowSeven = fieldRowSeven;
        this.fieldInputFive = fieldInputFive;
        this.fieldLabelEight = fieldLabelEight;
        this.fieldInputSix = fieldInputSix;
        this.fieldRowEight = fieldRowEight;
        this.fieldLabelNine = fieldLabelNine;
        this.fieldInputSeven = fieldInputSeven;
        this.fieldRowNine = fieldRowNine;
        this.fieldRowTen = fieldRowTen;
        this.fieldLabelTen = fieldLabelTen;
        this.fieldInputEight = fieldInputEight;
        this.fieldLabelEleven = fieldLabelEleven;
        this.fieldRowEleven = fieldRowEleven;
        this.fieldRowTwelve = fieldRowTwelve;
        this.fieldInputNine = fieldInputNine;
        this.fieldRowThirteen = fieldRowThirteen;
        this.fieldRowFourteen = fieldRowFourteen;
        this.fieldInputTen = fieldInputTen;
        this.fieldRowFifteen = fieldRowFifteen;
        this.fieldInputEleven = fieldInputEleven;
        this.fieldRowSixteen = fieldRowSixteen;
        this.radioOption = radioOption;
        this.radioRow = radioRow;
        this.fieldLabelTwelve = fieldLabelTwelve;
        this.fieldRowEighteen = fieldRowEighteen;
        this.fieldRowNineteen = fieldRowNineteen;
        this.fieldInputTwelve = fieldInputTwelve;
        this.fieldRowTwenty = fieldRowTwenty;
        this.fieldLabelThirteen = fieldLabelThirteen;
        this.fieldInputThirteen = fieldInputThirteen;
        this.fieldRowTwentyOne = fieldRowTwentyOne;
        this.fieldLabelFourteen = fieldLabelFourteen;
        this.fieldInputFourteen = fieldInputFourteen;
        this.optionGroup = optionGroup;
        this.iconOne = iconOne;
        this.fieldLabelFifteen = fieldLabelFifteen;
        this.fieldRowTwentyTwo = fieldRowTwentyTwo;
        this.fieldInputFifteen = fieldInputFifteen;
        this.iconTwo = iconTwo;
        this.fieldLabelSixteen = fieldLabelSixteen;
        this.fieldRowTwentyThree = fieldRowTwentyThree;
        this.fieldInputSixteen = fieldInputSixteen;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.fieldLabelSeventeen = fieldLabelSeventeen;
        this.fieldInputSeventeen = fieldInputSeventeen;
        this.fieldRowTwentyFour = fieldRowTwentyFour;
        this.fieldInputEighteen = fieldInputEighteen;
        this.fieldRowTwentyFive = fieldRowTwentyFive;
        this.fieldLabelEighteen = fieldLabelEighteen;
        this.radioOptionTwo = radioOptionTwo;
        this.tertiaryButton = tertiaryButton;
        this.fieldLabelNineteen = fieldLabelNineteen;
        this.fieldInputNineteen = fieldInputNineteen;
        this.toolbar = toolbar;
        this.fieldLabelTwenty = fieldLabelTwenty;
        this.fieldRowTwentySix = fieldRowTwentySix;
        this.fieldLabelTwentyOne = fieldLabelTwentyOne;
        this.fieldInputTwenty = fieldInputTwenty;
    }

    /**
     * Returns the same view that bind received, already cast to RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes no parent, so the view comes back detached and the caller must add it to a container
     * itself.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. When attachToParent is true, parent
     * must be non-null because addView is called on it, and in both cases the root goes through
     * bind, so every lookup runs.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.attendance_rectification_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup and read only after the labeled block, so it always
        // names the lookup that broke out. For example, if activity_details_ll and toolbar_title
        // are found but activity_spinvalues_tie is not, id holds R.id.activity_spinvalues_tie when
        // the throw runs, and none of the later IDs are looked up.
        int id;
        missingId: {
            // The lookups run in this fixed order, so when several views are missing only the
            // earliest in the sequence is reported. Restoring that one can expose the next.
            id = R.id.activity_details_ll;
            LinearLayout headerLayout = ViewFinder.findChild(id, rootView);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView headerLabel = ViewFinder.findChild(id, rootView);
            if (headerLabel == null) {
                break missingId;
            }

            id = R.id.activity_spinvalues_tie;
            TextInputEditText headerInput = ViewFinder.findChild(id, rootView);
            if (headerInput == null) {
                break missingId;
            }

            id = R.id.activity_label;
            TextView fieldLabelOne = ViewFinder.findChild(id, rootView);
            if (fieldLabelOne == null) {
                break missingId;
            }

            id = R.id.actual_in_out_date_time_label_ll;
            LinearLayout fieldRowOne = ViewFinder.findChild(id, rootView);
            if (fieldRowOne == null) {
                break missingId;
            }

            id = R.id.actual_indatetime_label_tie;
            TextInputEditText fieldInputOne = ViewFinder.findChild(id, rootView);
            if (fieldInputOne == null) {
                break missingId;
            }

            id = R.id.attendance_date_label;
            TextView fieldLabelTwo = ViewFinder.findChild(id, rootView);
            if (fieldLabelTwo == null) {
                break missingId;
            }

            id = R.id.attendance_date_ll;
            LinearLayout fieldRowTwo = ViewFinder.findChild(id, rootView);
            if (fieldRowTwo == null) {
                break missingId;
            }

            id = R.id.attendance_date_tie;
            TextInputEditText fieldInputTwo = ViewFinder.findChild(id, rootView);
            if (fieldInputTwo == null) {
                break missingId;
            }

            id = R.id.attendance_time_label;
            TextView fieldLabelThree = ViewFinder.findChild(id, rootView);
            if (fieldLabelThree == null) {
                break missingId;
            }

            id = R.id.date_label;
            TextView fieldLabelFour = ViewFinder.findChild(id, rootView);
            if (fieldLabelFour == null) {
                break missingId;
            }

            id = R.id.correction_type_label;
            TextView fieldLabelFive = ViewFinder.findChild(id, rootView);
            if (fieldLabelFive == null) {
                break missingId;
            }

            id = R.id.attendance_time_ll;
            LinearLayout fieldRowThree = ViewFinder.findChild(id, rootView);
            if (fieldRowThree == null) {
                break missingId;
            }

            id = R.id.attendance_time_tie;
            TextInputEditText fieldInputThree = ViewFinder.findChild(id, rootView);
            if (fieldInputThree == null) {
                break missingId;
            }

            id = R.id.leave_penality_hrs_ll;
            LinearLayout fieldRowFour = ViewFinder.findChild(id, rootView);
            if (fieldRowFour == null) {
                break missingId;
            }

            id = R.id.actual_in_date_time_label;
            TextView fieldLabelSix = ViewFinder.findChild(id, rootView);
            if (fieldLabelSix == null) {
                break missingId;
            }

            id = R.id.correction_type_label_ll;
            LinearLayout fieldRowFive = ViewFinder.findChild(id, rootView);
            if (fieldRowFive == null) {
                break missingId;
            }

            id = R.id.correction_type_ll;
            LinearLayout fieldRowSix = ViewFinder.findChild(id, rootView);
            if (fieldRowSix == null) {
                break missingId;
            }

            id = R.id.correction_type_spinvalues_tie;
            TextInputEditText fieldInputFour = ViewFinder.findChild(id, rootView);
            if (fieldInputFour == null) {
                break missingId;
            }

            id = R.id.leave_details_label;
            TextView fieldLabelSeven = ViewFinder.findChild(id, rootView);
            if (fieldLabelSeven == null) {
                break missingId;
            }

            id = R.id.date_ll;
            LinearLayout fieldRowSeven = ViewFinder.findChild(id, rootView);
            if (fieldRowSeven == null) {
                break missingId;
            }

            id = R.id.date_tie;
            TextInputEditText fieldInputFive = ViewFinder.findChild(id, rootView);
            if (fieldInputFive == null) {
                break missingId;
            }

            id = R.id.from_date_label;
            TextView fieldLabelEight = ViewFinder.findChild(id, rootView);
            if (fieldLabelEight == null) {
                break missingId;
            }

            id = R.id.penalityhrs_tie;
            TextInputEditText fieldInputSix = ViewFinder.findChild(id, rootView);
            if (fieldInputSix == null) {
                break missingId;
            }

            id = R.id.in_date_in_time_ll;
            LinearLayout fieldRowEight = ViewFinder.findChild(id, rootView);
            if (fieldRowEight == null) {
                break missingId;
            }

            id = R.id.in_date_label;
            TextView fieldLabelNine = ViewFinder.findChild(id, rootView);
            if (fieldLabelNine == null) {
                break missingId;
            }

            id = R.id.in_date_tie;
            TextInputEditText fieldInputSeven = ViewFinder.findChild(id, rootView);
            if (fieldInputSeven == null) {
                break missingId;
            }

            id = R.id.indate_ll;
            LinearLayout fieldRowNine = ViewFinder.findChild(id, rootView);
            if (fieldRowNine == null) {
                break missingId;
            }

            id = R.id.leave_details_ll;
            LinearLayout fieldRowTen = ViewFinder.findChild(id, rootView);
            if (fieldRowTen == null) {
                break missingId;
            }

            id = R.id.intime_label;
            TextView fieldLabelTen = ViewFinder.findChild(id, rootView);
            if (fieldLabelTen == null) {
                break missingId;
            }

            id = R.id.intime_tie;
            TextInputEditText fieldInputEight = ViewFinder.findChild(id, rootView);
            if (fieldInputEight == null) {
                break missingId;
            }

            id = R.id.attendance_muti_in_time_label;
            TextView fieldLabelEleven = ViewFinder.findChild(id, rootView);
            if (fieldLabelEleven == null) {
                break missingId;
            }

            id = R.id.in_time_ll;
            LinearLayout fieldRowEleven = ViewFinder.findChild(id, rootView);
            if (fieldRowEleven == null) {
                break missingId;
            }

            id = R.id.out_date_out_time_ll;
            LinearLayout fieldRowTwelve = ViewFinder.findChild(id, rootView);
            if (fieldRowTwelve == null) {
                break missingId;
            }

            id = R.id.leave_spinvalues_tie;
            TextInputEditText fieldInputNine = ViewFinder.findChild(id, rootView);
            if (fieldInputNine == null) {
                break missingId;
            }

            id = R.id.out_date_ll;
            LinearLayout fieldRowThirteen = ViewFinder.findChild(id, rootView);
            if (fieldRowThirteen == null) {
                break missingId;
            }

            id = R.id.multi_in_time_ll;
            LinearLayout fieldRowFourteen = ViewFinder.findChild(id, rootView);
            if (fieldRowFourteen == null) {
                break missingId;
            }

            id = R.id.out_date_tie;
            TextInputEditText fieldInputTen = ViewFinder.findChild(id, rootView);
            if (fieldInputTen == null) {
                break missingId;
            }

            id = R.id.multi_out_time_ll;
            LinearLayout fieldRowFifteen = ViewFinder.findChild(id, rootView);
            if (fieldRowFifteen == null) {
                break missingId;
            }

            id = R.id.multi_out_time_tie;
            TextInputEditText fieldInputEleven = ViewFinder.findChild(id, rootView);
            if (fieldInputEleven == null) {
                break missingId;
            }

            id = R.id.correction_type_group_ll;
            LinearLayout fieldRowSixteen = ViewFinder.findChild(id, rootView);
            if (fieldRowSixteen == null) {
                break missingId;
            }

            // The two RadioButtons are fetched one by one from rootView, not from optionGroup.
            id = R.id.multi_radio_button;
            RadioButton radioOption = ViewFinder.findChild(id, rootView);
            if (radioOption == null) {
                break missingId;
            }

            id = R.id.multiday_to_date_ll;
            LinearLayout radioRow = ViewFinder.findChild(id, rootView);
            if (radioRow == null) {
                break missingId;
            }

            id = R.id.outtime_label;
            TextView fieldLabelTwelve = ViewFinder.findChild(id, rootView);
            if (fieldLabelTwelve == null) {
                break missingId;
            }

            id = R.id.reason_ll;
            LinearLayout fieldRowEighteen = ViewFinder.findChild(id, rootView);
            if (fieldRowEighteen == null) {
                break missingId;
            }

            id = R.id.out_time_ll;
            LinearLayout fieldRowNineteen = ViewFinder.findChild(id, rootView);
            if (fieldRowNineteen == null) {
                break missingId;
            }

            id = R.id.outtime_tie;
            TextInputEditText fieldInputTwelve = ViewFinder.findChild(id, rootView);
            if (fieldInputTwelve == null) {
                break missingId;
            }

            id = R.id.remarks_ll;
            LinearLayout fieldRowTwenty = ViewFinder.findChild(id, rootView);
            if (fieldRowTwenty == null) {
                break missingId;
            }

            id = R.id.workedhours_label;
            TextView fieldLabelThirteen = ViewFinder.findChild(id, rootView);
            if (fieldLabelThirteen == null) {
                break missingId;
            }

            id = R.id.multi_in_time_tie;
            TextInputEditText fieldInputThirteen = ViewFinder.findChild(id, rootView);
            if (fieldInputThirteen == null) {
                break missingId;
            }

            id = R.id.penality_hrs_ll;
            LinearLayout fieldRowTwentyOne = ViewFinder.findChild(id, rootView);
            if (fieldRowTwentyOne == null) {
                break missingId;
            }

            id = R.id.attendance_multi_out_time_label;
            TextView fieldLabelFourteen = ViewFinder.findChild(id, rootView);
            if (fieldLabelFourteen == null) {
                break missingId;
            }

            id = R.id.workedhours_label_tie;
            TextInputEditText fieldInputFourteen = ViewFinder.findChild(id, rootView);
            if (fieldInputFourteen == null) {
                break missingId;
            }

            id = R.id.radiogroup;
            RadioGroup optionGroup = ViewFinder.findChild(id, rootView);
            if (optionGroup == null) {
                break missingId;
            }

            id = R.id.reason_iv;
            ImageView iconOne = ViewFinder.findChild(id, rootView);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.reason_label;
            TextView fieldLabelFifteen = ViewFinder.findChild(id, rootView);
            if (fieldLabelFifteen == null) {
                break missingId;
            }

            id = R.id.multi_in_out_time_group_ll;
            LinearLayout fieldRowTwentyTwo = ViewFinder.findChild(id, rootView);
            if (fieldRowTwentyTwo == null) {
                break missingId;
            }

            id = R.id.reason_spinvalues_tie;
            TextInputEditText fieldInputFifteen = ViewFinder.findChild(id, rootView);
            if (fieldInputFifteen == null) {
                break missingId;
            }

            id = R.id.remarks_iv;
            ImageView iconTwo = ViewFinder.findChild(id, rootView);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.remarks_label;
            TextView fieldLabelSixteen = ViewFinder.findChild(id, rootView);
            if (fieldLabelSixteen == null) {
                break missingId;
            }

            id = R.id.multiday_from_date_ll;
            LinearLayout fieldRowTwentyThree = ViewFinder.findChild(id, rootView);
            if (fieldRowTwentyThree == null) {
                break missingId;
            }

            id = R.id.remarks_tie;
            TextInputEditText fieldInputSixteen = ViewFinder.findChild(id, rootView);
            if (fieldInputSixteen == null) {
                break missingId;
            }

            // The three Buttons are taken in the order reset, save, submit and land in
            // primaryButton, secondaryButton and tertiaryButton in that order.
            id = R.id.reset;
            Button primaryButton = ViewFinder.findChild(id, rootView);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.save;
            Button secondaryButton = ViewFinder.findChild(id, rootView);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.shift_details_label;
            TextView fieldLabelSeventeen = ViewFinder.findChild(id, rootView);
            if (fieldLabelSeventeen == null) {
                break missingId;
            }

            id = R.id.from_date_tie;
            TextInputEditText fieldInputSeventeen = ViewFinder.findChild(id, rootView);
            if (fieldInputSeventeen == null) {
                break missingId;
            }

            id = R.id.shift_details_ll;
            LinearLayout fieldRowTwentyFour = ViewFinder.findChild(id, rootView);
            if (fieldRowTwentyFour == null) {
                break missingId;
            }

            id = R.id.shift_spinvalues_tie;
            TextInputEditText fieldInputEighteen = ViewFinder.findChild(id, rootView);
            if (fieldInputEighteen == null) {
                break missingId;
            }

            id = R.id.shiftdetails_label_ll;
            LinearLayout fieldRowTwentyFive = ViewFinder.findChild(id, rootView);
            if (fieldRowTwentyFive == null) {
                break missingId;
            }

            id = R.id.shiftnot_edit_label;
            TextView fieldLabelEighteen = ViewFinder.findChild(id, rootView);
            if (fieldLabelEighteen == null) {
                break missingId;
            }

            id = R.id.single_radio_button;
            RadioButton radioOptionTwo = ViewFinder.findChild(id, rootView);
            if (radioOptionTwo == null) {
                break missingId;
            }

            id = R.id.submit;
            Button tertiaryButton = ViewFinder.findChild(id, rootView);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = R.id.penalityhrs_label;
            TextView fieldLabelNineteen = ViewFinder.findChild(id, rootView);
            if (fieldLabelNineteen == null) {
                break missingId;
            }

            id = R.id.shift_details_label_tie;
            TextInputEditText fieldInputNineteen = ViewFinder.findChild(id, rootView);
            if (fieldInputNineteen == null) {
                break missingId;
            }

            // The Toolbar is taken from toolbar2, the only Toolbar lookup in this method.
            id = R.id.toolbar2;
            Toolbar toolbar = ViewFinder.findChild(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.out_date_label;
            TextView fieldLabelTwenty = ViewFinder.findChild(id, rootView);
            if (fieldLabelTwenty == null) {
                break missingId;
            }

            id = R.id.worked_hours_ll;
            LinearLayout fieldRowTwentySix = ViewFinder.findChild(id, rootView);
            if (fieldRowTwentySix == null) {
                break missingId;
            }

            id = R.id.to_date_label;
            TextView fieldLabelTwentyOne = ViewFinder.findChild(id, rootView);
            if (fieldLabelTwentyOne == null) {
                break missingId;
            }

            id = R.id.to_date_tie;
            TextInputEditText fieldInputTwenty = ViewFinder.findChild(id, rootView);
            if (fieldInputTwenty == null) {
                break missingId;
            }
            // The root is cast only here, after every lookup has passed, so a root that is not a
            // RelativeLayout fails with a ClassCastException instead of the missing-view message.
            // The arguments must stay in constructor parameter order.
            return new FormBinding((RelativeLayout) rootView, headerLayout, headerLabel, headerInput, fieldLabelOne, fieldRowOne,
                    fieldInputOne, fieldLabelTwo, fieldRowTwo, fieldInputTwo, fieldLabelThree,
                    fieldLabelFour, fieldLabelFive, fieldRowThree, fieldInputThree,
                    fieldRowFour, fieldLabelSix, fieldRowFive, fieldRowSix, fieldInputFour,
                    fieldLabelSeven, fieldRowSeven, fieldInputFive, fieldLabelEight,
                    fieldInputSix, fieldRowEight, fieldLabelNine, fieldInputSeven, fieldRowNine,
                    fieldRowTen, fieldLabelTen, fieldInputEight, fieldLabelEleven,
                    fieldRowEleven, fieldRowTwelve, fieldInputNine, fieldRowThirteen,
                    fieldRowFourteen, fieldInputTen, fieldRowFifteen, fieldInputEleven,
                    fieldRowSixteen, radioOption, radioRow, fieldLabelTwelve, fieldRowEighteen,
                    fieldRowNineteen, fieldInputTwelve, fieldRowTwenty, fieldLabelThirteen,
                    fieldInputThirteen, fieldRowTwentyOne, fieldLabelFourteen,
                    fieldInputFourteen, optionGroup, iconOne, fieldLabelFifteen,
                    fieldRowTwentyTwo, fieldInputFifteen, iconTwo, fieldLabelSixteen,
                    fieldRowTwentyThree, fieldInputSixteen, primaryButton, secondaryButton,
                    fieldLabelSeventeen, fieldInputSeventeen, fieldRowTwentyFour,
                    fieldInputEighteen, fieldRowTwentyFive, fieldLabelEighteen, radioOptionTwo,
                    tertiaryButton, fieldLabelNineteen, fieldInputNineteen, toolbar,
                    fieldLabelTwenty, fieldRowTwentySix, fieldLabelTwentyOne, fieldInputTwenty);
        }
        // Reached only through a break, with id still holding the ID of the failed lookup.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
