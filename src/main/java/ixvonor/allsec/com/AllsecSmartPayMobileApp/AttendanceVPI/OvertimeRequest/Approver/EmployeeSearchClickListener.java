/*
 * A click listener for the employee search screen: index 0 calls onBackClicked and any other value
 * calls onDoneClicked, each a static method given the activity and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.view.View;

public final class EmployeeSearchClickListener implements View.OnClickListener {
    public final OvertimeRequest_Employee_SearchActivity activity;
    public final int index;

    public EmployeeSearchClickListener(OvertimeRequest_Employee_SearchActivity overtimeRequest_Employee_SearchActivity, int i) {
        this.index = i;
        this.activity = overtimeRequest_Employee_SearchActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0:
                OvertimeRequest_Employee_SearchActivity.onBackClicked(this.activity, view);
                return;
            default:
                OvertimeRequest_Employee_SearchActivity.onDoneClicked(this.activity, view);
                return;
        }
    }
}
