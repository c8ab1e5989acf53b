/*
 * Handles the Yes and No buttons of the billable-hours confirmation dialog that
 * ApproverJsonCallback builds, and acts on one row of an ExtendedHoursSubmitBatch. Each widget it
 * changes is taken from the batch's parallel lists at the approver's getBillableposition(), so
 * clientNames, contactPersons, billableHours and, for No, billableCheckboxes must each hold an
 * entry at that index. Yes (type 0) opens the row's client fields and copies in the adapter's
 * overtime values, and every other type undoes the row's billable choice.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import android.content.DialogInterface;
import android.widget.CheckBox;

import attendance.extendedhours.model.ExtendedHoursSubmitBatch;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

public final class ApproveDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the accept branch; every other value, including the 1 passed for the No button,
     * selects the revert branch.
     */
    public final int type;
    public final ExtendedHoursSubmitBatch batch;
    public final ExtendedHours_PendingApprover approver;

    public ApproveDialogClickListener(ExtendedHoursSubmitBatch extendedHoursSubmitBatch, ExtendedHours_PendingApprover extendedHours_PendingApprover, int i) {
        this.type = i;
        this.batch = extendedHoursSubmitBatch;
        this.approver = extendedHours_PendingApprover;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        ExtendedHours_PendingApprover extendedHours_PendingApprover = this.approver;
        ExtendedHoursSubmitBatch extendedHoursSubmitBatch = this.batch;
        switch (i2) {
            // Enables both text fields and then fills them, so the client name and contact person
            // taken from the adapter can still be edited; billable hours is filled, but its
            // enabled state is not changed here.
            case 0:
                Intrinsics.checkNotNullParameter(extendedHoursSubmitBatch, "common_multiple_submit");
                Intrinsics.checkNotNullParameter(extendedHours_PendingApprover, "approver");
                ((TextInputEditText) extendedHoursSubmitBatch.clientNames.get(extendedHours_PendingApprover.getBillableposition())).setEnabled(true);
                ((TextInputEditText) extendedHoursSubmitBatch.contactPersons.get(extendedHours_PendingApprover.getBillableposition())).setEnabled(true);
                ((TextInputEditText) extendedHoursSubmitBatch.clientNames.get(extendedHours_PendingApprover.getBillableposition())).setText(extendedHours_PendingApprover.getAdapter().getOTClientName());
                ((TextInputEditText) extendedHoursSubmitBatch.contactPersons.get(extendedHours_PendingApprover.getBillableposition())).setText(extendedHours_PendingApprover.getAdapter().getOTContactPerson());
                ((TextInputEditText) extendedHoursSubmitBatch.billableHours.get(extendedHours_PendingApprover.getBillableposition())).setText(extendedHours_PendingApprover.getAdapter().getOTMins());
                // Both branches close the dialog themselves once the row is updated.
                dialogInterface.dismiss();
                return;
            // Unticks the row's billable checkbox, locks both client fields and blanks all three
            // texts, so no client, contact or hours value stays on the row.
            default:
                Intrinsics.checkNotNullParameter(extendedHoursSubmitBatch, "common_multiple_submit");
                Intrinsics.checkNotNullParameter(extendedHours_PendingApprover, "approver");
                ((CheckBox) extendedHoursSubmitBatch.billableCheckboxes.get(extendedHours_PendingApprover.getBillableposition())).setChecked(false);
                ((TextInputEditText) extendedHoursSubmitBatch.clientNames.get(extendedHours_PendingApprover.getBillableposition())).setEnabled(false);
                ((TextInputEditText) extendedHoursSubmitBatch.contactPersons.get(extendedHours_PendingApprover.getBillableposition())).setEnabled(false);
                ((TextInputEditText) extendedHoursSubmitBatch.clientNames.get(extendedHours_PendingApprover.getBillableposition())).setText("");
                ((TextInputEditText) extendedHoursSubmitBatch.contactPersons.get(extendedHours_PendingApprover.getBillableposition())).setText("");
                ((TextInputEditText) extendedHoursSubmitBatch.billableHours.get(extendedHours_PendingApprover.getBillableposition())).setText("");
                dialogInterface.dismiss();
                return;
        }
    }
}
