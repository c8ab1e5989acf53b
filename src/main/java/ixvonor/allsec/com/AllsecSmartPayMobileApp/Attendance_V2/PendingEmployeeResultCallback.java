package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.activity.result.ActivityResultCallback;

import callbacks.EventListener;

/**
 * One instance serves as both the activity result callback and the event listener for the same
 * activity.
 */
public final class PendingEmployeeResultCallback implements ActivityResultCallback, EventListener {
    public final Attendance_TwoPendingEmployee activity;

    public PendingEmployeeResultCallback(Attendance_TwoPendingEmployee activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onEvent() {
        Attendance_TwoPendingEmployee.onEventTriggered(this.activity);
    }

    @Override
    public final void onActivityResult(Object result) {
        Attendance_TwoPendingEmployee.onPermissionResult(this.activity, (Boolean) result);
    }
}
