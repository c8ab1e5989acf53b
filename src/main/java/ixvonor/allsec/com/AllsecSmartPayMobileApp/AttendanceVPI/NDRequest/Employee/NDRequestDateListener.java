/*
 * Forwards a date picked in a DatePickerDialog to the attendance, in-date or out-date handler of
 * NDRequest_NewRequest, chosen by the index fixed at construction; the year, zero-based month and
 * day arrive unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class NDRequestDateListener implements DatePickerDialog.OnDateSetListener
{

    public final int index;
    public final NDRequest_NewRequest activity;


    public NDRequestDateListener(NDRequest_NewRequest ndPendingRequest, int n)
    {
        super();
        index = n;
        activity = ndPendingRequest;
    }

    public final void onDateSet(DatePicker datePicker, int n, int n2, int n3)
    {
        switch (index)
        {
            case 0:
                NDRequest_NewRequest.onAttendanceDateSet(activity,datePicker,n,n2,n3);
                return;
            case 1:
                NDRequest_NewRequest.onInDateSet(activity,datePicker,n,n2,n3);
                return;
            // Every index other than 0 and 1 is treated as the out date.
            default:
                NDRequest_NewRequest.onOutDateSet(activity,datePicker,n,n2,n3);
                return;
        }
    }
}
