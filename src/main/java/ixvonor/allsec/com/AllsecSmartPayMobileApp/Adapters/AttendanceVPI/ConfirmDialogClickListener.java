/*
 * Shared dialog button listener that sends the press to one of four onInputDialogClick handlers,
 * each in a different class, chosen by an int type. The target and extra fields are stored as
 * Object and cast back in onClick, so each constructor must fill them the way its type's case
 * expects. Type 0 treats extra as the ManualCorrection_ApproverListAdapter and target as a second
 * edit text. Type 1 reads a String out of an ObjectBox in extra, type 2 expects a TextView in
 * extra, and any other type expects a ManualCorrection_Request target with an ObjectBox extra.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.MobCCReCon.CreditCard_PendingForMapping_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_Request;

import android.content.DialogInterface;
import android.widget.TextView;

import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final TextInputEditText editText;
    public final Object extra;
    public final Object target;
    public final int position;

    public ConfirmDialogClickListener(TextInputEditText editText, ManualCorrection_ApproverListAdapter extra, TextInputEditText target, int position) {
        this.type = 0;
        this.editText = editText;
        this.extra = extra;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        Object extra = this.extra;
        Object target = this.target;
        switch (type) {
            case 0:
                ManualCorrection_ApproverListAdapter.onInputDialogClick(this.editText, (ManualCorrection_ApproverListAdapter) extra, (TextInputEditText) target, this.position, dialogInterface, i);
                return;
            case 1:
                // The ObjectBox value is read when the button is pressed, not when the listener is
                // built, so whatever the box holds at that moment is passed on.
                CreditCard_PendingForMapping_ListAdapter.onInputDialogClick(this.editText, (CreditCard_PendingForMapping_ListAdapter) target, this.position, (String) ((ObjectBox) extra).value, dialogInterface, i);
                return;
            case 2:
                BelraRenListAdapter.onInputDialogClick(this.editText, (BelraRenListAdapter) target, (TextView) extra, this.position, dialogInterface, i);
                return;
            default:
                ManualCorrection_Request.onInputDialogClick(this.editText, (ManualCorrection_Request) target, (ObjectBox) extra, this.position, dialogInterface, i);
                return;
        }
    }

    /**
     * General constructor, taking target before extra. The caller must match both to the casts of
     * the chosen type, or onClick fails with a ClassCastException.
     */
    public ConfirmDialogClickListener(TextInputEditText editText, Object target, Object extra, int position, int type) {
        this.type = type;
        this.editText = editText;
        this.target = target;
        this.extra = extra;
        this.position = position;
    }

    public ConfirmDialogClickListener(TextInputEditText editText, CreditCard_PendingForMapping_ListAdapter creditCard_PendingForMapping_ListAdapter, int position, ObjectBox objectBox) {
        this.type = 1;
        this.editText = editText;
        this.target = creditCard_PendingForMapping_ListAdapter;
        this.position = position;
        this.extra = objectBox;
    }
}
