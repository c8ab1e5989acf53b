/*
 * Holds an approver row's adapter, its holder, three strings and a string array until a dialog
 * button is pressed. It then forwards them, with the dialog and button index, to one of three
 * static handlers on NDRequest_ApproverListAdapter. The selector fixed at construction picks the
 * handler, so one class serves several confirmation dialogs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import android.content.DialogInterface;

public final class ApproverDialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the handler in onClick: 0 runs approve-confirmed, 1 runs the alternate reject
     * handler, and any other value runs the default reject handler.
     */
    public final int selector;

    public ApproverDialogActionListener(NDRequest_ApproverListAdapter adapter, ApproverViewHolder holder, String arg1, String arg2, String arg3, String[] values, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.holder = holder;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.values = values;
    }

    /**
     * These are final references taken at construction; the array itself is not copied, so changes
     * to its elements before the click are seen by the handler.
     */
    public final NDRequest_ApproverListAdapter adapter;
    public final ApproverViewHolder holder;
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final String[] values;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.selector) {
            case 0:
                NDRequest_ApproverListAdapter.onApproveConfirmed(
                        adapter,
                        holder,
                        arg1,
                        arg2,
                        arg3,
                        values,
                        dialogInterface,
                        which
                );
                return;
            case 1:
                NDRequest_ApproverListAdapter.onRejectConfirmedAlt(
                        adapter,
                        holder,
                        arg1,
                        arg2,
                        arg3,
                        values,
                        dialogInterface,
                        which
                );
                return;
            // Every selector other than 0 and 1 lands here, so 2 and -1 both run
            // onRejectConfirmed.
            default:
                NDRequest_ApproverListAdapter.onRejectConfirmed(
                        adapter,
                        holder,
                        arg1,
                        arg2,
                        arg3,
                        values,
                        dialogInterface,
                        which
                );
                return;
        }
    }
}
