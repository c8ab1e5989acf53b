/*
 * Lets RegularizationPendingApprover take two callbacks through one object: a permission request
 * result, passed on as a boolean, and a swipe-to-refresh, which calls reloadFromStart.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;

import androidx.activity.result.ActivityResultCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PendingApproverCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {

    public final RegularizationPendingApprover approver;

    public PendingApproverCallback(RegularizationPendingApprover approver) {
        this.approver = approver;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A null result fails here with NullPointerException when unboxed.
        boolean granted = (Boolean) obj;
        RegularizationPendingApprover.onPermissionResult(this.approver, granted);
    }

    @Override
    public final void onRefresh() {
        RegularizationPendingApprover.reloadFromStart(this.approver);
    }
}
