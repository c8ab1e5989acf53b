/*
 * Dialog button handler that ignores which button was pressed: it closes the dialog, then has the
 * DeleteClickListener's editAdapter delete the entry with that listener's reimbursementId.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Reimburaement;

import android.content.DialogInterface;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener clickListener;

    public DeleteConfirmListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        clickListener.editAdapter.DeleteSingleclaim(clickListener.reimbursementId);
    }
}
