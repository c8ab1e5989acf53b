package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.View;

/**
 * One listener class serves three buttons. Id 0 is the add button (new request form), 1 the
 * search button (filter popup); every other id is the filter popup's submit, which reloads the
 * page, so an unexpected id acts as that reload.
 */
public final class AttendanceTwoDashboardClickListener implements View.OnClickListener {
    public final int id;
    public final AttendanceTwoDashboardEmployee activity;

    public AttendanceTwoDashboardClickListener(AttendanceTwoDashboardEmployee attendanceTwoDashboardEmployee, int i) {
        this.id = i;
        this.activity = attendanceTwoDashboardEmployee;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        AttendanceTwoDashboardEmployee attendanceTwoDashboardEmployee = this.activity;
        switch (i) {
            case 0:
                AttendanceTwoDashboardEmployee.onBackClick(attendanceTwoDashboardEmployee, view);
                break;
            case 1:
                AttendanceTwoDashboardEmployee.onFilterClick(attendanceTwoDashboardEmployee, view);
                break;
            default:
                AttendanceTwoDashboardEmployee.onRefreshClick(attendanceTwoDashboardEmployee, view);
                break;
        }
    }
}
