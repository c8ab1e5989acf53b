/*
 * Confirms an approval. On Ok it has the adapter submit status A for the stored reference number,
 * with the remarks captured when the dialog opened, then closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Posting;

import android.content.DialogInterface;

public class ApproveDialogListener implements DialogInterface.OnClickListener {
    public final ApproveClickListener clickListener;
    public final String remarks;

    public ApproveDialogListener(ApproveClickListener clickListener, String remarks) {
        this.clickListener = clickListener;
        this.remarks = remarks;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        clickListener.adapter.approve_or_reject(clickListener.refNo, "A", remarks);
        dialogInterface.dismiss();
    }
}
