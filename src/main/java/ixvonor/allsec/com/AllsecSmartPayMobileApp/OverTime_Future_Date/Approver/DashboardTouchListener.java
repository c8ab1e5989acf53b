/*
 * Sends touch events on the dashboard's date and employee-code fields to static handlers on
 * Overtime_Futuredate_DashBoardApprover, and returns their result as its own. The index chosen at
 * construction fixes which field's handler runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import android.view.MotionEvent;
import android.view.View;

/**
 * Index 0 routes to onFromDateTouch, 1 to onToDateTouch and any other index to onEmployeeCodeTouch.
 */
public final class DashboardTouchListener implements View.OnTouchListener {
    /**
     * Values other than 0 and 1 all reach the employee-code handler.
     */
    public final int index;
    public final Overtime_Futuredate_DashBoardApprover dashboard;

    public DashboardTouchListener(Overtime_Futuredate_DashBoardApprover dashboard, int i) {
        this.index = i;
        this.dashboard = dashboard;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Android treats a true result as the event being consumed, so what the handler returns
        // decides whether the view's default touch handling still runs.
        switch (this.index) {
            case 0: return Overtime_Futuredate_DashBoardApprover.onFromDateTouch(this.dashboard, view, motionEvent);
            case 1: return Overtime_Futuredate_DashBoardApprover.onToDateTouch(this.dashboard, view, motionEvent);
            default : return Overtime_Futuredate_DashBoardApprover.onEmployeeCodeTouch(this.dashboard, view, motionEvent);
        }
    }
}
