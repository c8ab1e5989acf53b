/*
 * Applies a choice from the status picker opened by StatusTouchListener to one card and to the
 * adapter's status list.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Posting;

import android.content.DialogInterface;

import app.shared.lib.common.leave.model.ApprovalOption;

public class StatusChoiceListener implements DialogInterface.OnClickListener {
    public final StatusTouchListener touchListener;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index i selects from both labels and approvalOptions, so the two lists must share an
        // order. Picking Reject, index 2 of the pending options, shows Reject, stores R for the
        // card and writes R into the value view.
        touchListener.statusInput.setText(touchListener.labels.get(i).toString());
        touchListener.adapter.approval_arraylist.set(touchListener.position, ((ApprovalOption) touchListener.approvalOptions.get(i)).code);
        touchListener.valueView.setText(((ApprovalOption) touchListener.approvalOptions.get(i)).code);
        dialogInterface.dismiss();
    }

    public StatusChoiceListener(StatusTouchListener statusTouchListener) {
        this.touchListener = statusTouchListener;
    }
}
