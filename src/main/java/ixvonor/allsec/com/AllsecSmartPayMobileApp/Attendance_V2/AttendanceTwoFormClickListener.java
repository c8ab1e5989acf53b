/*
 * Forwards taps on the form screen's buttons to static handlers of AttendanceTwoFormActivity, one
 * listener object per button, each holding the id that picks its handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.View;

/**
 * Ids 0 to 3 are the header icon (settings), save, submit and reset; every other id is the
 * toolbar navigation, which opens the drawer.
 */
public final class AttendanceTwoFormClickListener implements View.OnClickListener {

    public final int id;
    public final AttendanceTwoFormActivity activity;

    public AttendanceTwoFormClickListener(AttendanceTwoFormActivity attendanceTwoFormActivity, int i) {
        this.id = i;
        this.activity = attendanceTwoFormActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.id;
        AttendanceTwoFormActivity attendanceTwoFormActivity = this.activity;
        // Save and submit share one validation path and differ only in the flag their handler
        // names carry: 0 for id 1 and 1 for id 2. Any id outside 0 to 3 reaches the navigation
        // handler.
        switch (i) {
            case 0:
                AttendanceTwoFormActivity.onCreateSettingsClick(attendanceTwoFormActivity, v);
                break;
            case 1:
                AttendanceTwoFormActivity.onCreateValidateFlag0(attendanceTwoFormActivity, v);
                break;
            case 2:
                AttendanceTwoFormActivity.onCreateValidateFlag1(attendanceTwoFormActivity, v);
                break;
            case 3:
                AttendanceTwoFormActivity.onCreateResetClick(attendanceTwoFormActivity, v);
                break;
            default:
                AttendanceTwoFormActivity.onCreateNewDesignClick(attendanceTwoFormActivity, v);
                break;
        }
    }
}
