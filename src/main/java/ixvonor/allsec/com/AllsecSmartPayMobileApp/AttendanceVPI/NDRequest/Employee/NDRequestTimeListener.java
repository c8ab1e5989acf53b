/*
 * Forwards a TimePickerDialog choice, an hour of day from 0 to 23 and a minute, to the out-time or
 * in-time handler of NDRequest_NewRequest, chosen by a fixed index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class NDRequestTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final int index;

    public final NDRequest_NewRequest activity;

    public NDRequestTimeListener(NDRequest_NewRequest activity, int n) {
        super();
        this.index = n;
        this.activity = activity;
    }
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch(this.index) {
            case 0:

                NDRequest_NewRequest.onOuttimeTimeSet(this.activity, view, hourOfDay, minute);
                break;
            // Index 0 is the out time; every other index means the in time.
            default:

                NDRequest_NewRequest.onIntimeTimeSet(this.activity, view, hourOfDay, minute);
        }
    }
}
