/*
 * Handles the back and home clicks of the employee cancellation tabs screen. Mode 0 acts as back
 * and any other mode goes home. Both branch on the activity's designVersion. For "V1", back just
 * finishes the activity and home opens SlidingDrawer_New_K. For "V", both open SlidingDrawer, and
 * back also passes a pageno extra. Other designVersion values make either click do nothing.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class CancellationTabsClickListener implements View.OnClickListener {
    public final int mode;
    public final EmployeeCancellationTabsActivity activity;

    public CancellationTabsClickListener(EmployeeCancellationTabsActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // designVersion must be non-null, since equals is called on it directly.
                if (this.activity.designVersion.equals("V1")) {
                    this.activity.finish();
                } else if (this.activity.designVersion.equals("V")) {
                    // The intent is built from the application context rather than the activity,
                    // and it carries pageno 1, which the home branch below does not send.
                    Intent intent = new Intent(this.activity.getApplicationContext(), SlidingDrawer.class);
                    intent.putExtra("pageno", 1);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
                return;
            default:
                // Every mode other than 0 lands here, including values never passed in.
                if (this.activity.designVersion.equals("V1")) {
                    Intent intent2 = new Intent(this.activity, SlidingDrawer_New_K.class);
                    this.activity.startActivity(intent2);
                    this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else if (this.activity.designVersion.equals("V")) {
                    Intent intent3 = new Intent(this.activity, SlidingDrawer.class);
                    this.activity.startActivity(intent3);
                    this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
                return;
        }
    }
}
