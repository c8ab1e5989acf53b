/*
 * Opens the view for one tapped claim row in ReimbursementFragment2, dispatching on claimType.
 * "NON_LTA" loads the claim details for the stored claim id, component and date range; "LTA" loads
 * policy data for position 0 and initial data for position 1. Both action values run the same
 * dispatch.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.view.View;

public final class ClaimItemClickListener implements View.OnClickListener {
    public final int action;

    public final ReimbursementFragment2 fragment;

    /**
     * Compared by exact, case-sensitive match; any other value, or an LTA row at a position such
     * as 2, makes the tap do nothing, and a null value throws NullPointerException on the first
     * equals.
     */
    public final String claimType;

    public final String claimId;

    public final String componentId;

    public final String fromDate;

    public final String toDate;

    public final int position;

    public ClaimItemClickListener(ReimbursementFragment2 fragment, String claimType, String claimId,
                                  String componentId, String unusedValue, String fromDate, String toDate, int position, int action) {
        this.action = action;
        this.fragment = fragment;
        this.claimType = claimType;
        this.claimId = claimId;
        this.componentId = componentId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        switch(action) {
            case 0:
                if (this.claimType.equals("NON_LTA")) {
                    // loadClaimDetails is static on ReimbursementFragment2 and receives the target
                    // fragment as its first argument.
                    ReimbursementFragment2.loadClaimDetails(this.fragment, this.claimId, this.componentId,
                            this.fromDate, this.toDate);
                } else if (this.claimType.equals("LTA")) {
                    if (this.position == 0) {
                        this.fragment.loadPolicyData();
                    } else if (this.position == 1) {

                        this.fragment.loadInitialData();
                    }
                }
                return;
            // Same steps as action 0, so the value of action never changes the outcome of a tap.
            default:
                if (this.claimType.equals("NON_LTA")) {
                    ReimbursementFragment2.loadClaimDetails(this.fragment, this.claimId, this.componentId, this.fromDate, this.toDate);
                } else if (this.claimType.equals("LTA")) {
                    if (this.position == 0) {
                        this.fragment.loadPolicyData();
                    } else if (this.position == 1) {
                        this.fragment.loadInitialData();
                    }
                }
        }
    }
}
