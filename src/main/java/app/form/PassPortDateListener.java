/*
 * Passes dates picked in a DatePickerDialog to one of two static handlers on the Form 11 passport
 * fragment, chosen by kind. The fragment, the picker and the year, month and day are passed
 * through.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PassPortFragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class PassPortDateListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Form_11_PassPortFragment owner;

    public PassPortDateListener(Form_11_PassPortFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month is forwarded as DatePicker reports it, zero-based, so picking the third month
        // passes 2 and any conversion is the handler's job. Kind 0 goes to onPassportDateFromPick
        // and any other kind to onOutDateSet.
        switch (this.kind) {
            case 0:
                Form_11_PassPortFragment.onPassportDateFromPick(this.owner, datePicker, year, month, dayOfMonth);
                return;
            default:
                Form_11_PassPortFragment.onOutDateSet(this.owner, datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
