/*
 * Forwards a time picked in a TimePickerDialog to one of three static handlers on
 * ExtendedHours_NewRequest, chosen by index: 0 the out time, 1 the in time, anything else the
 * worked hours.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int index;
    public final ExtendedHours_NewRequest fragment;

    public TimeSetListener(ExtendedHours_NewRequest extendedHours_NewRequest, int i) {
        this.index = i;
        this.fragment = extendedHours_NewRequest;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        switch (this.index) {
            case 0: {
                ExtendedHours_NewRequest.onOutTimeSet(this.fragment, timePicker, i, i2);
                return;
            }
            case 1: {
                ExtendedHours_NewRequest.onInTimeSet(this.fragment, timePicker, i, i2);
                return;
            }
            default: {
                ExtendedHours_NewRequest.onWorkedHoursTimeSet(this.fragment, timePicker, i, i2);
            }
        }
    }
}
