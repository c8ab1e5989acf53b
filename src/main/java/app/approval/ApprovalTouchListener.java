/*
 * Forwards a touch on a date field to a static handler on the screen and returns its result, which
 * tells Android whether the event was consumed. Id 0 selects onFromDateTouch, and every other id
 * selects onToDateTouch.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_DashboardApproval;

import android.view.MotionEvent;
import android.view.View;

public final class ApprovalTouchListener implements View.OnTouchListener {
    /**
     * Fixed at construction; any value other than 0 routes to the to-date handler.
     */
    public final /* synthetic */ int classId;

    public final /* synthetic */ ManualCorrection_DashboardApproval screen;

    public /* synthetic */ ApprovalTouchListener(ManualCorrection_DashboardApproval manualCorrection_DashboardApproval, int classId) {
        this.classId = classId;
        this.screen = manualCorrection_DashboardApproval;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int classId = this.classId;
        ManualCorrection_DashboardApproval manualCorrection_DashboardApproval = this.screen;
        switch (classId) {
            case 0:
                return ManualCorrection_DashboardApproval.onFromDateTouch(manualCorrection_DashboardApproval, view, motionEvent);
            default:
                return ManualCorrection_DashboardApproval.onToDateTouch(manualCorrection_DashboardApproval, view, motionEvent);
        }
    }
}
