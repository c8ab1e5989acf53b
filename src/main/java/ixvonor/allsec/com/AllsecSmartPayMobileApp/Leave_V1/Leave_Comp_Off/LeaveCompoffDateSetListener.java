/*
 * Forwards a date picked in a DatePickerDialog to the approver's from-date or to-date handler. The
 * shared calendar holder, the approver and the picker's year, month and day are passed on
 * unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.boxes.ObjectBox;

public final class LeaveCompoffDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int index;
    public final ObjectBox calendarHolder;
    public final Leave_Compoff_DashBoardApprover approver;

    public LeaveCompoffDateSetListener(ObjectBox calendarHolder, Leave_Compoff_DashBoardApprover approver, int index) {
        this.index = index;
        this.calendarHolder = calendarHolder;
        this.approver = approver;
    }

    @Override
    public final void onDateSet(DatePicker view, int i, int i2, int i3) {
        // Index 0 selects the from-date handler; every other index selects the to-date handler.
        switch (index) {
            case 0:
                Leave_Compoff_DashBoardApprover.onFromDateSet(calendarHolder, approver, view, i, i2, i3);
                return;
            default:
                Leave_Compoff_DashBoardApprover.onToDateSet(calendarHolder, approver, view, i, i2, i3);
                return;
        }
    }
}
