/*
 * Handles a choice made in a dialog list for one of four screens: manual correction, ERS ML form,
 * the Complan fragment and the tax house grid. Each constructor fixes mode from 0 to 3 and stores
 * its arguments in shared untyped fields. onClick casts those fields back and calls the matching
 * static selection handler, passing the dialog and which. What a field holds depends entirely on
 * mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ERS_ML_FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.Complan_KV1_Fragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridFormActivity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.ObjectBox;

import java.io.Serializable;
import java.util.ArrayList;

public final class ManualCorrectionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * KeyEvent.Callback is a supertype common to Activity and View, so one field can hold either
     * the tax activity or an edit text.
     */
    public final KeyEvent.Callback target;
    public final int index;
    /**
     * second, third and fourth have no fixed meaning. Their runtime types must match the casts for
     * the same mode in onClick, or the click throws ClassCastException.
     */
    public final Object second, third;
    /**
     * Typed Serializable so that it can hold a String, a LinearLayout array or an ObjectBox.
     * Arrays and String are serializable, and the ObjectBox constructors compile only if ObjectBox
     * is as well.
     */
    public final Serializable fourth;

    /**
     * Mode 3 stores the activity as target, the edit text as second, the String as third and the
     * row layouts as fourth, matching the default branch.
     */
    public ManualCorrectionDialogClickListener(TaxDeclarationHouseGridFormActivity target, int index, EditText second, String third, LinearLayout[] rows) {
        mode = 3;
        this.target = target;
        this.index = index;
        this.second = second;
        this.third = third;
        this.fourth = rows;
    }

    /**
     * Mode 2 stores the order String in fourth and the list in third.
     */
    public ManualCorrectionDialogClickListener(AppCompatEditText target, ArrayList third, Complan_KV1_Fragmet second, int index, String order) {
        mode = 2;
        this.target = target;
        this.third = third;
        this.second = second;
        this.index = index;
        this.fourth = order;
    }

    /**
     * Mode 1 stores the two boxes in opposite slots, so onClick passes fourth before second to
     * restore their constructor order.
     */
    public ManualCorrectionDialogClickListener(TextInputEditText target, ObjectBox fourth, ObjectBox second, ERS_ML_FormActivity third, int index) {
        mode = 1;
        this.target = target;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    /**
     * Mode 0 shares the TextInputEditText target type with mode 1, so only the stored mode tells
     * them apart.
     */
    public ManualCorrectionDialogClickListener(TextInputEditText target, ManualCorrection_Request second, ObjectBox fourth, ArrayList third, int index) {
        mode = 0;
        this.target = target;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.index = index;
    }

    // mode selects the screen whose selection handler receives the choice
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                ManualCorrection_Request.onNewRowActivitySelected((TextInputEditText) target,(ManualCorrection_Request) second, (ObjectBox) fourth, (ArrayList) third, index, dialogInterface, which);
                break;
            case 1:
                ERS_ML_FormActivity.onHeaderChoiceSelected((TextInputEditText) target,(ObjectBox) fourth, (ObjectBox) second, (ERS_ML_FormActivity) third, index, dialogInterface, which);
                break;
            case 2:
                Complan_KV1_Fragmet.onListItemSelected((AppCompatEditText) target, (ArrayList) third,(Complan_KV1_Fragmet) second, index, (String) fourth, dialogInterface, which);
                break;
            // The default branch covers mode 3, the only constructor value left.
            default:
                TaxDeclarationHouseGridFormActivity.onDropDownItemSelected((TaxDeclarationHouseGridFormActivity) target, index,(EditText) second, (String) third, (LinearLayout[]) fourth, dialogInterface, which);
                break;
        }
    }
}
