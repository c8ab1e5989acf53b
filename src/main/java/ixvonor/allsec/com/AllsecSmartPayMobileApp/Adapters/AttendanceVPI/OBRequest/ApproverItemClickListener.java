/*
 * Routes a view click to OBRequest_ApproverListAdapter.showApproveDialog or showRejectDialog,
 * passing the captured adapter, holder, employee id, remarks, status code and selected ids, plus
 * the clicked view. The constructors take no variant argument. They differ only in where
 * selectedIds sits in the parameter list, and that position alone fixes which method a click
 * reaches.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest;

import android.view.View;

public final class ApproverItemClickListener implements View.OnClickListener {
    // Selects which adapter callback this listener forwards to; set by the chosen constructor.
    public final int variant;
    public final OBRequest_ApproverListAdapter adapter;
    public final ApproverViewHolder holder;
    public final String employeeId;
    public final String remarks;
    public final String statusCode;
    public final String[] selectedIds;

    /**
     * With selectedIds last, this constructor sets variant 0, so a click goes to
     * showApproveDialog.
     */
    public ApproverItemClickListener(OBRequest_ApproverListAdapter adapter, ApproverViewHolder holder, String employeeId, String remarks, String statusCode, String[] selectedIds) {
        this.variant = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.employeeId = employeeId;
        this.remarks = remarks;
        this.statusCode = statusCode;
        this.selectedIds = selectedIds;
    }

    /**
     * With selectedIds second, this constructor sets variant 1, so a click goes to
     * showRejectDialog; reordering the arguments silently switches the action.
     */
    public ApproverItemClickListener(OBRequest_ApproverListAdapter adapter, String[] selectedIds, ApproverViewHolder holder, String employeeId, String remarks, String statusCode) {
        this.variant = 1;
        this.adapter = adapter;
        this.selectedIds = selectedIds;
        this.holder = holder;
        this.employeeId = employeeId;
        this.remarks = remarks;
        this.statusCode = statusCode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                OBRequest_ApproverListAdapter.showApproveDialog(this.adapter, this.holder, this.employeeId, this.remarks, this.statusCode, this.selectedIds, view);
                return;
            default:
                OBRequest_ApproverListAdapter.showRejectDialog(this.adapter, this.holder, this.employeeId, this.remarks, this.statusCode, this.selectedIds, view);
                return;
        }
    }
}
