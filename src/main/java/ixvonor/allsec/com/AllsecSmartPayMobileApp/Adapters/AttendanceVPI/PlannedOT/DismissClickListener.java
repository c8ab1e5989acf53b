/*
 * Dialog button listener for a confirmation step. It keeps one request's id, date, status, option
 * codes and view holder. When the dialog is clicked, it forwards them with the dialog and the
 * button index to a static adapter method.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final PlannedOT_ApproverListAdapter adapter;
    public final ApproverViewHolder holder;
    public final String requestId;
    public final String requestDate;
    public final String requestStatus;
    public final String[] options;

    public DismissClickListener(PlannedOT_ApproverListAdapter adapter, ApproverViewHolder holder,
                                String requestId, String requestDate, String requestStatus, String[] options,
                                int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.requestId = requestId;
        this.requestDate = requestDate;
        this.requestStatus = requestStatus;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 calls confirmApproveClick, and every other value calls confirmRejectClick. The
        // button index is passed through unread, so the adapter method must tell positive from
        // negative buttons itself.
        switch (this.mode) {
            case 0: {
                PlannedOT_ApproverListAdapter.confirmApproveClick(this.adapter, this.holder, this.requestId,
                        this.requestDate, this.requestStatus, this.options, dialog, which);
                break;
            }
            default: {
                PlannedOT_ApproverListAdapter.confirmRejectClick(this.adapter, this.holder, this.requestId,
                        this.requestDate, this.requestStatus, this.options, dialog, which);
                break;
            }
        }
    }
}
