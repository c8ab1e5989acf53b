/*
 * Passes the date picked in a DatePickerDialog to OBRequest_NewRequest: index 0 goes to the
 * out-date handler and any other index to the in-date handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class OBRequestDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final OBRequest_NewRequest activity;
    public final int index;

    public OBRequestDateSetListener(OBRequest_NewRequest obRequestNewRequest, int i) {
        this.index = i;
        this.activity = obRequestNewRequest;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = this.index;
        OBRequest_NewRequest obRequestNewRequest = this.activity;
        // i, i2 and i3 are the year, the month counted from 0 and the day, passed on unchanged, so
        // January arrives as 0. Index 0 here is the out date, the reverse of
        // OBRequestTouchListener.
        switch (i4) {
            case 0:
                OBRequest_NewRequest.onOutDateSet(obRequestNewRequest, datePicker, i, i2, i3);
                return;
            default:
                OBRequest_NewRequest.onInDateSet(obRequestNewRequest, datePicker, i, i2, i3);
                return;
        }
    }
}
