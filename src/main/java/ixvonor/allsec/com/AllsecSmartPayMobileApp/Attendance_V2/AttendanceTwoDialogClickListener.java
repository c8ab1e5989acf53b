package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.DialogInterface;

/**
 * Id 0 confirms and 1 cancels; any other id handles the success dialog.
 */
public final class AttendanceTwoDialogClickListener implements DialogInterface.OnClickListener {

    public final int id;
    public final AttendanceTwoFormActivity activity;

    public AttendanceTwoDialogClickListener(AttendanceTwoFormActivity attendanceTwoFormActivity, int i) {
        this.id = i;
        this.activity = attendanceTwoFormActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int id = this.id;
        AttendanceTwoFormActivity attendanceTwoFormActivity = this.activity;
        switch (id) {
            case 0:
                AttendanceTwoFormActivity.onConfirmDialogClick(attendanceTwoFormActivity, dialogInterface, i);
                break;
            case 1:
                AttendanceTwoFormActivity.onCancelDialogClick(attendanceTwoFormActivity, dialogInterface, i);
                break;
            default:
                AttendanceTwoFormActivity.onSuccessDialogClick(attendanceTwoFormActivity, dialogInterface, i);
                break;
        }
    }
}
