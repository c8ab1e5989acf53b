/*
 * Forwards touches on the dashboard approver screen to one of three static handlers chosen by
 * caseId. It returns the handler's answer on whether the touch was consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.MotionEvent;
import android.view.View;

public final class DashBoardApproverTouchListener implements View.OnTouchListener {
    public final int caseId;
    public final AttendanceTwoDashBoardApprover approver;

    public DashBoardApproverTouchListener(AttendanceTwoDashBoardApprover approver, int caseId) {
        super();
        this.caseId = caseId;
        this.approver = approver;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Any id other than 0 or 1 falls to the correction type handler.
        switch (caseId) {
            case 0:
                return AttendanceTwoDashBoardApprover.onFromDateTouch(approver, view, event);
            case 1:
                return AttendanceTwoDashBoardApprover.onToDateTouch(approver, view, event);
            default:
                return AttendanceTwoDashBoardApprover.onCorrectionTypeTouch(approver, view, event);
        }
    }
}
