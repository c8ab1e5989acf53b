/*
 * Adapts TimePickerDialog's time-set callback to one of three static handlers on
 * OverTime_PastDate_NewRequest, picked by the index given at construction; the picker, hour and
 * minute pass through untouched.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class ActivityHelper implements TimePickerDialog.OnTimeSetListener {
    public final int index;
    public final OverTime_PastDate_NewRequest request;

    public ActivityHelper(OverTime_PastDate_NewRequest overTime_PastDate_NewRequest, int index) {
        this.index = index;
        this.request = overTime_PastDate_NewRequest;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        int index = this.index;
        OverTime_PastDate_NewRequest overTime_PastDate_NewRequest = request;
        // Index 0 sets worked hours, 1 the out time, and any other value falls to the in-time
        // handler; hourOfDay arrives on the 24-hour scale, 0 to 23.
        switch(index) {
            case 0:
                OverTime_PastDate_NewRequest.onWorkedHoursTimeSet(overTime_PastDate_NewRequest, timePicker, hourOfDay, minute);
                break;
            case 1:
                OverTime_PastDate_NewRequest.onOutTimeSet(overTime_PastDate_NewRequest, timePicker, hourOfDay, minute);
                break;
            default:
                OverTime_PastDate_NewRequest.onInTimeSet(overTime_PastDate_NewRequest, timePicker, hourOfDay, minute);
                break;
        }
    }
}
