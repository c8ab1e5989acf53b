/*
 * Handles the buttons of the approve confirmation dialog. Mode 0 (Ok) submits the request through
 * ApprovalAdapter.submitApproval with action "A", using the parent listener's screen, row layout,
 * ids and labels, and then dismisses the dialog. Any other mode only dismisses it.
 */
package app.leave.callbacks2;

import android.content.DialogInterface;

public final class ApproveDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ApprovalButtonListener parent;

    public ApproveDialogClickListener(ApprovalButtonListener parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        switch (mode) {
            case 0:
                ApprovalAdapter.submitApproval(parent.screen,parent.detail.itemsLayout,parent.requestId,parent.requestNo,parent.labels, "A");
                dialog.dismiss();
                break;
            default:
                // Any exception from dismissing is printed and not rethrown.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }
}
