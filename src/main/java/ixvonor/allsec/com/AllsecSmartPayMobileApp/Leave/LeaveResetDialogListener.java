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
                // Dismissed first, then the chosen attachment is dropped: its size, data and name
                // are cleared, and its preview is hidden.
                d.dismiss();

                LeaveRequestActivity f=owner.leaveActivity;
                f.attachmentSizeKb=0;
                f.encodedPhoto="";
                f.attachmentFileName="";
                f.previewLayout.setVisibility(View.GONE);

                break;
            }
            default:
                d.dismiss();
        }
    }
}
