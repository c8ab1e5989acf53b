/*
 * Forwards touches on the from-date and to-date fields to the matching static handler of
 * ExtendedHours_PendingApprover and returns that handler's boolean to Android as the answer to
 * whether the touch was consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import android.view.MotionEvent;
import android.view.View;

public final class ApproverTouchListener implements View.OnTouchListener {
    /**
     * 0 means the from-date field; any other value means the to-date field.
     */
    public final int type;
    public final ExtendedHours_PendingApprover approver;

    public ApproverTouchListener(ExtendedHours_PendingApprover extendedHours_PendingApprover, int i) {
        this.type = i;
        this.approver = extendedHours_PendingApprover;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        ExtendedHours_PendingApprover extendedHours_PendingApprover = this.approver;
        switch (i) {
            case 0:
                return ExtendedHours_PendingApprover.onFromDateTouch(extendedHours_PendingApprover, view, motionEvent);
            default:
                return ExtendedHours_PendingApprover.onToDateTouch(extendedHours_PendingApprover, view, motionEvent);
        }
    }
}
