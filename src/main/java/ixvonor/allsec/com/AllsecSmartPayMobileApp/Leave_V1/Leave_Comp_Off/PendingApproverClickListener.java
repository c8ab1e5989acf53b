/*
 * Routes clicks for Leave_CompOff_PendingApproverFragment to its static handlers, by the mode
 * fixed at construction. Mode 0 calls onCancelSelectClicked and any other value calls
 * onSubmitClicked; both receive the fragment and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import android.view.View;

public final class PendingApproverClickListener implements View.OnClickListener {

    public final int mode;

    public final Leave_CompOff_PendingApproverFragment fragment;

    public PendingApproverClickListener(Leave_CompOff_PendingApproverFragment leave_compOff_PendingApproverFragment, int i) {
        this.mode = i;
        this.fragment = leave_compOff_PendingApproverFragment;

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Leave_CompOff_PendingApproverFragment.onCancelSelectClicked(this.fragment,view);
                return;
            default:
                Leave_CompOff_PendingApproverFragment.onSubmitClicked(this.fragment,view);
                return;
        }
    }
}
