/*
 * Forwards a date chosen in a DatePickerDialog to Form_11_PrevEmpFragment: type 0 goes to
 * onDojDateSet and every other type to onDoeDateSet, with the picker and date fields passed on as
 * given.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PrevEmpFragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class PrevEmpDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int type;
    public final Form_11_PrevEmpFragment fragment;

    public PrevEmpDateSetListener(Form_11_PrevEmpFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int type = this.type;
        Form_11_PrevEmpFragment form_11_PrevEmpFragment = fragment;
        // month arrives zero-based as DatePickerDialog reports it (January is 0, December 11) and
        // is forwarded without adjustment.
        switch (type) {
            case 0:
                Form_11_PrevEmpFragment.onDojDateSet(form_11_PrevEmpFragment, datePicker, year, month, dayOfMonth);
                return;
            default:
                Form_11_PrevEmpFragment.onDoeDateSet(form_11_PrevEmpFragment, datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
