/*
 * One observer class serves seven results of the pending employee screen, with caseId choosing
 * which static handler receives each new value. The id must match the live data the observer is
 * registered on, because each handler's value is cast to the type it expects.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.lifecycle.Observer;

import org.json.JSONObject;

public final class PendingEmployeeObserver implements Observer {
    public final int caseId;
    public final Attendance_TwoPendingEmployee pendingEmployee;

    public PendingEmployeeObserver(Attendance_TwoPendingEmployee pendingEmployee, int caseId) {
        super();
        this.caseId = caseId;
        this.pendingEmployee = pendingEmployee;
    }

    @Override
    public final void onChanged(Object observedChange) {
        // Case 0 expects a String and the other cases a JSONObject; a value of another type throws
        // ClassCastException here. Any id from 6 up reaches onCountChanged.
        switch (this.caseId) {
            case 0:
                Attendance_TwoPendingEmployee.onDateFormatChanged(this.pendingEmployee, (String) observedChange);
                break;
            case 1:
                Attendance_TwoPendingEmployee.onCorrectionConfigChanged(this.pendingEmployee, (JSONObject) observedChange);
                break;
            case 2:
                Attendance_TwoPendingEmployee.onPendingListChanged(this.pendingEmployee, (JSONObject) observedChange);
                break;
            case 3:
                Attendance_TwoPendingEmployee.onDetailsChanged(this.pendingEmployee, (JSONObject) observedChange);
                break;
            case 4:
                Attendance_TwoPendingEmployee.onApprovalChanged(this.pendingEmployee, (JSONObject) observedChange);
                break;
            case 5:
                Attendance_TwoPendingEmployee.onListChanged(this.pendingEmployee, (JSONObject) observedChange);
                break;
            default:
                Attendance_TwoPendingEmployee.onCountChanged(this.pendingEmployee, (JSONObject) observedChange);
        }
    }
}
