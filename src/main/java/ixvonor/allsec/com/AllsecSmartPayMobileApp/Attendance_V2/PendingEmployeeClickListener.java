/*
 * Sends clicks on the pending employee screen to one of two static handlers of
 * Attendance_TwoPendingEmployee, picked by the caseId fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.view.View;

public final class PendingEmployeeClickListener implements View.OnClickListener {
    public final int caseId;
    public final Attendance_TwoPendingEmployee activity;

    public PendingEmployeeClickListener(Attendance_TwoPendingEmployee activity, int caseId) {
        super();
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 reaches the primary handler; every other id goes to the secondary one.
        switch (caseId) {
            case 0:
                Attendance_TwoPendingEmployee.onPrimaryClick(activity, v);
                break;
            default:
                Attendance_TwoPendingEmployee.onSecondaryClick(activity, v);
                break;
        }
    }
}
