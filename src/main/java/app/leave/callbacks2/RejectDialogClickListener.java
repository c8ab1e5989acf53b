/*
 * Handles the buttons of both reject confirmation dialogs. Modes 0 and 2, the Ok buttons of the
 * remarks-required and plain dialogs, submit through ApprovalAdapter.submitApproval with action
 * "R" and then dismiss. Every other mode, used for cancel, only dismisses, and any exception from
 * dismissing is printed and not rethrown.
 */
package app.leave.callbacks2;

import android.content.DialogInterface;

public final class RejectDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ApprovalButtonListener parent;

    public RejectDialogClickListener(ApprovalButtonListener parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        switch (mode) {
            case 0:
                ApprovalAdapter.submitApproval(parent.screen,parent.detail.itemsLayout,parent.requestId,parent.requestNo,parent.labels, "R");
                dialog.dismiss();
                break;
            // Does the same as mode 0; the two values come from the two different reject dialogs.
            case 2:
                ApprovalAdapter.submitApproval(parent.screen,parent.detail.itemsLayout,parent.requestId,parent.requestNo,parent.labels, "R");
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
