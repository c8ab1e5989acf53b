/*
 * Routes touch events on the approver dashboard's views to one of three static handlers and
 * returns that handler's boolean, which tells Android whether the event was consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that forwards to one of the approver dashboard's touch handlers,
 * selected by touchType.
 */
public final class OvertimeApproverTouchListener implements View.OnTouchListener {
    public final int touchType;
    public final Overtime_Pastdate_DashBoardApprover dashboard;

    public OvertimeApproverTouchListener(Overtime_Pastdate_DashBoardApprover dashboard, int touchType) {
        this.dashboard = dashboard;
        this.touchType = touchType;
    }

    /**
     * touchType 0 goes to onEmployeeCodeTouch and 1 to onFromDateTouch. Every other value goes to
     * onToDateTouch.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (touchType) {
            case 0: return Overtime_Pastdate_DashBoardApprover.onEmployeeCodeTouch(dashboard, v, event);
            case 1: return Overtime_Pastdate_DashBoardApprover.onFromDateTouch(dashboard, v, event);
            default: return Overtime_Pastdate_DashBoardApprover.onToDateTouch(dashboard, v, event);
        }
    }
}
