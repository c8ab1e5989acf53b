/*
 * Runs the first load of one approver list tab: mode 0 targets the approved tab, 1 the pending
 * tab, and any other value the rejected tab. Each branch turns that tab's spinner on and then
 * calls its load method. The fragment passed in must be the class that matches the mode, or the
 * cast throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import androidx.fragment.app.Fragment;

public final class FragmentRefreshRunnable implements Runnable {
    public final int mode;
    public final Fragment fragment;

    public FragmentRefreshRunnable(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                ERSApprover_ApprovedFragmet approvedFragment = (ERSApprover_ApprovedFragmet) fragment;
                approvedFragment.swipeRefreshLayoutSS.setRefreshing(true);
                approvedFragment.loadApprovedData();
                break;
            case 1:
                ERSApprover_PendingFragmet pendingFragment = (ERSApprover_PendingFragmet) fragment;
                pendingFragment.swipeRefreshLayoutSS.setRefreshing(true);
                pendingFragment.loadPendingData();
                break;
            default:
                ERSApprover_RejectedFragmet rejectedFragment = (ERSApprover_RejectedFragmet) fragment;
                rejectedFragment.swipeRefreshLayoutSS.setRefreshing(true);
                rejectedFragment.loadRjeectedData();
                break;
        }
    }
}
