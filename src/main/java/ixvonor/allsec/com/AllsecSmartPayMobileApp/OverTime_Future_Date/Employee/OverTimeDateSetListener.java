/*
 * Forwards a date picked in a DatePickerDialog to one of three static handlers on the new-request
 * screen, chosen by kind: 0 for the in date, 1 for the attendance date, and any other value for
 * the out date.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class OverTimeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final OverTime_FutureDate_NewRequest newRequest;

    public OverTimeDateSetListener(OverTime_FutureDate_NewRequest overTime_FutureDate_NewRequest, int i) {
        this.kind = i;
        this.newRequest = overTime_FutureDate_NewRequest;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = this.kind;
        OverTime_FutureDate_NewRequest overTime_FutureDate_NewRequest = this.newRequest;
        switch (i4) {
            case 0:
                OverTime_FutureDate_NewRequest.onInDateSet(overTime_FutureDate_NewRequest, datePicker, i, i2, i3);
                return;
            case 1:
                OverTime_FutureDate_NewRequest.onAttendanceDateSet(overTime_FutureDate_NewRequest, datePicker, i, i2, i3);
                return;
            default:
                OverTime_FutureDate_NewRequest.onOutDateSet(overTime_FutureDate_NewRequest, datePicker, i, i2, i3);
                return;
        }
    }
}
