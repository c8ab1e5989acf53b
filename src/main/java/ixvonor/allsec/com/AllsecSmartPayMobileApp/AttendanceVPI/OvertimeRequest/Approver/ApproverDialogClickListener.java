/*
 * Responds to a button of a billable-confirmation dialog by editing one row of an
 * OvertimeCommonSubmit form. The row is the approver's billable position. That position indexes
 * the holder's parallel lists clientNames, contactPersons, billableHours and billableCheckboxes,
 * so each of those lists must hold that index. caseIndex 0 takes the Yes path, which enables the
 * client and contact fields and fills all three text fields from the approver's adapter. Any other
 * value takes the No path, which unchecks the row's checkbox and empties and disables those
 * fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.content.DialogInterface;
import android.widget.CheckBox;

import app.overtime.model.OvertimeCommonSubmit;

import com.google.android.material.textfield.TextInputEditText;

public final class ApproverDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects onYesClick and every other value selects onNoClick; the response handler builds
     * one listener with 0 for its "Yes" button and one with 1 for its "No" button.
     */
    public final int caseIndex;

    /**
     * Form whose view lists are all read at the same index, the approver's billable position.
     */
    public final OvertimeCommonSubmit holder;

    public final OvertimeRequest_PendingApprover approver;

    public ApproverDialogClickListener(OvertimeCommonSubmit overtimeCommonSubmit, OvertimeRequest_PendingApprover pendingApprover, int i) {
        super();
        this.caseIndex = i;

        this.holder = overtimeCommonSubmit;
        this.approver = pendingApprover;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OvertimeCommonSubmit holder = this.holder;
        OvertimeRequest_PendingApprover approver = this.approver;
        // The choice rests on the caseIndex fixed at construction, not on the button id the dialog
        // passes in.
        switch(this.caseIndex){
            case 0:
                onYesClick(holder, approver, dialogInterface, i);
                break;
            default:
                onNoClick(holder, approver, dialogInterface, i);
        }
    }

    // Enables the billable fields of the selected row and fills them from the adapter.
    private static final void onYesClick(OvertimeCommonSubmit overtimeCommonSubmit, OvertimeRequest_PendingApprover overtimeRequest_PendingApprover, DialogInterface dialogInterface, int i) {
        ((TextInputEditText) overtimeCommonSubmit.clientNames.get(overtimeRequest_PendingApprover.getBillableposition())).setEnabled(true);
        ((TextInputEditText) overtimeCommonSubmit.contactPersons.get(overtimeRequest_PendingApprover.getBillableposition())).setEnabled(true);
        ((TextInputEditText) overtimeCommonSubmit.clientNames.get(overtimeRequest_PendingApprover.getBillableposition())).setText(overtimeRequest_PendingApprover.getAdapter().getOTClientName());
        ((TextInputEditText) overtimeCommonSubmit.contactPersons.get(overtimeRequest_PendingApprover.getBillableposition())).setText(overtimeRequest_PendingApprover.getAdapter().getOTContactPerson());
        ((TextInputEditText) overtimeCommonSubmit.billableHours.get(overtimeRequest_PendingApprover.getBillableposition())).setText(overtimeRequest_PendingApprover.getAdapter().getOTMins());
        // The Yes path leaves the row's checkbox as it was; it only changes the text fields and
        // their enabled state before closing.
        dialogInterface.dismiss();
    }

    // Unchecks the selected row and clears and disables its billable fields.
    private static final void onNoClick(OvertimeCommonSubmit overtimeCommonSubmit, OvertimeRequest_PendingApprover overtimeRequest_PendingApprover, DialogInterface dialogInterface, int i) {
        ((CheckBox) overtimeCommonSubmit.billableCheckboxes.get(overtimeRequest_PendingApprover.getBillableposition())).setChecked(false);
        ((TextInputEditText) overtimeCommonSubmit.clientNames.get(overtimeRequest_PendingApprover.getBillableposition())).setEnabled(false);
        ((TextInputEditText) overtimeCommonSubmit.contactPersons.get(overtimeRequest_PendingApprover.getBillableposition())).setEnabled(false);
        ((TextInputEditText) overtimeCommonSubmit.clientNames.get(overtimeRequest_PendingApprover.getBillableposition())).setText("");
        ((TextInputEditText) overtimeCommonSubmit.contactPersons.get(overtimeRequest_PendingApprover.getBillableposition())).setText("");
        ((TextInputEditText) overtimeCommonSubmit.billableHours.get(overtimeRequest_PendingApprover.getBillableposition())).setText("");
        // The No path writes "" to billableHours but, like the Yes path, leaves that field's
        // enabled state alone.
        dialogInterface.dismiss();
    }
}
