/*
 * Handles taps for the held details activity. Action 0 finishes it; any other action opens one of
 * two drawer screens, picked by the activity's appDesignVersion.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeRejected_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class RejectedDetailsNavListener implements View.OnClickListener {

    /**
     * Set at construction; only 0 is special, and all other values take the drawer path.
     */
    public final int action;
    public final EmployeeRejected_DetailsActivity activity;

    public RejectedDetailsNavListener(
            EmployeeRejected_DetailsActivity activity,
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
                // Exact, case-sensitive match: V1 opens SlidingDrawer_New_K and V opens
                // SlidingDrawer. A null value throws NullPointerException.
                if (activity.appDesignVersion.equals("V1")) {
                    i = new Intent(activity, SlidingDrawer_New_K.class);
                } else if (activity.appDesignVersion.equals("V")) {
                    i = new Intent(activity, SlidingDrawer.class);
                } else {
                    // no matching value - do nothing
                    return;
                }
                activity.startActivity(i);
                // Follows startActivity directly so the custom animations apply to that launch.
                activity.overridePendingTransition(R.anim.right_open, R.anim.left_close);
        }
    }
}
