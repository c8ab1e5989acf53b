/*
 * Reacts to a dialog button by leaving for the sliding drawer screen that matches the static
 * AttendanceCorrectionActivity.appDesignVersion. Only action code 0 navigates, and the screen
 * fragment is reached through the AttendanceCorrectionResponseListener passed in.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttendanceRedirectDialogListener implements DialogInterface.OnClickListener {
    public final AttendanceCorrectionResponseListener listener;
    /**
     * Set per button at construction; every value other than 0 makes onClick do nothing.
     */
    public final int action;

    public AttendanceRedirectDialogListener(AttendanceCorrectionResponseListener attendanceCorrectionResponseListener, int i) {
        this.action = i;
        this.listener = attendanceCorrectionResponseListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.action != 0) {
            return;
        }
        boolean equals = AttendanceCorrectionActivity.appDesignVersion.equals("V1");
        AttendanceCorrectionResponseListener attendanceCorrectionResponseListener = listener;
        if (equals) {
            // A detached screen has no activity to start from, so the click is dropped.
            if (attendanceCorrectionResponseListener.screen.getActivity() == null) {
                return;
            }
            Intent intent = new Intent(attendanceCorrectionResponseListener.screen.getActivity(), SlidingDrawer_New_K.class);
            Fragment target = attendanceCorrectionResponseListener.screen;
            target.startActivity(intent);
            target.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return;
        }
        // The "V" drawer also gets a "pageno" extra of 3, which the "V1" path does not send; the
        // current activity is left unfinished in both cases.
        if (AttendanceCorrectionActivity.appDesignVersion.equals("V")) {
            if (attendanceCorrectionResponseListener.screen.getActivity() == null) {
                return;
            }
            Intent intent2 = new Intent(attendanceCorrectionResponseListener.screen.getActivity(), SlidingDrawer.class);
            intent2.putExtra("pageno", 3);
            Fragment target2 = attendanceCorrectionResponseListener.screen;
            target2.startActivity(intent2);
            target2.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
