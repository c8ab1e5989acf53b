/*
 * Click listener that carries one request's id, date, status, option codes and view holder, and on
 * click forwards them with the clicked view to a static adapter handler. The constructor picks the
 * mode by its argument order: the first, with options last, sets mode 0 and leads to
 * showApproveConfirmation. The second, with options second, sets mode 1 and leads to
 * showRejectConfirmation. Nothing changes after construction, so one instance always opens the
 * same confirmation for the same request.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT;

import android.view.View;

public final class ApproverButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final ApproverViewHolder holder;
    public final PlannedOT_ApproverListAdapter adapter;
    public final String[] options;
    public final String requestId;
    public final String requestDate;
    public final String requestStatus;

    /* Creates the listener in mode 0. */
    public ApproverButtonClickListener(PlannedOT_ApproverListAdapter adapter, ApproverViewHolder holder,
                                       String requestId, String requestDate, String requestStatus, String[] options) {
        this.mode = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.requestId = requestId;
        this.requestDate = requestDate;
        this.requestStatus = requestStatus;
        this.options = options;
    }

    /* Creates the listener in mode 1. */
    public ApproverButtonClickListener(PlannedOT_ApproverListAdapter adapter, String[] options, ApproverViewHolder holder,
                                       String requestId, String requestDate, String requestStatus) {
        this.mode = 1;
        this.adapter = adapter;
        this.options = options;
        this.holder = holder;
        this.requestId = requestId;
        this.requestDate = requestDate;
        this.requestStatus = requestStatus;
    }

    @Override
    public final void onClick(View v) {
        // Only the two constructors set the final mode, so it is always 0 or 1. Mode 1 reaches the
        // reject path through the default branch.
        switch (this.mode) {
            case 0: {
                PlannedOT_ApproverListAdapter.showApproveConfirmation(this.adapter, this.holder,
                        this.requestId, this.requestDate, this.requestStatus, this.options, v);
                break;
            }
            default: {
                PlannedOT_ApproverListAdapter.showRejectConfirmation(this.adapter, this.holder,
                        this.requestId, this.requestDate, this.requestStatus, this.options, v);
                break;
            }
        }
    }
}
