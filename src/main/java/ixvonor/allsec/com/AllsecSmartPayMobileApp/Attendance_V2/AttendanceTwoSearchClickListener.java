/*
 * Forwards taps on the employee search screen to one of two static handlers of
 * AttendanceTwoEmployee_SearchActivity, picked by the id fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.View;

public final class AttendanceTwoSearchClickListener implements View.OnClickListener {

    public final int id;
    public final AttendanceTwoEmployee_SearchActivity activity;

    public AttendanceTwoSearchClickListener(AttendanceTwoEmployee_SearchActivity attendanceTwoEmployee_SearchActivity, int i) {
        this.id = i;
        this.activity = attendanceTwoEmployee_SearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.id;
        AttendanceTwoEmployee_SearchActivity attendanceTwoEmployee_SearchActivity = this.activity;
        // Only id 0 reaches the back handler; every other id, not just 1, is treated as confirm.
        switch (i) {
            case 0:
                AttendanceTwoEmployee_SearchActivity.handleBackClick(attendanceTwoEmployee_SearchActivity, v);
                break;
            default:
                AttendanceTwoEmployee_SearchActivity.handleConfirmClick(attendanceTwoEmployee_SearchActivity, v);
                break;
        }
    }
}
