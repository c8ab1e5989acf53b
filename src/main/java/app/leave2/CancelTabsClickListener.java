/*
 * Handles two clicks on the approver cancellation tabs screen, choosing what to open from the
 * activity's designVersion. Position 0 closes the screen under "V1" and under "V" opens
 * SlidingDrawer with "pageno" 2. Any other position opens SlidingDrawer_New_K for "V1" or
 * SlidingDrawer for "V".
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class CancelTabsClickListener implements View.OnClickListener {
    public final int position;
    public final ApproverCancellationTabsActivity activity;

    public CancelTabsClickListener(ApproverCancellationTabsActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ApproverCancellationTabsActivity activity = this.activity;
        // position tells which view of the activity this listener was attached to
        switch (position) {
            // Under "V1", finish() returns to the screen that started this one instead of starting
            // a new one. Design values other than "V1" and "V" do nothing.
            case 0:
                if (activity.designVersion.equals("V1")) {
                    activity.finish();
                } else if (activity.designVersion.equals("V")) {
                    Intent slideDrawerIntent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    slideDrawerIntent.putExtra("pageno", 2);
                    activity.startActivity(slideDrawerIntent);
                    activity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }
                return;
            // Unlike position 0, this branch never finishes the activity and sends no pageno
            // extra.
            default:
                if (activity.designVersion.equals("V1")) {
                    Intent slideDrawerIntent = new Intent(activity, SlidingDrawer_New_K.class);
                    activity.startActivity(slideDrawerIntent);
                    activity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                } else if (activity.designVersion.equals("V")) {
                    activity.startActivity(new Intent(activity, SlidingDrawer.class));
                    activity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }
        }
    }
}
