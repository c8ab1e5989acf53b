/*
 * Handles clicks on the leave request tabs screen using an action code and the activity's
 * designVersion. Code 0 finishes the activity for "V1", or opens SlidingDrawer with pageno 1 for
 * "V". Any other code opens SlidingDrawer_New_K for "V1" or SlidingDrawer for "V". Other design
 * values do nothing in either branch.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeLeaveRequestTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class LeaveRequestTabsClickListener implements View.OnClickListener {

    public final int action;

    public final EmployeeLeaveRequestTabsActivity activity;

    public LeaveRequestTabsClickListener(EmployeeLeaveRequestTabsActivity activity, int action) {
        this.action=action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        Intent i;
           switch (this.action){

               case 0:
                   if(this.activity.designVersion.equals("V1")) {
                       this.activity.finish();
                   }
                   else if(this.activity.designVersion.equals("V")) {
                       // The intent is built on the application context but started through the
                       // activity, so the transition below still applies.
                       i = new Intent(this.activity.getApplicationContext(), SlidingDrawer.class);
                       i.putExtra("pageno", 1);
                       this.activity.startActivity(i);
                       this.activity.overridePendingTransition(R.anim.activity_open_translate,
                               R.anim.activity_close_scale);
                   }
                   break;

               default:
                   // The else break leaves the switch before startActivity, so i is always
                   // assigned where it is used.
                   if(this.activity.designVersion.equals("V1"))
                      i = new Intent(this.activity, SlidingDrawer_New_K.class);
                   else if(this.activity.designVersion.equals("V"))
                   i = new Intent(this.activity, SlidingDrawer.class);
                   else
                       break;

                    this.activity.startActivity(i);
                    this.activity.overridePendingTransition(R.anim.activity_open_translate,
                          R.anim.activity_close_scale);
                   break;
           }
    }
}
