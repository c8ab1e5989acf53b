/*
 * Handles clicks on two controls of the rejected-request details screen, with the action code
 * choosing the branch. Code 0 finishes the screen. Any other code opens SlidingDrawer_New_K for
 * design V1 or SlidingDrawer for V, with a slide animation. For any other designVersion value it
 * does nothing.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_RejectedDetailsActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class RejectedDetailsClickListener implements View.OnClickListener {
    public final Approver_RejectedDetailsActvity activity;
    /**
     * Only 0 closes the screen; all other values, including negatives, take the drawer branch.
     */
    public final int action;

    public RejectedDetailsClickListener(Approver_RejectedDetailsActvity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                Approver_RejectedDetailsActvity approver_RejectedDetailsActvity = this.activity;
                Intent intent;
                if (approver_RejectedDetailsActvity.designVersion.equals("V1")) {
                    intent = new Intent(this.activity, SlidingDrawer_New_K.class);
                } else {
                    // Returning here skips both startActivity and the animation, so an unknown
                    // design version makes the click a no-op.
                    if (!approver_RejectedDetailsActvity.designVersion.equals("V")) {
                        return;
                    }
                    intent = new Intent(this.activity, SlidingDrawer.class);
                }
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.slideright, R.anim.slideleft);
                return;
        }
    }
}
