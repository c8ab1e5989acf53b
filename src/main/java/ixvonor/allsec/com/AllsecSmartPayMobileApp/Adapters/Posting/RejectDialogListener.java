/*
 * Confirms a rejection. On Ok it has the adapter submit status R for the saved reference number,
 * with the remarks read when the dialog opened, then dismisses the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Posting;

import android.content.DialogInterface;

public class RejectDialogListener implements DialogInterface.OnClickListener{
    public final RejectClickListener clickListener;
    public final String remarks;

    public RejectDialogListener(RejectClickListener clickListener, String remarks) {
        this.clickListener = clickListener;
        this.remarks = remarks;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.adapter.approve_or_reject(clickListener.refNo, "R", remarks);
        dialog.dismiss();
    }
}
