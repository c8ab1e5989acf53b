/*
 * Handles taps on the claim selection toolbar of the pending-to-submit fragment through its
 * selected claim number and adapter. Operation 0 cancels; every other value restores the toolbar
 * and asks the fragment to confirm deleting the chosen claim.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.view.View;

// Selection toolbar buttons: operation 0 cancels the selection, any other deletes the selected claim.
public final class ClaimActionClickListener implements View.OnClickListener {
    public final int operation;
    public final ERSEmployee_PendingtoSubmitFragmet fragment;

    public ClaimActionClickListener(ERSEmployee_PendingtoSubmitFragmet fragment, int operation) {
        this.operation = operation;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (operation) {
            case 0:
                // Emptying the number matters because ClaimPanelCallback reselects a claim
                // whenever this string is non-empty.
                fragment.selected_claim_no = "";
                fragment.adapter.clearSelection();
                fragment.show_Original_Tollbar();
                break;
            default:
                fragment.show_Original_Tollbar();
                fragment.adapter.clearSelection();
                // The number is read after the highlight is cleared, which works because clearing
                // the adapter leaves selected_claim_no untouched.
                fragment.confirm_Delete(fragment.selected_claim_no);
        }
    }
}
