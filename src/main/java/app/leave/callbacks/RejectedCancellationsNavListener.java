/*
 * Handles taps for the details activity it holds. Action 0 finishes that activity; every other
 * action opens one of two drawer screens, chosen by the activity's appDesignVersion.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeREjected_Cancellations_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class RejectedCancellationsNavListener implements View.OnClickListener {

    /**
     * Fixed at construction; only 0 closes the screen, and every other value goes to the drawer
     * branch.
     */
    public final int action;
    public final EmployeeREjected_Cancellations_DetailsActivity activity;

    public RejectedCancellationsNavListener(
            EmployeeREjected_Cancellations_DetailsActivity activity,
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
                // Exact, case-sensitive comparison: V1 opens SlidingDrawer_New_K and V opens
                // SlidingDrawer. A null appDesignVersion throws NullPointerException.
                if (activity.appDesignVersion.equals("V1")) {
                    i = new Intent(activity, SlidingDrawer_New_K.class);
                } else if (activity.appDesignVersion.equals("V")) {
                    i = new Intent(activity, SlidingDrawer.class);
                } else {
                    // neither value matched, do nothing
                    return;
                }
                activity.startActivity(i);
                // Placed directly after startActivity so the custom animations apply to that
                // launch.
                activity.overridePendingTransition(R.anim.right_open, R.anim.left_close);
        }
    }
}
