/*
 * Handles taps on the attendance request details screen, using an action code fixed at
 * construction. Action 0 closes the screen. Action 1 opens the navigation drawer that matches the
 * activity's design version. Any other value asks for confirmation before cancelling the request
 * through AttendanceCancelDialogListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttendanceDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final AttendanceApprovedRejectedDeatailslActivity activity;

    public AttendanceDetailsClickListener(AttendanceApprovedRejectedDeatailslActivity attendanceApprovedRejectedDeatailslActivity, int i) {
        this.action = i;
        this.activity = attendanceApprovedRejectedDeatailslActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        AttendanceApprovedRejectedDeatailslActivity attendanceApprovedRejectedDeatailslActivity;
        switch (this.action) {
            case 0:
                attendanceApprovedRejectedDeatailslActivity = this.activity;
                attendanceApprovedRejectedDeatailslActivity.finish();
                return;
            case 1:
                // Versions are compared exactly and "V1" is tested first. Any other value,
                // including lower-case "v1", makes the tap do nothing.
                if (this.activity.designVersion.equals("V1")) {
                    attendanceApprovedRejectedDeatailslActivity = this.activity;
                    intent = new Intent(attendanceApprovedRejectedDeatailslActivity, SlidingDrawer_New_K.class);
                    attendanceApprovedRejectedDeatailslActivity.startActivity(intent);
                    // The slide animation is set right after startActivity so that it applies to
                    // this transition.
                    attendanceApprovedRejectedDeatailslActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else if (this.activity.designVersion.equals("V")) {
                    attendanceApprovedRejectedDeatailslActivity = this.activity;
                    intent = new Intent(attendanceApprovedRejectedDeatailslActivity, SlidingDrawer.class);
                    attendanceApprovedRejectedDeatailslActivity.startActivity(intent);
                    attendanceApprovedRejectedDeatailslActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else {
                    return;
                }
            // Every action other than 0 and 1 ends up here, not only 2.
            default:
                attendanceApprovedRejectedDeatailslActivity = this.activity;
                SharedPreferences sharedPreferences = AttendanceApprovedRejectedDeatailslActivity.prefs;
                AlertDialog.Builder builder = new AlertDialog.Builder(attendanceApprovedRejectedDeatailslActivity);
                // The dialog is cancelable, so the back button closes it without calling either
                // button listener.
                builder.setCancelable(true);
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure want to Cancel ?");
                builder.setInverseBackgroundForced(true);
                // Yes gets listener action 0, which dismisses the dialog and sends the cancel
                // request. No gets action 1, which only dismisses it.
                builder.setPositiveButton("Yes", new AttendanceCancelDialogListener(attendanceApprovedRejectedDeatailslActivity, 0));
                builder.setNegativeButton("No", new AttendanceCancelDialogListener(attendanceApprovedRejectedDeatailslActivity, 1));
                builder.create().show();
                return;
        }
    }
}
