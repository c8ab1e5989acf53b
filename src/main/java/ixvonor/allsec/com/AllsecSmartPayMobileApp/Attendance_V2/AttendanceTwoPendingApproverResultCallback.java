/*
 * Forwards a permission-request result and a swipe-to-refresh gesture to static handlers of
 * AttendanceTwoPendingApprover, both bound to the approver given at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class AttendanceTwoPendingApproverResultCallback
        implements ActivityResultCallback<Boolean>,
        OnRefreshListener {

    public final AttendanceTwoPendingApprover approver;

    public AttendanceTwoPendingApproverResultCallback(AttendanceTwoPendingApprover approver) {
        this.approver = approver;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        // A null result throws here on the unboxing.
        boolean granted = result;

        AttendanceTwoPendingApprover.onMediaPermissionResult(
                approver,
                granted
        );
    }

    /**
     * Called on each pull-to-refresh gesture. It passes only the approver, and onPullToRefresh
     * decides what to reload.
     */
    @Override
    public final void onRefresh() {
        AttendanceTwoPendingApprover.onPullToRefresh(approver);
    }
}
