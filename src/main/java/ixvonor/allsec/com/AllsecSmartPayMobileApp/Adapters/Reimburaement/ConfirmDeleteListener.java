/*
 * Handles the Ok button of the delete confirmation: it closes the dialog, then has the dependent
 * adapter held by the given DeleteClickListener delete that row through DeleteSingleclaim.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Reimburaement;

import android.content.DialogInterface;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteListener;

    public ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.deleteListener.adapter.DeleteSingleclaim(this.deleteListener.travelId, this.deleteListener.nId);
    }
}
