/*
 * Forwards a click on an approver row to one of four static handlers on
 * Regularization_ApproverListAdapter. Along with the clicked view it passes the adapter, the row's
 * view holder and the request id, remarks and request date stored at construction. The kind value
 * set at construction picks the handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import android.view.View;

public final class ApproverActionClickListener implements View.OnClickListener {
    public final Regularization_ApproverListAdapter adapter;
    public final RegularizationApproverViewHolder holder;
    // Selects which adapter handler receives the click.
    public final int kind;
    public final String remarks;
    public final String requestId;
    public final String requestDate;

    /**
     * The arguments map str to requestId, str2 to remarks, str3 to requestDate and i to kind,
     * while every handler takes them in the order id, remarks, date.
     */
    public ApproverActionClickListener(Regularization_ApproverListAdapter adapter, RegularizationApproverViewHolder holder, String str, String str2, String str3, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.holder = holder;
        this.requestId = str;
        this.remarks = str2;
        this.requestDate = str3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Regularization_ApproverListAdapter.showApproveDialog(adapter, holder, requestId, remarks, requestDate, view);
                return;
            case 1:
                Regularization_ApproverListAdapter.showRejectDialog(adapter, holder, requestId, remarks, requestDate, view);
                return;
            case 2:
                Regularization_ApproverListAdapter.onApproveClick(adapter, holder, requestId, remarks, requestDate, view);
                return;
            // Any kind other than 0, 1 or 2, including 3 and negative values, reaches
            // onRejectClick.
            default:
                Regularization_ApproverListAdapter.onRejectClick(adapter, holder, requestId, remarks, requestDate, view);
                return;
        }
    }
}
