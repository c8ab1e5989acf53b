package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog buttons for {@link LeaveMenuClickListener}.
 *
 *   k — 0 clears the selected request and hides the reset layout, any other value only dismisses
 */
public final class LeaveResetDialogListener implements DialogInterface.OnClickListener {
    public final int k;
    public final LeaveMenuClickListener owner;
    public LeaveResetDialogListener(LeaveMenuClickListener owner, int k) {
        this.k=k;
        this.owner=owner;
    }
    @Override
    public final void onClick(DialogInterface d, int w) {
        switch (k) {
            case 0: {
                // Dismissed first, then the selection is reset to id 0 and empty from and to
                // dates, and the reset layout is hidden.
                d.dismiss();

                LeaveRequestActivity f=owner.leaveActivity;
                f.selectedRequestId=0;
                f.selectedFromDate="";
                f.selectedToDate="";
                f.resetLayout.setVisibility(View.GONE);

                break;
            }
            default:
                d.dismiss();
        }
    }
}
