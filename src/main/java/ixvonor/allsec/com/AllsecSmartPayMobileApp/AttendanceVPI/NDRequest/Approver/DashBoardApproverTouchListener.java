/*
 * Forwards touches on the approver dashboard's from-date and to-date fields to listeners the
 * dashboard provides: index 0 goes to the from-date listener and any other index to the to-date
 * listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import android.view.MotionEvent;
import android.view.View;

// Routes a touch to the handler of NDRequest_DashBoardApprover selected by index.
public final class DashBoardApproverTouchListener implements View.OnTouchListener {
    public final int index;
    public final NDRequest_DashBoardApprover dashBoard;

    public DashBoardApproverTouchListener(NDRequest_DashBoardApprover dashBoard, int index) {
        this.index = index;
        this.dashBoard = dashBoard;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.index;
        NDRequest_DashBoardApprover nDRequest_DashBoardApprover = this.dashBoard;
        switch (i) {
            case 0:
                // The getter is called on every touch, so a listener replaced on the dashboard
                // later still receives events, and its boolean result is returned as is.
                return nDRequest_DashBoardApprover.getFrom_date_ontouchlistener().onTouch(view, motionEvent);
            default:
                return nDRequest_DashBoardApprover.getTo_Date_ontouchlistener().onTouch(view, motionEvent);
        }
    }
}
