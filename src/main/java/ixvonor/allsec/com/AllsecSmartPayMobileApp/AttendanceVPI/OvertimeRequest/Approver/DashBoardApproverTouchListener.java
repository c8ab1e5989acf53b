/*
 * A touch listener shared by the dashboard's two date fields. Index 0 forwards to onFromDateTouch
 * and any other value to onToDateTouch, and the returned boolean tells Android whether the touch
 * was consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.view.MotionEvent;
import android.view.View;

public final class DashBoardApproverTouchListener implements View.OnTouchListener {
    public final int index;
    public final OvertimeRequest_DashBoardApprover dashBoardApprover;

    public DashBoardApproverTouchListener(OvertimeRequest_DashBoardApprover dashBoardApprover, int i) {
        this.dashBoardApprover = dashBoardApprover;
        this.index = i;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.index) {
            case 0:
                return OvertimeRequest_DashBoardApprover.onFromDateTouch(this.dashBoardApprover, view, motionEvent);
            default:
                return OvertimeRequest_DashBoardApprover.onToDateTouch(this.dashBoardApprover, view, motionEvent);
        }
    }
}
