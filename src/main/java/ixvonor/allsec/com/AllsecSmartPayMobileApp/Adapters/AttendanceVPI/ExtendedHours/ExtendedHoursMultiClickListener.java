/*
 * Sends a click to one of nine handlers, each taking up to four arguments besides the clicked
 * View: approve or reject actions in list adapters, dialog confirm buttons, a collapsible section
 * header and a tax drop-down chooser. Two constructors fill the same four untyped slots, but they
 * map their second and third parameters to different fields. onClick casts the slots for the
 * chosen case and forwards them. The selector and slot types must match, or the cast fails on the
 * click.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_TwoListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_NewRequestSearch;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_RequestEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHours_NewRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Edit_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridFormActivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ExtendedHoursMultiClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Fourth slot: a dialog, an image view, a String or an ObjectBox, depending on the selector.
     */
    public final Object fourthArg;

    /**
     * Typed constructor: its second parameter becomes secondArg and its third becomes thirdArg.
     * Because target must be a TextInputEditText and fourthArg an android.app.AlertDialog, it fits
     * cases such as 2, 4 and 5. Cases 0, 1 and 6 need the Object constructor below.
     */
    public ExtendedHoursMultiClickListener(TextInputEditText target, Object secondArg, ObjectBox thirdArg, AlertDialog fourthArg, int selector) {
        this.selector = selector;
        this.target = target;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                // The third slot's box goes before the second slot's, so the handler's parameters
                // follow the handler's order, not the field order. All three boxes are unwrapped
                // when the click happens.
                ExtendedHours_ListAdapter.onActionClick((ExtendedHours_ListAdapter) this.target, (String) ((ObjectBox) this.thirdArg).value, (String) ((ObjectBox) this.secondArg).value, (String) ((ObjectBox) this.fourthArg).value, v);
                return;
            case 1:
                OvertimeRequest_ListAdapter.onActionClick((OvertimeRequest_ListAdapter) this.target, (String) ((ObjectBox) this.thirdArg).value, (String) ((ObjectBox) this.secondArg).value, (String) ((ObjectBox) this.fourthArg).value, v);
                return;
            case 2:
                Attendance_TwoListAdapter.onDialogSubmitClick((TextInputEditText) this.target, (Attendance_TwoListAdapter) this.thirdArg, (String) this.secondArg, (AlertDialog) this.fourthArg, v);
                return;
            case 3:
                ((Leave_Comp_Off_ListAdapter) this.target).onStatusClicked((String) this.thirdArg, (JSONObject) this.secondArg, (String) this.fourthArg, v);
                return;
            case 4:
                ManualCorrection_NewRequestSearch.onDialogSubmitClick((TextInputEditText) this.target, (ManualCorrection_NewRequestSearch) this.secondArg, (String) ((ObjectBox) this.thirdArg).value, (AlertDialog) this.fourthArg, v);
                return;
            case 5:
                ManualCorrection_RequestEmployee.onDialogSubmitClick((TextInputEditText) this.target, (ManualCorrection_RequestEmployee) this.secondArg, (String) ((ObjectBox) this.thirdArg).value, (AlertDialog) this.fourthArg, v);
                return;
            case 6:
                // This casts to the androidx AlertDialog, not the android.app one stored by the
                // typed constructor, so this case must be built with the Object constructor.
                ExtendedHours_NewRequest.onDialogConfirmClick((ExtendedHours_NewRequest) this.target, (ArrayList) this.thirdArg, (LinearLayout) this.secondArg, (androidx.appcompat.app.AlertDialog) this.fourthArg, v);
                return;
            case 7:
                Confirmation_Edit_Activity.onSectionHeaderClick((TextView) this.target, (TextView) this.thirdArg, (LinearLayout) this.secondArg, (AppCompatImageView) this.fourthArg, v);
                return;
            // Any selector other than 0 to 7, negatives included, opens the tax form's drop-down
            // chooser.
            default:
                TaxDeclarationHouseGridFormActivity.openDropDownChooser((TaxDeclarationHouseGridFormActivity) this.target, (String) this.thirdArg, (String) this.secondArg, (String) this.fourthArg, v);
                return;
        }
    }

    /**
     * Object constructor: its second parameter goes into thirdArg and its third into secondArg,
     * the reverse of the typed constructor. Callers must pass values in this order for the casts
     * in onClick to line up.
     */
    public ExtendedHoursMultiClickListener(Object target, Object thirdArg, Object secondArg, Object fourthArg, int selector) {
        this.selector = selector;
        this.target = target;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
    }
}
