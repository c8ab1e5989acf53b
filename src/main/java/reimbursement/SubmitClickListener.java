/*
 * Shows the submit confirmation dialog for a claim. It keeps the claim's identifiers so that the
 * dialog's button listeners can build the submit request. The first constructor pairs a
 * ClaimListAdapter with a ClaimGroup and wires Ok and Cancel to SubmitConfirmListener. The second
 * pairs a fragment with a String group and wires them to ClaimOkDialogListener.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ClaimOkDialogListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementListFragment2;

import savedAttachmentList.ClaimGroup;

import android.app.AlertDialog;
import android.view.View;

public final class SubmitClickListener
        implements View.OnClickListener {
    // ClaimListAdapter in mode 0, ReimbursementListFragment2 in mode 1
    public final Object owner;

    public final int mode;


    public final String claimId;

    public final String componentId;
    public final String shortCode;
    public final String fromDate;
    public final String toDate;

    /**
     * Holds a ClaimGroup in mode 0, which SubmitConfirmListener casts back, and a String in mode
     * 1.
     */
    public final Object claimGroup;


    public SubmitClickListener(ClaimListAdapter confirmationviewmodel, ClaimGroup claimgroup, String claimId, String componentId, String shortCode, String fromDate, String toDate) {
        this.mode = 0;
        this.owner = confirmationviewmodel;
        this.claimGroup = claimgroup;
        this.claimId = claimId;
        this.componentId = componentId;
        this.shortCode = shortCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public SubmitClickListener(ReimbursementListFragment2 reimbursementlistfragment2, String claimId, String componentId, String shortCode, String fromDate, String toDate, String claimGroup) {
        this.mode = 1;
        this.owner = reimbursementlistfragment2;
        this.claimId = claimId;
        this.componentId = componentId;
        this.shortCode = shortCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.claimGroup = claimGroup;
    }


    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(((ClaimListAdapter) this.owner).context);
                // A cancelable dialog can be closed with Back without calling either button
                // listener, so nothing is submitted.
                builder1.setCancelable(true);
                builder1.setMessage("Are you sure want to Submit ?");
                builder1.setInverseBackgroundForced(true);
                // SubmitConfirmListener mode 0 posts the submit, and mode 1 only dismisses.
                builder1.setPositiveButton("Ok", new SubmitConfirmListener(this, 0));
                builder1.setNegativeButton("Cancel", new SubmitConfirmListener(this, 1));
                builder1.create().show();
                return;

            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(((ReimbursementListFragment2) this.owner).getActivity());
                builder.setCancelable(true);
                builder.setMessage("Are you sure want to Submit ?");
                builder.setInverseBackgroundForced(true);
                // ClaimOkDialogListener receives this listener with 0 for Ok and 1 for Cancel, the
                // same numbering as the adapter branch.
                builder.setPositiveButton("Ok", new ClaimOkDialogListener(this, 0));
                builder.setNegativeButton("Cancel", new ClaimOkDialogListener(this, 1));
                builder.create().show();

                return;
            }

        }
    }

}
