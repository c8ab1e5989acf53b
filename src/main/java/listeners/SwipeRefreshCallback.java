package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceRmListFragment;

/**
 * Reloads an attendance list when the user pulls it down. kind picks the list and target must be
 * that list's fragment: 2 the employee's requests, 3 the reporting manager's closed requests, 4
 * the requests pending approval.
 */
public final class SwipeRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {

    public final int kind;
    public final Object target;

    public SwipeRefreshCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 2:
                ((AttendanceListFragment2) target).loadAttendance();
                break;
            case 3:
                ((AttendanceRmListFragment) target).fetchRmRequests();
                break;
            default:
                ((AttendancePendingFragment) target).Attendance_PendingforApprovval();
                break;
        }
    }
}
