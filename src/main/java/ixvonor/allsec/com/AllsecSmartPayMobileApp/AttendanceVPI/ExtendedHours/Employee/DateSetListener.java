/*
 * Forwards a date picked in a DatePickerDialog to one of three static handlers on
 * ExtendedHours_NewRequest, chosen by index: 0 the in date, 1 the out date, anything else the
 * attendance date.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final ExtendedHours_NewRequest fragment;

    public DateSetListener(ExtendedHours_NewRequest extendedHours_NewRequest, int i) {
        this.index = i;
        this.fragment = extendedHours_NewRequest;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.index) {
            case 0: {
                ExtendedHours_NewRequest.onInDateSet(this.fragment, datePicker, i, i2, i3);
                return;
            }
            case 1: {
                ExtendedHours_NewRequest.onOutDateSet(this.fragment, datePicker, i, i2, i3);
                return;
            }
            default: {
                ExtendedHours_NewRequest.onAttendanceDateSet(this.fragment, datePicker, i, i2, i3);
            }
        }
    }
}
