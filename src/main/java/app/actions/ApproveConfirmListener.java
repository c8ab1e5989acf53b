/*
 * Handles the buttons of the approve-confirmation dialog built by ApproveClickListener. Mode 0
 * (Ok) submits the correction with status "A" from the owner's fields and then dismisses. Any
 * other mode only dismisses the dialog and prints any exception that dismissing throws.
 */
package app.actions;

import android.content.DialogInterface;

public final class ApproveConfirmListener implements DialogInterface.OnClickListener {

    public final ApproveClickListener owner;
    public final int mode;

    public ApproveConfirmListener(ApproveClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
         switch (mode){
             case 0:
                 // The submission is started before the dialog closes.
                 CorrectionApprovalAdapter.submitCorrection(owner.adapter, owner.holder.container, owner.sessionKey, owner.companyId, owner.employeeId, owner.labels, "A");
                 dialog.dismiss();
                 break;

             default:
                 try {
                     dialog.dismiss();
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
                 break;
         }
    }
}
