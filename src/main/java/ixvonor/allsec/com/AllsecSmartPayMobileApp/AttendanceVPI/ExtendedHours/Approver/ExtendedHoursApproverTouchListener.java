/*
 * Forwards touches on the approver dashboard's date fields to static handlers on
 * ExtendedHours_DashBoardApprover. Kind 0 goes to onFromDateTouch and any other kind to
 * onToDateTouch, and the handler's consumed flag is returned unchanged to Android.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import android.view.MotionEvent;
import android.view.View;

public final class ExtendedHoursApproverTouchListener implements View.OnTouchListener {
    public final int kind;
    public final ExtendedHours_DashBoardApprover approver;

    public ExtendedHoursApproverTouchListener(ExtendedHours_DashBoardApprover extendedHours_DashBoardApprover, int i) {
        this.kind = i;
        this.approver = extendedHours_DashBoardApprover;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return ExtendedHours_DashBoardApprover.onFromDateTouch(this.approver, view, motionEvent);
            default:
                return ExtendedHours_DashBoardApprover.onToDateTouch(this.approver, view, motionEvent);
        }
    }
}
