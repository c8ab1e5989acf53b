package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.View;

/**
 * Ids 0 to 3 are back, submit, cancel and attach. Every other id clears the form, so a wrong id
 * clears it rather than failing.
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
        switch (i) {
            case 0:
                AttendanceTwoFormActivity.onBackClick(attendanceTwoFormActivity, v);
                break;
            case 1:
                AttendanceTwoFormActivity.onSubmitClick(attendanceTwoFormActivity, v);
                break;
            case 2:
                AttendanceTwoFormActivity.onCancelClick(attendanceTwoFormActivity, v);
                break;
            case 3:
                AttendanceTwoFormActivity.onAttachClick(attendanceTwoFormActivity, v);
                break;
            default:
                AttendanceTwoFormActivity.onClearClick(attendanceTwoFormActivity, v);
                break;
        }
    }
}
