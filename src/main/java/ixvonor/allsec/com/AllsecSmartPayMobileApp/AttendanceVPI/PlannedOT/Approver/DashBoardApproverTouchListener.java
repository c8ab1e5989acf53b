/*
 * Routes touches on the two date fields of the dashboard to static handlers on
 * PlannedOT_DashBoardApprover and returns their result as the consumed flag.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import android.view.MotionEvent;
import android.view.View;

public final class DashBoardApproverTouchListener implements View.OnTouchListener {
    public final PlannedOT_DashBoardApprover approver;
    public final int id;

    public DashBoardApproverTouchListener(PlannedOT_DashBoardApprover plannedOT_DashBoardApprover, int i) {
        this.id = i;
        this.approver = plannedOT_DashBoardApprover;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // id 0 goes to the from-date handler, and every other id, not only 1, goes to the to-date
        // handler.
        return this.id != 0
                ? PlannedOT_DashBoardApprover.onToDateTouch(this.approver, view, motionEvent)
                : PlannedOT_DashBoardApprover.onFromDateTouch(this.approver, view, motionEvent);
    }
}
