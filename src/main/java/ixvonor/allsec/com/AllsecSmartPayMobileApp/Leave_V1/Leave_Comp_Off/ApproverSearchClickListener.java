/*
 * Routes clicks on the comp-off approver employee search screen to static methods of that
 * activity, chosen by the mode fixed at construction. Mode 0 calls onNavigationClick and any other
 * value calls onDoneClick; both receive the activity and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import android.view.View;

public final class ApproverSearchClickListener implements View.OnClickListener {

    public final int mode;

    public final Leave_CompOff_Approver_Employee_SearchActivity activity;

    public ApproverSearchClickListener(Leave_CompOff_Approver_Employee_SearchActivity leave_compOff_Approver_Employee_SearchActivity, int i) {
        this.mode = i;
        this.activity = leave_compOff_Approver_Employee_SearchActivity;

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Leave_CompOff_Approver_Employee_SearchActivity.onNavigationClick(this.activity, view);
                return;
            default:
                Leave_CompOff_Approver_Employee_SearchActivity.onDoneClick(this.activity, view);
                return;
        }
    }
}
