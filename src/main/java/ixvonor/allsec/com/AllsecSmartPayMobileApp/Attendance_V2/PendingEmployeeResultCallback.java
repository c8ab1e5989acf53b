package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.activity.result.ActivityResultCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * One instance serves as both the activity result callback and the pull-to-refresh listener for
 * the same screen.
 */
public final class PendingEmployeeResultCallback implements ActivityResultCallback<Boolean>, OnRefreshListener {
    public final Attendance_TwoPendingEmployee activity;

    public PendingEmployeeResultCallback(Attendance_TwoPendingEmployee activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        Attendance_TwoPendingEmployee.onEventTriggered(this.activity);
    }

    @Override
    public final void onActivityResult(Boolean result) {
        Attendance_TwoPendingEmployee.onPermissionResult(this.activity, result);
    }
}
