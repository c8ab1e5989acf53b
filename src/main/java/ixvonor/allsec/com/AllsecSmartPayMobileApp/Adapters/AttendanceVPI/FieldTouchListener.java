/*
 * One View.OnTouchListener shared by seven screens and adapters. The type field picks which
 * class's touch handler receives the event, and that handler's boolean result becomes the touch
 * result. Four Object slots (owner, primary, secondary and extra) carry the arguments and are cast
 * back in onTouch, so their meaning changes with type. For example, in type 3 primary is an
 * ObjectBox and secondary an edit text, while in type 6 primary is an EditText and secondary a
 * String. The two general constructors leave it to the caller to match the objects to the type.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.MobCCReCon.CreditCard_PendingForMapping_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_FutureDate_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_Request;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ERS_ML_FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridFormActivity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class FieldTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    public final int position;
    public final Object extra;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Cases 0 to 5 each name one handler. Type 6, set by the tax grid constructor, and any
        // other value, negatives included, reach the default branch and open the tax grid's
        // drop-down.
        switch (this.type) {
            case 0:
                return ManualCorrection_ApproverListAdapter.onInputFieldTouch((ManualCorrection_ApproverListAdapter) this.owner, (TextView) this.primary, (TextInputEditText) this.secondary, (TextInputEditText) this.extra, this.position, view, motionEvent);
            case 1:
                return CreditCard_PendingForMapping_ListAdapter.onInputFieldTouch((CreditCard_PendingForMapping_ListAdapter) this.owner, (TextView) this.primary, (TextInputEditText) this.secondary, this.position, (String) this.extra, view, motionEvent);
            case 2:
                return BelraRenListAdapter.onInputFieldTouch((BelraRenListAdapter) this.owner, (TextView) this.primary, (TextInputEditText) this.secondary, (TextView) this.extra, this.position, view, motionEvent);
            case 3:
                return OverTime_FutureDate_ApproverListAdapter.onInputFieldTouch((OverTime_FutureDate_ApproverListAdapter) this.owner, (TextInputEditText) this.secondary, (ObjectBox) this.primary, (TextInputEditText) this.extra, this.position, view, motionEvent);
            case 4:
                return ManualCorrection_Request.onInputFieldTouch((ManualCorrection_Request) this.owner, (TextInputEditText) this.secondary, (ObjectBox) this.primary, (ArrayList) this.extra, this.position, view, motionEvent);
            case 5:
                return ERS_ML_FormActivity.onInputFieldTouch((ERS_ML_FormActivity) this.owner, (ObjectBox) this.primary, (TextInputEditText) this.secondary, (ObjectBox) this.extra, this.position, view, motionEvent);
            default:
                return TaxDeclarationHouseGridFormActivity.showDropDownDialog((TaxDeclarationHouseGridFormActivity) this.owner, this.position, (EditText) this.primary, (String) this.secondary, (LinearLayout[]) this.extra, view, motionEvent);
        }
    }

    /**
     * Secondary is typed as TextInputEditText here, so this constructor cannot build type 6, whose
     * secondary is cast to String.
     */
    public FieldTouchListener(Object owner, Object primary, TextInputEditText secondary, Object extra, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.position = position;
    }

    /**
     * Fixes type 6 so that onTouch falls to the default branch, opening the tax form's drop-down
     * for this row position with the given EditText, text and row layouts.
     */
    public FieldTouchListener(TaxDeclarationHouseGridFormActivity taxDeclarationHouseGridFormActivity, int position, EditText editText, String text, LinearLayout[] rows) {
        this.type = 6;
        this.owner = taxDeclarationHouseGridFormActivity;
        this.position = position;
        this.primary = editText;
        this.secondary = text;
        this.extra = rows;
    }

    /**
     * Always type 1. Primary is the label and extra the row's transaction id.
     */
    public FieldTouchListener(CreditCard_PendingForMapping_ListAdapter adapter, TextView textView, TextInputEditText editText, int position, String transId) {
        this.type = 1;
        this.owner = adapter;
        this.primary = textView;
        this.secondary = editText;
        this.position = position;
        this.extra = transId;
    }

    /**
     * Fills the same slots as the first general constructor, with the edit text and ObjectBox
     * parameters in swapped order. This suits types 3, 4 and 5, whose primary is cast to
     * ObjectBox.
     */
    public FieldTouchListener(Object owner, TextInputEditText secondary, ObjectBox primary, Object extra, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.secondary = secondary;
        this.primary = primary;
        this.extra = extra;
        this.position = position;
    }
}
