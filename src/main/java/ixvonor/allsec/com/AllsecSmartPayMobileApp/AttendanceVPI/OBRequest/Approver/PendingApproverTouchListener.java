/*
 * Forwards a touch on the pending approvals screen to its from-date or to-date handler and returns
 * that handler's result as the consumed flag that Android reads.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import android.view.MotionEvent;
import android.view.View;

// Touch handler for the pending approvals date fields; the index selects the field.
public final class PendingApproverTouchListener implements View.OnTouchListener {
    public final int index;
    public final OBRequest_PendingApprover approver;

    public PendingApproverTouchListener(OBRequest_PendingApprover approver, int index) {
        this.index = index;
        this.approver = approver;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int index = this.index;
        OBRequest_PendingApprover approver2 = this.approver;
        // Only index 0 selects the from-date field; every other value selects the to-date field.
        switch (index) {
            case 0:
                return approver2.onFromDateTouch(view, motionEvent);
            default:
                return approver2.onToDateTouch(view, motionEvent);
        }
    }
}
