/*
 * Routes touches on the pending employee screen to its from-date or to-date handler by caseId. It
 * returns whether that handler consumed the event.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.MotionEvent;
import android.view.View;

public final class PendingEmployeeTouchListener implements View.OnTouchListener {
    public final int caseId;
    public final Attendance_TwoPendingEmployee activity;

    public PendingEmployeeTouchListener(Attendance_TwoPendingEmployee activity, int caseId) {
        super();
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only 0 picks the from-date handler; any other id goes to the to-date one.
        switch (caseId) {
            case 0:
                return Attendance_TwoPendingEmployee.onFromDateTouch(activity, view, event);
            default:
                return Attendance_TwoPendingEmployee.onToDateTouch(activity, view, event);
        }
    }
}
