/*
 * Forwards a time picked in a TimePickerDialog to a static handler on the new-request screen. Kind
 * 0 goes to the alternate out-time handler, 1 to the in-time handler, and any other value to the
 * out-time handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class OverTimeTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final OverTime_FutureDate_NewRequest newRequest;

    public OverTimeTimeSetListener(OverTime_FutureDate_NewRequest overTime_FutureDate_NewRequest, int i) {
        this.kind = i;
        this.newRequest = overTime_FutureDate_NewRequest;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        int i3 = this.kind;
        OverTime_FutureDate_NewRequest overTime_FutureDate_NewRequest = this.newRequest;
        switch (i3) {
            case 0:
                OverTime_FutureDate_NewRequest.onOutTimeSetAlt(overTime_FutureDate_NewRequest, timePicker, i, i2);
                return;
            case 1:
                OverTime_FutureDate_NewRequest.onInTimeSet(overTime_FutureDate_NewRequest, timePicker, i, i2);
                return;
            default:
                OverTime_FutureDate_NewRequest.onOutTimeSet(overTime_FutureDate_NewRequest, timePicker, i, i2);
                return;
        }
    }
}
