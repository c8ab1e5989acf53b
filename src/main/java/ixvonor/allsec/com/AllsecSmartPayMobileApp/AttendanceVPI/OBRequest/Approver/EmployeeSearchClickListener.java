/*
 * Forwards a click on the employee search screen to one of two static handlers on the activity,
 * passing the activity and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import android.view.View;

// Click handler for the employee search screen; the index selects the action.
public final class EmployeeSearchClickListener implements View.OnClickListener {
    public final int index;
    public final OBRequest_Employee_SearchActivity activity;

    public EmployeeSearchClickListener(OBRequest_Employee_SearchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        OBRequest_Employee_SearchActivity obRequest_Employee_SearchActivity = this.activity;
        // Index 0 runs the back action; any other index, not just 1, runs the done action.
        switch (index) {
            case 0:
                OBRequest_Employee_SearchActivity.onBackClick(obRequest_Employee_SearchActivity, view);
                return;
            default:
                OBRequest_Employee_SearchActivity.onDoneClick(obRequest_Employee_SearchActivity, view);
                return;
        }
    }
}
