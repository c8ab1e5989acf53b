/*
 * Forwards a touch on the dashboard to one of two static date-field handlers and returns that
 * handler's result, which tells Android whether the touch was consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import android.view.MotionEvent;
import android.view.View;

// Touch handler for the approver dashboard date fields; the index selects the field.
public final class ApproverDashBoardTouchListener implements View.OnTouchListener {
    public final int index;
    public final OBRequest_DashBoardApprover approver;

    public ApproverDashBoardTouchListener(OBRequest_DashBoardApprover approver, int index) {
        this.index = index;
        this.approver = approver;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int index = this.index;
        OBRequest_DashBoardApprover approver2 = this.approver;
        // Index 0 goes to the from-date handler; any other value goes to the to-date handler.
        switch (index) {
            case 0:
                return OBRequest_DashBoardApprover.onFromDateTouch(approver2, view, motionEvent);
            default:
                return OBRequest_DashBoardApprover.onToDateTouch(approver2, view, motionEvent);
        }
    }
}
