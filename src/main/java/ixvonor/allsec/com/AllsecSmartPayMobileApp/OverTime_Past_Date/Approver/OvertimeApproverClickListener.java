/*
 * Routes clicks from the approver dashboard's search views to its static handlers, passing the
 * dashboard and the clicked view through.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import android.view.View;

/**
 * Click listener that forwards to one of the approver dashboard's click handlers,
 * selected by clickType.
 */
public final class OvertimeApproverClickListener implements View.OnClickListener {
    public final int clickType;
    public final Overtime_Pastdate_DashBoardApprover dashboard;

    public OvertimeApproverClickListener(Overtime_Pastdate_DashBoardApprover dashboard, int clickType) {
        this.dashboard = dashboard;
        this.clickType = clickType;
    }

    /**
     * clickType 0 calls onSearchApplyClick and 1 calls onSearchResetClick. Any other value,
     * negatives included, calls onSearchButtonClick.
     */
    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: Overtime_Pastdate_DashBoardApprover.onSearchApplyClick(dashboard, v); break;
            case 1: Overtime_Pastdate_DashBoardApprover.onSearchResetClick(dashboard, v); break;
            default: Overtime_Pastdate_DashBoardApprover.onSearchButtonClick(dashboard, v); break;
        }
    }
}
