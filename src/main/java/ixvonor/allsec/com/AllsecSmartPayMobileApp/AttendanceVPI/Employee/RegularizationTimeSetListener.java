/*
 * Forwards a picked time to RegularizationRequest: mode 0 goes to onStartTimePicked, and any other
 * mode goes to onEndTimePicked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class RegularizationTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int mode;
    public final RegularizationRequest request;

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // The hour comes as hourOfDay from 0 to 23 and the minute from 0 to 59, both passed on
        // unchanged; 2:30 PM arrives as 14 and 30.
        switch (this.mode) {
            case 0:
                RegularizationRequest.onStartTimePicked(this.request, timePicker, i, i2);
                return;
            default:
                RegularizationRequest.onEndTimePicked(this.request, timePicker, i, i2);
                return;
        }
    }

    public RegularizationTimeSetListener(RegularizationRequest regularizationRequest, int i) {
        this.mode = i;
        this.request = regularizationRequest;
    }
}
