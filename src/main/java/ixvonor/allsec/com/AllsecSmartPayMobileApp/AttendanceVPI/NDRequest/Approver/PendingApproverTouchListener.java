/*
 * Forwards touches on the pending-approval screen's date fields to that screen's own touch
 * listeners: index 0 uses the from-date listener and any other value the to-date listener. The
 * delegate's return value tells Android whether the touch was consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import android.view.MotionEvent;
import android.view.View;

public final class PendingApproverTouchListener implements View.OnTouchListener {

    public final int index;
    public final NDRequest_PendingApprover approver;

    public PendingApproverTouchListener(NDRequest_PendingApprover approver, int index) {
        this.index = index;
        this.approver = approver;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int index = this.index;
        NDRequest_PendingApprover approver = this.approver;
        switch (index) {
            case 0: {
                return approver.getFrom_date_ontouchlistener().onTouch(view, motionEvent);
            }
            default: {
                return approver.getTo_Date_ontouchlistener().onTouch(view, motionEvent);
            }
        }
    }
}
