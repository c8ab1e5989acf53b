/*
 * Carries up to eight captured values into a click callback and, on each click, casts them back to
 * the types one of three static handlers expects and forwards them with the clicked view. Kind 0
 * unwraps six ObjectBox values as strings for the nominee adapter. Kind 1 passes five edit fields,
 * a checkbox and an unboxed int to the manual correction screen. Any other kind goes to the
 * settings PIN handler. The nine-argument constructor takes the kind explicitly, and the
 * eight-argument typed one fixes it at 2.
 */
package app.ui2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Form11.Form_11_Nominee_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_Request;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsKActivity;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import app.boxes.IntBox;
import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Click listener shared by several screens; {@code kind} selects the handler to forward to. */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final java.io.Serializable extra;
    public final Object receiver;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Argument order must match the casts in onClick for the chosen kind; a mismatch shows up only
     * as a ClassCastException when the view is clicked.
     */
    public ActionClickListener2(Object receiver, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, java.io.Serializable extra, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.extra = extra;
    }

    /**
     * Stores text in extra rather than second, so the default branch of onClick hands the
     * arguments back in this constructor's order.
     */
    public ActionClickListener2(TextInputEditText editText, String text, TextInputLayout inputLayout, String secondText, SettingsKActivity settingsActivity, String thirdText, String fourthText, AlertDialog appCompatArg) {
        this.kind = 2;
        this.receiver = editText;
        this.extra = text;
        this.second = inputLayout;
        this.third = secondText;
        this.fourth = settingsActivity;
        this.fifth = thirdText;
        this.sixth = fourthText;
        this.seventh = appCompatArg;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        java.io.Serializable extra = this.extra;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                // The boxes are unwrapped only when clicked, so the strings passed are whatever
                // the boxes hold at that moment.
                Form_11_Nominee_ListAdapter.onNomineeActionClick((Form_11_Nominee_ListAdapter) receiver, (String) ((ObjectBox) second).value, (String) ((ObjectBox) third).value, (String) ((ObjectBox) fourth).value, (String) ((ObjectBox) fifth).value, (String) ((ObjectBox) sixth).value, (String) ((ObjectBox) seventh).value, (String) extra, view);
                return;
            case 1:
                ManualCorrection_Request.onAddRowRemoveClick((ManualCorrection_Request) receiver, (TextInputEditText) second, (TextInputEditText) third, (TextInputEditText) fourth, (TextInputEditText) fifth, (TextInputEditText) sixth, (CheckBox) seventh, ((IntBox) extra).value, view);
                return;
            default:
                // Every kind other than 0 and 1 lands here, not only kind 2.
                SettingsKActivity.onPinConfirmed((TextInputEditText) receiver, (String) extra, (TextInputLayout) second, (String) third, (SettingsKActivity) fourth, (String) fifth, (String) sixth, (AlertDialog) seventh, view);
                return;
        }
    }
}
