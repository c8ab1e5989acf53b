/*
 * Forwards a picked date to RegularizationRequest, along with the picker and the year, month and
 * day. Mode 0 goes to onEndDatePicked, 1 to onStartDatePicked, and any other mode to
 * onAttendanceDatePicked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class RegularizationDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final RegularizationRequest request;

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The month is the picker's 0-based value, passed on unchanged: December arrives as 11.
        switch (this.mode) {
            case 0:
                RegularizationRequest.onEndDatePicked(this.request, datePicker, i, i2, i3);
                return;
            case 1:
                RegularizationRequest.onStartDatePicked(this.request, datePicker, i, i2, i3);
                return;
            default:
                RegularizationRequest.onAttendanceDatePicked(this.request, datePicker, i, i2, i3);
                return;
        }
    }

    public RegularizationDateSetListener(RegularizationRequest regularizationRequest, int i) {
        this.mode = i;
        this.request = regularizationRequest;
    }
}
