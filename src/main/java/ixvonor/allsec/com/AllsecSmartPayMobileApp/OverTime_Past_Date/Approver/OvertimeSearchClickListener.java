/*
 * Routes clicks in the employee search activity to one of its two static handlers, passing the
 * activity and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import android.view.View;

/**
 * Click listener that forwards to one of the search activity's click handlers,
 * selected by clickType.
 */
public final class OvertimeSearchClickListener implements View.OnClickListener {
    public final int clickType;
    public final Overtime_PastDate_Employee_SearchActivity activity;

    public OvertimeSearchClickListener(Overtime_PastDate_Employee_SearchActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    /**
     * clickType 0 calls onSearchClick; every other value calls forwardDoneClick.
     */
    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: Overtime_PastDate_Employee_SearchActivity.onSearchClick(activity, v); break;
            default: Overtime_PastDate_Employee_SearchActivity.forwardDoneClick(activity, v); break;
        }
    }
}
