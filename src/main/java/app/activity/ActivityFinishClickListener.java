/*
 * Click listener tied to one AttendanceCheckin screen: each click calls finish on that screen,
 * whatever variant it was built with.
 */
package app.activity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin;

import android.view.View;

/**
 * Finishes the attendance check-in screen when the view is clicked.
 */
public final class ActivityFinishClickListener implements View.OnClickListener {
    public final int variant;
    public final AttendanceCheckin activity;

    public ActivityFinishClickListener(AttendanceCheckin activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish only asks the framework to close the screen; it is torn down later through the
        // normal lifecycle.
        activity.finish();
    }
}
