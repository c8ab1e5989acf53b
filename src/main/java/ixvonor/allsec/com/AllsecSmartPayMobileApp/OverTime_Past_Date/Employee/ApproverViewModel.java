/*
 * Adapts DatePickerDialog's date-set callback to one of three static date handlers on
 * OverTime_PastDate_NewRequest, chosen by the index set at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class ApproverViewModel implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final OverTime_PastDate_NewRequest request;

    public ApproverViewModel(OverTime_PastDate_NewRequest overTime_PastDate_NewRequest, int index) {
        this.index = index;
        this.request = overTime_PastDate_NewRequest;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int index = this.index;
        OverTime_PastDate_NewRequest overTime_PastDate_NewRequest = request;
        // Index 0 fills the in date, 1 the attendance date, and any other value the out date;
        // month is passed on as DatePicker reports it, counted from 0 for January, so March
        // arrives as 2.
        switch(index) {
            case 0:
                OverTime_PastDate_NewRequest.onInDatePicked(overTime_PastDate_NewRequest, datePicker, year, month, dayOfMonth);
                break;
            case 1:
                OverTime_PastDate_NewRequest.onAttendanceDateSet(overTime_PastDate_NewRequest, datePicker, year, month, dayOfMonth);
                break;
            default:
                OverTime_PastDate_NewRequest.onOutDateSet(overTime_PastDate_NewRequest, datePicker, year, month, dayOfMonth);
                break;
        }
    }
}
