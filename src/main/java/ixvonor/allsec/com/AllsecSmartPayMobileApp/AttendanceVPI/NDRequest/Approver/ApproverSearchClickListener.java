/*
 * Forwards a view click to one of two static handlers on the employee search screen, chosen by a
 * fixed index: 0 calls onNavigationClick and any other value calls onDoneClicked, each with the
 * activity and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import android.view.View;

public final class ApproverSearchClickListener implements View.OnClickListener {

    public final int index;
    public final NDRequest_Employee_SearchActivity activity;

    public ApproverSearchClickListener(NDRequest_Employee_SearchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        NDRequest_Employee_SearchActivity activity = this.activity;
        switch (index) {
            case 0: {
                NDRequest_Employee_SearchActivity.onNavigationClick(activity, view);
                break;
            }
            default: {
                NDRequest_Employee_SearchActivity.onDoneClicked(activity, view);
            }
        }
    }
}
