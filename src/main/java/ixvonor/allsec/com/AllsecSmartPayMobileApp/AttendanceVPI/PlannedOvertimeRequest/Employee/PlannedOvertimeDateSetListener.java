/*
 * Forwards a date picker's result to one of three static handlers on
 * PlannedOvertimeRequest_NewRequest, picked by the kind given at construction, so each date field
 * can have its own instance of one class.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class PlannedOvertimeDateSetListener implements DatePickerDialog.OnDateSetListener {

    // Selects which date field is being set.
    public final int kind;

    public final PlannedOvertimeRequest_NewRequest newRequest;

    public PlannedOvertimeDateSetListener(PlannedOvertimeRequest_NewRequest newRequest, int kind) {
        this.kind = kind;
        this.newRequest = newRequest;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        PlannedOvertimeRequest_NewRequest newRequest = this.newRequest;
        // Kind 0 sets the in date, 1 the out date, and any other value the attendance date. Year,
        // month and day pass through unchanged, so month stays zero-based as DatePickerDialog
        // reports it (January is 0).
        switch (kind) {
            case 0:
                PlannedOvertimeRequest_NewRequest.onInDateSet(newRequest, datePicker, year, month, dayOfMonth);
                return;
            case 1:
                PlannedOvertimeRequest_NewRequest.onOutDateSet(newRequest, datePicker, year, month, dayOfMonth);
                return;
            default:
                PlannedOvertimeRequest_NewRequest.onAttendanceDateSet(newRequest, datePicker, year, month, dayOfMonth);
                return;
        }

    }
}
