/*
 * Routes clicks on the extended hours approver dashboard to one of three static handlers on
 * ExtendedHours_DashBoardApprover, chosen by the kind set at construction. Kind 0 calls
 * onSearchFabClick, kind 1 calls onSearchButtonClick and any other value calls onClearButtonClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import android.view.View;

public final class ExtendedHoursApproverClickListener implements View.OnClickListener {
    public final int kind;
    public final ExtendedHours_DashBoardApprover approver;

    public ExtendedHoursApproverClickListener(ExtendedHours_DashBoardApprover extendedHours_DashBoardApprover, int i) {
        this.kind = i;
        this.approver = extendedHours_DashBoardApprover;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExtendedHours_DashBoardApprover.onSearchFabClick(this.approver, view);
                return;
            case 1:
                ExtendedHours_DashBoardApprover.onSearchButtonClick(this.approver, view);
                return;
            // Kinds outside 0 and 1, negative ones included, all land on the clear handler.
            default:
                ExtendedHours_DashBoardApprover.onClearButtonClick(this.approver, view);
                return;
        }
    }
}
