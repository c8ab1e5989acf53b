/*
 * Adapts Attendance_VTwo_ApproverListAdapter's static reject and approve handlers to a
 * DialogInterface.OnClickListener, so one class serves the Ok buttons of several dialogs. The
 * constructor captures the row's holder, employee code, request type, remarks and selected ids.
 * onClick forwards them to the handler the mode picks, together with the dialog and the pressed
 * button index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import android.content.DialogInterface;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_VTwo_ApproverListAdapter.ApproverViewHolder;

/**
 * Ok button of the reject and approve dialogs of Attendance_VTwo_ApproverListAdapter. Modes 0 (the
 * approver remarks were required) and 1 (they were not) reject the row; every other value, 2 from
 * the approve dialog, approves it.
 */
public final class ApprovalDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Final and set only in the constructor, so a given listener always calls the same handler.
     */
    public final int mode;
    public final Attendance_VTwo_ApproverListAdapter adapter;
    public final ApproverViewHolder holder;
    public final String employeeCode;
    public final String requestType;
    public final String remarks;
    /**
     * Stored by reference, so any entries the caller changes before the click are what the handler
     * receives.
     */
    public final String[] selectedIds;

    public ApprovalDialogClickListener(Attendance_VTwo_ApproverListAdapter adapter, ApproverViewHolder holder, String employeeCode, String requestType, String remarks, String[] selectedIds, int mode) {

        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.employeeCode = employeeCode;
        this.requestType = requestType;
        this.remarks = remarks;
        this.selectedIds = selectedIds;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case returns after its call, so exactly one handler runs per click.
        switch (mode) {
            case 0:
                Attendance_VTwo_ApproverListAdapter.confirmReject(adapter, holder, employeeCode, requestType, remarks, selectedIds, dialog, which);
                return;

            case 1:
                Attendance_VTwo_ApproverListAdapter.rejectAttendance(adapter, holder, employeeCode, requestType, remarks, selectedIds, dialog, which);
                return;

            default:
                Attendance_VTwo_ApproverListAdapter.confirmApprove(adapter, holder, employeeCode, requestType, remarks, selectedIds, dialog, which);
                return;
        }
    }
}
