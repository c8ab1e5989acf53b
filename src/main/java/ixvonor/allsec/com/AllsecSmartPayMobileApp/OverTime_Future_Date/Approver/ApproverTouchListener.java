/*
 * Routes a touch event to one of two static handlers of OverTimeFutureDatePendingApprover by the
 * construction index: 0 goes to onPrimaryTouch and any other value to onSecondaryTouch.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import android.view.MotionEvent;
import android.view.View;

public final class ApproverTouchListener implements View.OnTouchListener {
    public final int index;
    public final OverTimeFutureDatePendingApprover owner;

    public ApproverTouchListener(OverTimeFutureDatePendingApprover overTimeFutureDatePendingApprover, int i) {
        this.index = i;
        this.owner = overTimeFutureDatePendingApprover;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.index;
        OverTimeFutureDatePendingApprover overTimeFutureDatePendingApprover = this.owner;
        // The handler's boolean is returned as is; true tells Android the touch was consumed, so
        // the view's own onTouchEvent does not receive it.
        switch (i) {
            case 0:
                return OverTimeFutureDatePendingApprover.onPrimaryTouch(overTimeFutureDatePendingApprover, view, motionEvent);
            default:
                return OverTimeFutureDatePendingApprover.onSecondaryTouch(overTimeFutureDatePendingApprover, view, motionEvent);
        }
    }
}
