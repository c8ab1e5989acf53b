/*
 * Sends clicks on the approver dashboard's search controls to static handlers on
 * Overtime_Futuredate_DashBoardApprover, passing the dashboard and the clicked view, so one
 * listener class can stand in for several handlers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import android.view.View;

/**
 * Index 0 calls onSearchResetClick, 1 calls onSearchApplyClick and anything else onSearchClick.
 */
public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0 and 1 goes to the default branch, so a
     * mistyped index quietly runs the search handler.
     */
    public final int index;
    public final Overtime_Futuredate_DashBoardApprover dashboard;

    public DashboardClickListener(Overtime_Futuredate_DashBoardApprover dashboard1, int index1) {
        index = index1;
        dashboard = dashboard1;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: Overtime_Futuredate_DashBoardApprover.onSearchResetClick(dashboard, view);break;
            case 1: Overtime_Futuredate_DashBoardApprover.onSearchApplyClick(dashboard, view);break;
            default: Overtime_Futuredate_DashBoardApprover.onSearchClick(dashboard, view);break;
        }
    }
}
