/*
 * Handles the buttons of the reject dialogs built by ApproveClickListener. Modes 0 and 2 (Ok, with
 * and without required remarks) submit the correction with status "R" and then dismiss. Mode 1 and
 * any other mode (cancel) only dismiss, printing any exception that dismissing throws.
 */
package app.actions;

import android.content.DialogInterface;

public final class RejectConfirmListener implements DialogInterface.OnClickListener {
    public final ApproveClickListener owner;
    public final int mode;

    public RejectConfirmListener(ApproveClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    public void onClick(DialogInterface dialog, int which) {

        switch (mode){
            case 0:
                // Same call as mode 2; the two Ok modes differ only in which dialog created them.
                CorrectionApprovalAdapter.submitCorrection(owner.adapter, owner.holder.container, owner.sessionKey, owner.companyId, owner.employeeId, owner.labels, "R");
                dialog.dismiss();
                break;

            case 1:
                // Cancel leaves the adapter's row data untouched.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                CorrectionApprovalAdapter.submitCorrection(owner.adapter, owner.holder.container, owner.sessionKey, owner.companyId, owner.employeeId, owner.labels, "R");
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
