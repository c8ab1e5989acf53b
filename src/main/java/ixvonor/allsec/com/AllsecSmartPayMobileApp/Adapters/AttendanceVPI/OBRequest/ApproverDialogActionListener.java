/*
 * Adapts a DialogInterface button press into a call on one of two static callbacks of
 * OBRequest_ApproverListAdapter. It carries along the adapter, view holder, remarks, employee id,
 * status code and selected ids captured when the dialog was built. The int variant picks the
 * target: 0 goes to onApproveConfirmClick and every other value goes to onRejectConfirmClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest;

import android.content.DialogInterface;

public final class ApproverDialogActionListener implements DialogInterface.OnClickListener {
    // Selects which adapter callback this listener forwards to.
    public final int variant;
    public final OBRequest_ApproverListAdapter adapter;
    public final String employeeId;
    public final ApproverViewHolder holder;
    public final String remarks;
    public final String[] selectedIds;
    public final String statusCode;

    public ApproverDialogActionListener(OBRequest_ApproverListAdapter adapter, ApproverViewHolder holder, String remarks, String employeeId, String statusCode, String[] selectedIds, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.holder = holder;
        this.remarks = remarks;
        this.employeeId = employeeId;
        this.statusCode = statusCode;
        this.selectedIds = selectedIds;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the pressed button index i are passed through unchanged after the
        // captured fields, so the callback can tell which button fired.
        switch (this.variant) {
            case 0:
                OBRequest_ApproverListAdapter.onApproveConfirmClick(this.adapter, this.holder, this.remarks, this.employeeId, this.statusCode, this.selectedIds, dialogInterface, i);
                return;
            default:
                OBRequest_ApproverListAdapter.onRejectConfirmClick(this.adapter, this.holder, this.remarks, this.employeeId, this.statusCode, this.selectedIds, dialogInterface, i);
                return;
        }
    }
}
