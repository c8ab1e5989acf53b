/*
 * Routes touch events on three inputs to static handlers of AttendanceTwoPendingApprover, chosen
 * by the type fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.MotionEvent;
import android.view.View;

public final class AttendanceTwoPendingApproverTouchListener implements View.OnTouchListener {
    public final int type;
    public final AttendanceTwoPendingApprover approver;

    public AttendanceTwoPendingApproverTouchListener(AttendanceTwoPendingApprover approver, int type) {
        this.type = type;
        this.approver = approver;
    }

    /**
     * Type 0 goes to onEmployeeCodeTouch and 1 to onFromDateTouch. Any other value goes to
     * onToDateTouch. The handler's return value is the listener's answer to whether the event was
     * consumed.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            case 0:
                return AttendanceTwoPendingApprover.onEmployeeCodeTouch(approver, view, event);
            case 1:
                return AttendanceTwoPendingApprover.onFromDateTouch(approver, view, event);
            default:
                return AttendanceTwoPendingApprover.onToDateTouch(approver, view, event);
        }
    }
}
