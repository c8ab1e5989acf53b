/*
 * Routes a click to one of two static handlers of OverTimeFutureDatePendingApprover, chosen by the
 * index given at construction, so one class serves two views.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import android.view.View;

public final class ApproverClickListener implements View.OnClickListener {
    public final int index;
    public final OverTimeFutureDatePendingApprover owner;

    public ApproverClickListener(OverTimeFutureDatePendingApprover overTimeFutureDatePendingApprover, int i) {
        this.index = i;
        this.owner = overTimeFutureDatePendingApprover;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        OverTimeFutureDatePendingApprover overTimeFutureDatePendingApprover = this.owner;
        // Index 0 goes to onPrimaryClick; every other value, not just 1, goes to onSecondaryClick.
        switch (i) {
            case 0:
                OverTimeFutureDatePendingApprover.onPrimaryClick(overTimeFutureDatePendingApprover, view);
                return;
            default:
                OverTimeFutureDatePendingApprover.onSecondaryClick(overTimeFutureDatePendingApprover, view);
                return;
        }
    }
}
