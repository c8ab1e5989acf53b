/*
 * Forwards a time picker's result to one of two static handlers on
 * PlannedOvertimeRequest_NewRequest, chosen by the kind given at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class PlannedOvertimeTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    // Selects which time field is being set.
    public final int kind;

    public final PlannedOvertimeRequest_NewRequest newRequest;

    public PlannedOvertimeTimeSetListener(PlannedOvertimeRequest_NewRequest newRequest, int kind) {
        this.kind = kind;
        this.newRequest = newRequest;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        int kind = this.kind;
        PlannedOvertimeRequest_NewRequest newRequest = this.newRequest;
        // Kind 0 goes to the out-time handler and every other value to the in-time handler.
        // hourOfDay arrives in 24-hour form, 0 to 23, and passes through unchanged, as does
        // minute.
        switch (kind) {
            case 0:
                PlannedOvertimeRequest_NewRequest.onOutTimeSet(newRequest, timePicker, hourOfDay, minute);
                return;
            default:
                PlannedOvertimeRequest_NewRequest.onInTimeSet(newRequest, timePicker, hourOfDay, minute);
                return;
        }
    }
}
