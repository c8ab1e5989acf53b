/*
 * Forwards a view click on the pending-approval screen to one of its two static handlers, chosen
 * by a fixed index: 0 calls onCancelSelectionClick and any other value calls
 * onMultipleSubmitClick, passing the screen and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import android.view.View;

public final class PendingApproverClickListener implements View.OnClickListener {

    public final int index;
    public final NDRequest_PendingApprover approver;

    public PendingApproverClickListener(NDRequest_PendingApprover approver, int index) {
        this.index = index;
        this.approver = approver;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        NDRequest_PendingApprover approver = this.approver;
        switch (index) {
            case 0: {
                NDRequest_PendingApprover.onCancelSelectionClick(approver, view);
                break;
            }
            default: {
                NDRequest_PendingApprover.onMultipleSubmitClick(approver, view);
            }
        }
    }
}
