/*
 * Forwards a date picked in a DatePickerDialog to a static handler of one of two edit screens,
 * together with the activity, the target EditText and an extra value kept from construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_EditActivity;

import android.app.DatePickerDialog;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;

import common.BaseActivity;

public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    /**
     * Type 0 needs a Confirmation_Edit_Activity and a String extra; any other value needs a
     * EvsaVio_EditActivity and a CheckBox extra, or the cast fails when a date is picked.
     */
    public final int type;
    public final BaseActivity activity;
    public final EditText editText;
    public final Object extra;

    public DateSetHandler(BaseActivity baseActivity, EditText editText, Object extra, int type) {
        this.type = type;
        this.activity = baseActivity;
        this.editText = editText;
        this.extra = extra;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.type) {
            case 0:
                // month is passed on as DatePickerDialog gives it, with January as 0, so any
                // display of it must add 1.
                Confirmation_Edit_Activity.onDatePicked((Confirmation_Edit_Activity) this.activity, this.editText, (String) this.extra, datePicker, year, month, dayOfMonth);
                return;
            // Every non-zero type lands here.
            default:
                EvsaVio_EditActivity.onLineItemDateSet((EvsaVio_EditActivity) this.activity, this.editText, (CheckBox) this.extra, datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
