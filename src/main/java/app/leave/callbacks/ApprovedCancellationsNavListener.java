/*
 * Handles taps for the details activity it holds. Action 0 finishes that activity; any other
 * action opens one of two drawer screens, picked by the activity's appDesignVersion.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeApproved_Cancellations_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class ApprovedCancellationsNavListener implements View.OnClickListener {

    /**
     * Chosen at construction; only 0 is special, and every other value takes the drawer path.
     */
    public final int action;
    public final EmployeeApproved_Cancellations_DetailsActivity activity;

    public ApprovedCancellationsNavListener(
            EmployeeApproved_Cancellations_DetailsActivity activity,
            int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                return;

            default:
                Intent i;
                // Exact, case-sensitive match: V1 opens SlidingDrawer_New_K, V opens
                // SlidingDrawer, and anything else returns without navigating. A null value throws
                // NullPointerException here.
                if (activity.appDesignVersion.equals("V1")) {
                    i = new Intent(activity, SlidingDrawer_New_K.class);
                } else if (activity.appDesignVersion.equals("V")) {
                    i = new Intent(activity, SlidingDrawer.class);
                } else {
                    // do nothing
                    return;
                }
                activity.startActivity(i);
                // Called straight after startActivity so the custom animations apply to that
                // launch.
                activity.overridePendingTransition(R.anim.right_open, R.anim.left_close);
        }
    }
}
