/*
 * Routes a click on an approver row's option view to Attendance_VTwo_ApproverListAdapter's static
 * approve or reject handler. It passes the captured holder, employee code, action, remarks and
 * selected ids, plus the clicked view. The constructor used fixes which handler runs; no argument
 * chooses it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import android.view.View;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_VTwo_ApproverListAdapter.ApproverViewHolder;

public final class ApproverOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final Attendance_VTwo_ApproverListAdapter adapter;
    public final ApproverViewHolder holder;
    public final String employeeCode;
    public final String action;
    public final String remarks;
    public final String[] selectedIds;

    public ApproverOptionClickListener(Attendance_VTwo_ApproverListAdapter adapter, ApproverViewHolder holder, String employeeCode, String action, String remarks, String[] selectedIds) {
        this.mode = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.employeeCode = employeeCode;
        this.action = action;
        this.remarks = remarks;
        this.selectedIds = selectedIds;
    }

    /**
     * Takes the same values as the first constructor, but with selectedIds second. That order
     * alone gives mode 1, the reject path, so swapping the argument order at a call site swaps
     * approve and reject.
     */
    public ApproverOptionClickListener(Attendance_VTwo_ApproverListAdapter adapter, String[] selectedIds, ApproverViewHolder holder, String employeeCode, String action, String remarks) {
        this.mode = 1;

        this.adapter = adapter;
        this.selectedIds = selectedIds;
        this.holder = holder;
        this.employeeCode = employeeCode;
        this.action = action;
        this.remarks = remarks;
    }


    @Override
    public final void onClick(View v) {
        // Only the constructors set mode, so it is either 0, which approves, or 1, which rejects
        // here.
        switch (mode) {
            case 0:
                Attendance_VTwo_ApproverListAdapter.onApproveClicked(adapter, holder, employeeCode, action, remarks, selectedIds, v);
                return;

            default:
                Attendance_VTwo_ApproverListAdapter.onRejectClicked(adapter, holder, employeeCode, action, remarks, selectedIds, v);
                return;
        }
    }
}
