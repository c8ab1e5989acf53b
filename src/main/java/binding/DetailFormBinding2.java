/*
 * Ties the views of one inflated form layout to typed final fields, so a screen can read and wire
 * them without repeating lookups. inflate builds the view tree with no parent and passes it to
 * bind. bind looks up forty-five child views by ID in a fixed array order and stops at the first
 * lookup that returns null. It then casts each array slot to the type the constructor expects. The
 * constructor only stores references, and the root given to bind becomes rootLayout. The ID array
 * and the constructor's argument list must stay in the same order.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DetailFormBinding2 {
    /**
     * The view given to bind itself, cast to RelativeLayout; it is not looked up by ID.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * row1 holds the view with ID activity_details_ll, slot 0 of the lookup array.
     */
    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextInputEditText input1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextInputEditText input2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextInputEditText input3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextInputEditText input4;

    @NonNull
    public final LinearLayout row2;

    /**
     * input5 holds attendance_date_tie (slot 10), while input4 holds attendance_date_label_tie
     * (slot 8); the two IDs differ only by "label".
     */
    @NonNull
    public final TextInputEditText input5;

    @NonNull
    public final TextView label5;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final TextView label6;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final TextInputEditText input6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final LinearLayout row5;

    @NonNull
    public final TextInputEditText input7;

    @NonNull
    public final TextView label8;

    @NonNull
    public final LinearLayout row6;

    @NonNull
    public final TextInputEditText input8;

    @NonNull
    public final LinearLayout row7;

    @NonNull
    public final TextView label9;

    @NonNull
    public final TextInputEditText input9;

    @NonNull
    public final TextView label10;

    @NonNull
    public final LinearLayout row8;

    @NonNull
    public final TextInputEditText input10;

    /**
     * button1 holds the view with ID reset (slot 28) and button2 the one with ID save (slot 29);
     * both are cast to Button.
     */
    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final TextView label11;

    @NonNull
    public final TextInputEditText input11;

    @NonNull
    public final LinearLayout row9;

    @NonNull
    public final TextView label12;

    @NonNull
    public final TextInputEditText input12;

    @NonNull
    public final LinearLayout row10;

    @NonNull
    public final TextView label13;

    @NonNull
    public final LinearLayout row11;

    @NonNull
    public final TextInputEditText input13;

    @NonNull
    public final TextView label14;

    @NonNull
    public final LinearLayout row12;

    @NonNull
    public final TextInputEditText input14;

    /**
     * Holds the view with ID submit, slot 42.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Holds tool_lay (slot 43), which must be an androidx appcompat Toolbar; a platform Toolbar
     * fails the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Holds toolbar_title, the last slot (44).
     */
    @NonNull
    public final TextView label15;

    public DetailFormBinding2(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout row1,
            @NonNull TextView label1, @NonNull TextInputEditText input1, @NonNull TextView label2,
            @NonNull TextInputEditText input2, @NonNull TextView label3, @NonNull TextInputEditText input3,
            @NonNull TextView label4, @NonNull TextInputEditText input4, @NonNull LinearLayout row2,
            @NonNull TextInputEditText input5, @NonNull TextView label5, @NonNull LinearLayout row3,
            @NonNull TextView label6, @NonNull LinearLayout row4, @NonNull TextInputEditText input6,
            @NonNull TextView label7, @NonNull LinearLayout row5, @NonNull TextInputEditText input7,
            @NonNull TextView label8, @NonNull LinearLayout row6, @NonNull TextInputEditText input8,
            @NonNull LinearLayout row7, @NonNull TextView label9, @NonNull TextInputEditText input9,
            @NonNull TextView label10, @NonNull LinearLayout row8, @NonNull TextInputEditText input10,
            @NonNull Button button1, @NonNull Button button2, @NonNull TextView label11,
            @NonNull TextInputEditText input11, @NonNull LinearLayout row9, @NonNull TextView label12,
            @NonNull TextInputEditText input12, @NonNull LinearLayout row10, @NonNull TextView label13,
            @NonNull LinearLayout row11, @NonNull TextInputEditText input13, @NonNull TextView label14,
            @NonNull LinearLayout row12, @NonNull TextInputEditText input14, @NonNull Button submitButton,
            @NonNull Toolbar toolbar, @NonNull TextView label15) {
        // Assignments are grouped by type rather than in parameter order; each final field is set
        // exactly once, so this order has no effect.
        this.button1 = button1;
        this.button2 = button2;
        this.submitButton = submitButton;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.rootLayout = rootLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.toolbar = toolbar;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.input7 = input7;
        this.input8 = input8;
        this.input9 = input9;
        this.input10 = input10;
        this.input11 = input11;
        this.input12 = input12;
        this.input13 = input13;
        this.input14 = input14;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, which is the view to attach to a
        // window or a parent.
        return rootLayout;
    }

    /**
     * The regularization request form (layout detail_form2).
     */
    @NonNull
    public static DetailFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not turned
        // into LayoutParams and the tree is not attached anywhere; the caller places it. A missing
        // view surfaces from bind as a NullPointerException.
        return bind(inflater.inflate(R.layout.detail_form2, null, false));
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    @NonNull
    public static DetailFormBinding2 bind(@NonNull View root) {
        // Slots are sorted by ID name, and that order fixes the index each view gets. The cast
        // list in the return statement relies on it, so adding or moving an ID means renumbering
        // every later index there. For example, inserting an ID before reset pushes reset from
        // slot 28 to 29.
        int[] ids = {R.id.activity_details_ll,
                R.id.activity_label,
                R.id.activity_spinvalues_tie,
                R.id.actual_in_date_time_label,
                R.id.actual_indatetime_label_tie,
                R.id.actual_out_date_time_label,
                R.id.actual_outdatetime_label_tie,
                R.id.attendance_date_label,
                R.id.attendance_date_label_tie,
                R.id.attendance_date_ll,
                R.id.attendance_date_tie,
                R.id.attendancedate_label,
                R.id.attendancedate_label_ll,
                R.id.end_date_label,
                R.id.end_date_ll,
                R.id.end_date_tie,
                R.id.end_time_label,
                R.id.end_time_ll,
                R.id.end_time_tie,
                R.id.exception_type_label,
                R.id.exception_type_ll,
                R.id.exception_type_spinvalues_tie,
                R.id.premise_hours_ll,
                R.id.premise_label,
                R.id.premise_label_tie,
                R.id.remarks_label,
                R.id.remarks_ll,
                R.id.remarks_tie,
                R.id.reset,
                R.id.save,
                R.id.shift_details_label,
                R.id.shift_details_label_tie,
                R.id.shift_details_ll,
                R.id.shift_label,
                R.id.shift_spinvalues_tie,
                R.id.shiftdetails_label_ll,
                R.id.start_date_label,
                R.id.start_date_ll,
                R.id.start_date_tie,
                R.id.start_time_label,
                R.id.start_time_ll,
                R.id.start_time_tie,
                R.id.submit,
                R.id.tool_lay,
                R.id.toolbar_title};
        // One slot per ID; a slot is filled only after every earlier one was found.
        View[] views = new View[ids.length];
        // Walks the IDs in array order, and the first null lookup ends the whole bind. With both
        // reset (slot 28) and save (slot 29) absent, only reset is reported.
        for (int i = 0; i < ids.length; i++) {
            // The result is stored as a plain View and checked for null before any cast.
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                // getResourceName turns the integer ID into its package:type/name form for the
                // message. It reads root's Resources and throws Resources.NotFoundException for an
                // ID those resources do not define.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Runs only after all lookups succeeded. Each cast must match the view's real class, or a
        // ClassCastException is thrown here; root itself must be a RelativeLayout. The casts
        // target subclasses such as TextInputEditText, so a plain EditText under an input ID
        // fails.
        return new DetailFormBinding2((RelativeLayout) root, (LinearLayout) views[0], (TextView) views[1],
                (TextInputEditText) views[2], (TextView) views[3], (TextInputEditText) views[4],
                (TextView) views[5], (TextInputEditText) views[6], (TextView) views[7],
                (TextInputEditText) views[8], (LinearLayout) views[9], (TextInputEditText) views[10],
                (TextView) views[11], (LinearLayout) views[12], (TextView) views[13],
                (LinearLayout) views[14], (TextInputEditText) views[15], (TextView) views[16],
                (LinearLayout) views[17], (TextInputEditText) views[18], (TextView) views[19],
                (LinearLayout) views[20], (TextInputEditText) views[21], (LinearLayout) views[22],
                (TextView) views[23], (TextInputEditText) views[24], (TextView) views[25],
                (LinearLayout) views[26], (TextInputEditText) views[27], (Button) views[28],
                (Button) views[29], (TextView) views[30], (TextInputEditText) views[31],
                (LinearLayout) views[32], (TextView) views[33], (TextInputEditText) views[34],
                (LinearLayout) views[35], (TextView) views[36], (LinearLayout) views[37],
                (TextInputEditText) views[38], (TextView) views[39], (LinearLayout) views[40],
                (TextInputEditText) views[41], (Button) views[42], (Toolbar) views[43],
                (TextView) views[44]);
    }
}
