/*
 * Ties the views of one form layout to final fields. bind looks up fifty-two child views by ID
 * from one array and stops at the first that is missing. It then casts every slot into the
 * constructor, passing the root between the rows and the labels. The constructor only stores
 * references, and getRoot hands back that same root. The ID array, the cast list and the
 * constructor's parameter order must stay aligned, because most neighbouring parameters share a
 * type and a misalignment still compiles.
 */
package binding;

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

/**
 * Holds the views of the past-date overtime request form (request_form): fourteen rows, thirteen
 * labels, thirteen inputs, eight icons and three buttons, all final and set only by the constructor.
 */
public final class RegistrationFormBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; it is not in the ID array.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bound from toolbar_title, slot 24, the first TextView slot.
     */
    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final LinearLayout attendanceDateLl;

    @NonNull
    public final TextInputEditText attendanceDateTie;

    /**
     * shiftDetailsLabelTie and shiftSpinvaluesTie are separate inputs, bound from slots 40 and 41.
     */
    @NonNull
    public final TextInputEditText shiftDetailsLabelTie;

    @NonNull
    public final LinearLayout shiftdetailsLabelLl;

    @NonNull
    public final TextView attendanceDateLabel;

    @NonNull
    public final TextInputEditText shiftSpinvaluesTie;

    @NonNull
    public final LinearLayout workedHoursLl;

    @NonNull
    public final LinearLayout unpaidBreaksLl;

    /**
     * profileImage is an AppCompatImageView, unlike infoImageView to remarksIv, so the constructor takes it on its
     * own after the labels.
     */
    @NonNull
    public final AppCompatImageView profileImage;

    @NonNull
    public final TextView shiftnotEditLabel;

    @NonNull
    public final TextInputEditText workedhoursLabelTie;

    @NonNull
    public final TextView shiftDetailsLabel;

    @NonNull
    public final LinearLayout shiftDetailsLl;

    @NonNull
    public final LinearLayout inDateInTimeLl;

    /**
     * Bound from attendance_details_label_tie, slot 43.
     */
    @NonNull
    public final TextInputEditText attendanceDetailsLabelTie;

    @NonNull
    public final LinearLayout indateLl;

    @NonNull
    public final TextView workedhoursLabel;

    @NonNull
    public final TextInputEditText unpaidbreaksTie;

    @NonNull
    public final ImageView infoImageView;

    @NonNull
    public final ImageView shiftDetailsIv;

    @NonNull
    public final TextView unpaidbreaksLabel;

    @NonNull
    public final LinearLayout inTimeLl;

    @NonNull
    public final TextInputEditText inDateTie;

    @NonNull
    public final ImageView workedhoursIv;

    @NonNull
    public final TextView inDateLabel;

    @NonNull
    public final LinearLayout outDateOutTimeLl;

    @NonNull
    public final TextInputEditText intimeTie;

    @NonNull
    public final ImageView unpaidBreaksIv;

    @NonNull
    public final TextView intimeLabel;

    @NonNull
    public final LinearLayout outDateLl;

    @NonNull
    public final TextInputEditText outDateTie;

    /**
     * save, submit and reset come from slots 0, 1 and 2 at the start of the array, though their
     * fields are declared apart.
     */
    @NonNull
    public final Button save;

    @NonNull
    public final Button submit;

    @NonNull
    public final ImageView reasonIv;

    @NonNull
    public final TextView outDateLabel;

    @NonNull
    public final TextInputEditText outtimeTie;

    @NonNull
    public final LinearLayout outTimeLl;

    @NonNull
    public final TextInputEditText reasonSpinvaluesTie;

    @NonNull
    public final LinearLayout reasonLl;

    @NonNull
    public final TextView outtimeLabel;

    @NonNull
    public final Button reset;

    /**
     * Bound from toolbar2 (slot 38); the cast is to the androidx appcompat Toolbar.
     */
    @NonNull
    public final Toolbar toolbar2;

    @NonNull
    public final TextView reasonLabel;

    @NonNull
    public final ImageView reason2Iv;

    @NonNull
    public final LinearLayout reason2Ll;

    @NonNull
    public final TextView reason2Label;

    @NonNull
    public final TextInputEditText reason2SpinvaluesTie;

    @NonNull
    public final ImageView remarksIv;

    @NonNull
    public final LinearLayout remarksLl;

    @NonNull
    public final TextView remarksLabel;

    @NonNull
    public final TextInputEditText remarksTie;

    public RegistrationFormBinding(@NonNull Button save, @NonNull Button submit, @NonNull Button reset,
            @NonNull ImageView infoImageView, @NonNull ImageView shiftDetailsIv, @NonNull ImageView workedhoursIv,
            @NonNull ImageView unpaidBreaksIv, @NonNull ImageView reasonIv, @NonNull ImageView reason2Iv,
            @NonNull ImageView remarksIv, @NonNull LinearLayout attendanceDateLl, @NonNull LinearLayout shiftdetailsLabelLl,
            @NonNull LinearLayout workedHoursLl, @NonNull LinearLayout unpaidBreaksLl, @NonNull LinearLayout shiftDetailsLl,
            @NonNull LinearLayout inDateInTimeLl, @NonNull LinearLayout indateLl, @NonNull LinearLayout inTimeLl,
            @NonNull LinearLayout outDateOutTimeLl, @NonNull LinearLayout outDateLl, @NonNull LinearLayout outTimeLl,
            @NonNull LinearLayout reasonLl, @NonNull LinearLayout reason2Ll, @NonNull LinearLayout remarksLl,
            @NonNull RelativeLayout rootLayout, @NonNull TextView toolbarTitle, @NonNull TextView attendanceDateLabel,
            @NonNull TextView shiftnotEditLabel, @NonNull TextView shiftDetailsLabel, @NonNull TextView workedhoursLabel,
            @NonNull TextView unpaidbreaksLabel, @NonNull TextView inDateLabel, @NonNull TextView intimeLabel,
            @NonNull TextView outDateLabel, @NonNull TextView outtimeLabel, @NonNull TextView reasonLabel,
            @NonNull TextView reason2Label, @NonNull TextView remarksLabel, @NonNull AppCompatImageView profileImage,
            @NonNull Toolbar toolbar2, @NonNull TextInputEditText attendanceDateTie, @NonNull TextInputEditText shiftDetailsLabelTie,
            @NonNull TextInputEditText shiftSpinvaluesTie, @NonNull TextInputEditText workedhoursLabelTie,
            @NonNull TextInputEditText attendanceDetailsLabelTie, @NonNull TextInputEditText unpaidbreaksTie,
            @NonNull TextInputEditText inDateTie, @NonNull TextInputEditText intimeTie,
            @NonNull TextInputEditText outDateTie, @NonNull TextInputEditText outtimeTie,
            @NonNull TextInputEditText reasonSpinvaluesTie, @NonNull TextInputEditText reason2SpinvaluesTie,
            @NonNull TextInputEditText remarksTie) {
        // Each final field is set once, so the order of these assignments has no effect.
        this.save = save;
        this.submit = submit;
        this.reset = reset;
        this.infoImageView = infoImageView;
        this.shiftDetailsIv = shiftDetailsIv;
        this.workedhoursIv = workedhoursIv;
        this.unpaidBreaksIv = unpaidBreaksIv;
        this.reasonIv = reasonIv;
        this.reason2Iv = reason2Iv;
        this.remarksIv = remarksIv;
        this.attendanceDateLl = attendanceDateLl;
        this.shiftdetailsLabelLl = shiftdetailsLabelLl;
        this.workedHoursLl = workedHoursLl;
        this.unpaidBreaksLl = unpaidBreaksLl;
        this.shiftDetailsLl = shiftDetailsLl;
        this.inDateInTimeLl = inDateInTimeLl;
        this.indateLl = indateLl;
        this.inTimeLl = inTimeLl;
        this.outDateOutTimeLl = outDateOutTimeLl;
        this.outDateLl = outDateLl;
        this.outTimeLl = outTimeLl;
        this.reasonLl = reasonLl;
        this.reason2Ll = reason2Ll;
        this.remarksLl = remarksLl;
        this.rootLayout = rootLayout;
        this.toolbarTitle = toolbarTitle;
        this.attendanceDateLabel = attendanceDateLabel;
        this.shiftnotEditLabel = shiftnotEditLabel;
        this.shiftDetailsLabel = shiftDetailsLabel;
        this.workedhoursLabel = workedhoursLabel;
        this.unpaidbreaksLabel = unpaidbreaksLabel;
        this.inDateLabel = inDateLabel;
        this.intimeLabel = intimeLabel;
        this.outDateLabel = outDateLabel;
        this.outtimeLabel = outtimeLabel;
        this.reasonLabel = reasonLabel;
        this.reason2Label = reason2Label;
        this.remarksLabel = remarksLabel;
        this.profileImage = profileImage;
        this.toolbar2 = toolbar2;
        this.attendanceDateTie = attendanceDateTie;
        this.shiftDetailsLabelTie = shiftDetailsLabelTie;
        this.shiftSpinvaluesTie = shiftSpinvaluesTie;
        this.workedhoursLabelTie = workedhoursLabelTie;
        this.attendanceDetailsLabelTie = attendanceDetailsLabelTie;
        this.unpaidbreaksTie = unpaidbreaksTie;
        this.inDateTie = inDateTie;
        this.intimeTie = intimeTie;
        this.outDateTie = outDateTie;
        this.outtimeTie = outtimeTie;
        this.reasonSpinvaluesTie = reasonSpinvaluesTie;
        this.reason2SpinvaluesTie = reason2SpinvaluesTie;
        this.remarksTie = remarksTie;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // The same view bind received, cast to RelativeLayout.
        return rootLayout;
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    @NonNull
    public static RegistrationFormBinding bind(@NonNull View root) {
        // IDs are grouped by kind in constructor order. Slots 0 to 2 are buttons, 3 to 9 image
        // views, 10 to 23 rows and 24 to 36 TextViews. Slot 37 is profile_image, 38 is toolbar2,
        // and 39 to 51 are inputs. A new ID must be inserted at the matching position here, in the
        // cast list and in the constructor.
        int[] ids = {R.id.save, R.id.submit, R.id.reset, R.id.info_image_view, R.id.shift_details_iv, R.id.workedhours_iv, R.id.unpaid_breaks_iv, R.id.reason_iv, R.id.reason2_iv, R.id.remarks_iv, R.id.attendance_date_ll, R.id.shiftdetails_label_ll, R.id.worked_hours_ll, R.id.unpaid_breaks_ll, R.id.shift_details_ll, R.id.in_date_in_time_ll, R.id.indate_ll, R.id.in_time_ll, R.id.out_date_out_time_ll, R.id.out_date_ll, R.id.out_time_ll, R.id.reason_ll, R.id.reason2_ll, R.id.remarks_ll, R.id.toolbar_title, R.id.attendance_date_label, R.id.shiftnot_edit_label, R.id.shift_details_label, R.id.workedhours_label, R.id.unpaidbreaks_label, R.id.in_date_label, R.id.intime_label, R.id.out_date_label, R.id.outtime_label, R.id.reason_label, R.id.reason2_label, R.id.remarks_label, R.id.profile_image, R.id.toolbar2, R.id.attendance_date_tie, R.id.shift_details_label_tie, R.id.shift_spinvalues_tie, R.id.workedhours_label_tie, R.id.attendance_details_label_tie, R.id.unpaidbreaks_tie, R.id.in_date_tie, R.id.intime_tie, R.id.out_date_tie, R.id.outtime_tie, R.id.reason_spinvalues_tie, R.id.reason2_spinvalues_tie, R.id.remarks_tie};
        // One slot per ID, fifty-two in all; the root is not among them.
        View[] views = new View[ids.length];
        // Stops at the first null lookup, so earlier slots are filled and later IDs are never
        // looked up. With both reason_ll and remarks_ll absent, only reason_ll (slot 21) is
        // reported.
        for (int i = 0; i < ids.length; i++) {
            // Results stay typed View until the return statement, so a wrong view class surfaces
            // only there, as a ClassCastException.
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                // getResourceName gives the ID's package:type/name form. It reads root's Resources
                // and throws Resources.NotFoundException for an ID those resources do not define.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // root is the 25th argument, so from there on argument position and array index drift
        // apart by one. views[24] (toolbar_title) becomes the 26th argument and views[51]
        // (remarks_tie) the 53rd and last. Any cast that does not match the view's real class
        // throws here.
        return new RegistrationFormBinding((Button) views[0], (Button) views[1], (Button) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6], (ImageView) views[7], (ImageView) views[8], (ImageView) views[9], (LinearLayout) views[10], (LinearLayout) views[11], (LinearLayout) views[12], (LinearLayout) views[13], (LinearLayout) views[14], (LinearLayout) views[15], (LinearLayout) views[16], (LinearLayout) views[17], (LinearLayout) views[18], (LinearLayout) views[19], (LinearLayout) views[20], (LinearLayout) views[21], (LinearLayout) views[22], (LinearLayout) views[23], (RelativeLayout) root, (TextView) views[24], (TextView) views[25], (TextView) views[26], (TextView) views[27], (TextView) views[28], (TextView) views[29], (TextView) views[30], (TextView) views[31], (TextView) views[32], (TextView) views[33], (TextView) views[34], (TextView) views[35], (TextView) views[36], (AppCompatImageView) views[37], (Toolbar) views[38], (TextInputEditText) views[39], (TextInputEditText) views[40], (TextInputEditText) views[41], (TextInputEditText) views[42], (TextInputEditText) views[43], (TextInputEditText) views[44], (TextInputEditText) views[45], (TextInputEditText) views[46], (TextInputEditText) views[47], (TextInputEditText) views[48], (TextInputEditText) views[49], (TextInputEditText) views[50], (TextInputEditText) views[51]);
    }
}
