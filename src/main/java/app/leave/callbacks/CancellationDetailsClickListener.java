/*
 * Handles clicks on the employee pending-cancellation details screen, with the effect chosen by an
 * action code fixed at construction. Code 0 closes the activity. Any other code opens a drawer
 * activity picked by the activity's appDesignVersion.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_Cancellation_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class CancellationDetailsClickListener implements View.OnClickListener  {

    public final int action;

    public final EmployeePending_Cancellation_DetailsActivity activity;


    public CancellationDetailsClickListener(EmployeePending_Cancellation_DetailsActivity activity, int action) {
        this.action=action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {

        Intent i;
        switch (this.action){

            case 0:
                this.activity.finish();
                break;

            default:
                // Only "V1" and "V" open a screen; any other design version breaks out before
                // startActivity, so i is never used unassigned.
                if(this.activity.appDesignVersion.equals("V1"))
                     i = new Intent(this.activity, SlidingDrawer_New_K.class);
                else if(this.activity.appDesignVersion.equals("V"))
                   i = new Intent(this.activity, SlidingDrawer.class);
                else
                    break;

                this.activity.startActivity(i);
                // The transition is set right after startActivity so it applies to the launch just
                // made.
                this.activity.overridePendingTransition(R.anim.activity_open_translate,
                        R.anim.activity_close_scale);
                break;

        }
    }
}
