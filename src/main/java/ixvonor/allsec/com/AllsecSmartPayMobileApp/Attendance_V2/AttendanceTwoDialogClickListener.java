/*
 * Lets one listener class serve two list dialogs of AttendanceTwoFormActivity: the id fixed at
 * construction picks the handler, which gets the dialog and the tapped position.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.DialogInterface;

/**
 * Id 0 is the shift list; any other id the correction type list.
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
        // Only 0 selects the shift handler; any other id, 1 or otherwise, goes to the correction
        // type handler, with i passed through as the list position.
        switch (id) {
            case 0:
                AttendanceTwoFormActivity.onShiftPicked(attendanceTwoFormActivity, dialogInterface, i);
                break;
            default:
                AttendanceTwoFormActivity.onCorrectionTypePicked(attendanceTwoFormActivity, dialogInterface, i);
                break;
        }
    }
}
